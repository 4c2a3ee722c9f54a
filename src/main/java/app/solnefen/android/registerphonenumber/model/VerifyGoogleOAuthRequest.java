/*
 * Immutable carrier for five strings: they are set only in the constructor and read only through
 * getters.
 */
package app.solnefen.android.registerphonenumber.model;

/**
 * Values of the Google token grant; the repository sends them as a form, not as JSON.
 */
public class VerifyGoogleOAuthRequest {
    private String googleToken;
    private String email;
    private String scope;
    private String clientId;
    private String clientSecret;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values; callers must follow this order.
     */
    public VerifyGoogleOAuthRequest(String googleToken, String email, String scope, String clientId, String clientSecret) {
        this.googleToken = googleToken;
        this.email = email;
        this.scope = scope;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public String getEmail() {
        return email;
    }

    public String getScope() {
        return scope;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }
}
