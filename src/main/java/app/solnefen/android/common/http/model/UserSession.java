/*
 * Declares a session store: login state, access and refresh tokens, client id, secret, grant type
 * and scope, user names, a force-gold flag and the pack state with its expiry epoch. savePackState
 * sets state and expiry together.
 */
package app.solnefen.android.common.http.model;

public interface UserSession {
    void logIn();
    void logOut();
    boolean isLoggedIn();
    boolean isIntroductionViewed();
    void saveToken(String token);
    void saveRefreshToken(String refreshToken);
    void saveForceGold(Boolean forceGold);
    void saveUsername(String userName);
    void saveName(String name);
    String getClientId();
    String getClientSecret();
    String getScope();
    String getRefreshToken();
    String getToken();
    String getUserName();
    Boolean getForceGold();
    String getGrantType();
    String getName();
    PackState getPackState();
    Long getPackExpirationEpoch();
    void unVerify();
    void savePackState(PackState packState, Long expirationEpoch);
}
