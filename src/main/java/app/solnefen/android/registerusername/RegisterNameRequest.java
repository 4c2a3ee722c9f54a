package app.solnefen.android.registerusername;

/**
 * Body of the name register call: the typed display name and the user name (the phone number).
 */
public class RegisterNameRequest {
    private String name;
    private String username;

    /**
     * Arguments go name first, then username. Both are Strings, so a swap still compiles.
     */
    public RegisterNameRequest(String name, String username) {
        this.name = name;
        this.username = username;
    }
}
