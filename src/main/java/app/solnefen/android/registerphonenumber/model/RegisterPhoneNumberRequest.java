package app.solnefen.android.registerphonenumber.model;

/**
 * Body of the phone-number register call; a null email is left out of the JSON.
 */
public class RegisterPhoneNumberRequest {
    /**
     * There are no getters, so these fields are read only through serialisation and their names
     * feed the JSON keys.
     */
    private String phoneNumber;
    private String email;

    public RegisterPhoneNumberRequest(String phoneNumber, String email) {
        this.phoneNumber = phoneNumber;
        this.email = email;
    }
}
