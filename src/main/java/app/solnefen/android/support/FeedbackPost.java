package app.solnefen.android.support;

/**
 * A support ticket or an error report; fields left null are not sent.
 */
public class FeedbackPost {
    /**
     * There are no getters. The field names are the JSON keys, as the crash test reads type,
     * phoneNumber and stackTrace, so a rename changes what is sent.
     */
    private FeedbackPostType type;
    private String message;
    private String phoneNumber;
    private String stackTrace;

    public void setType(FeedbackPostType type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
