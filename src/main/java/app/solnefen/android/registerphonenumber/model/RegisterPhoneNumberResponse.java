package app.solnefen.android.registerphonenumber.model;

/**
 * Reply of the phone-number register call: the number the code was sent to.
 */
public class RegisterPhoneNumberResponse {
    /**
     * Only deserialisation sets this, and it stays null when the reply lacks the field.
     */
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
