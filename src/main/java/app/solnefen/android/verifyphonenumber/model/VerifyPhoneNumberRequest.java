/*
 * Immutable carrier for the six strings of the phone verification grant: grant type, scope, client
 * id and secret, the phone number and the code the user entered. They are set only in the
 * constructor and read only through getters.
 */
package app.solnefen.android.verifyphonenumber.model;

/**
 * Values of the phone verification token grant; the repository sends them as a form, not as JSON.
 */
public class VerifyPhoneNumberRequest {
    private String grantType;
    private String scope;
    private String clientId;
    private String clientSecret;
    private String phoneNumber;
    private String verificationCode;

    /**
     * All six parameters are Strings, so a call with two of them swapped still compiles and sends
     * wrong values; callers must keep this order.
     */
    public VerifyPhoneNumberRequest(String grantType, String scope, String clientId, String clientSecret,
                                    String phoneNumber, String verificationCode) {
        this.grantType = grantType;
        this.scope = scope;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
    }

    public String getGrantType() {
        return grantType;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
