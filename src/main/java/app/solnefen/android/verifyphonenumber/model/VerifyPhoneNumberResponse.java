package app.solnefen.android.verifyphonenumber.model;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token reply; its keys are snake_case, as in the refresh reply read by Authorization.
 */
public class VerifyPhoneNumberResponse {
    /**
     * If the reply has no such key, the token stays null, because Gson leaves missing fields
     * unset.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
