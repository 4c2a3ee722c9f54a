package app.solnefen.android.notification.model;

/**
 * The latest app version and whether updating to it is required; stored as JSON in
 * SharedPreferences.
 */
public class UpdateNotificationModel {

    /**
     * Kept as text; no version ordering is parsed in this class.
     */
    private String version;

    /**
     * Primitive, so it is only ever true or false, never unknown.
     */
    private boolean force;

    public UpdateNotificationModel(String version, boolean force) {
        this.version = version;
        this.force = force;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForce() {
        return force;
    }
}
