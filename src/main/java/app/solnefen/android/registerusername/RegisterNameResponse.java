package app.solnefen.android.registerusername;

/**
 * Reply of the name register call: the name as the server saved it.
 */
public class RegisterNameResponse {
    /**
     * Stays null when the reply lacks the field.
     */
    private String name;

    public String getName() {
        return name;
    }
}
