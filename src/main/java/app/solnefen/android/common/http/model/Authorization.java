package app.solnefen.android.common.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token reply of a refresh_token grant; only the access token is read.
 */
public class Authorization {

    /**
     * The JSON key "access_token" is fixed here; the field name can change freely.
     */
    @SerializedName("access_token")
    private String token;

    public String getToken() {
        return token;
    }
}
