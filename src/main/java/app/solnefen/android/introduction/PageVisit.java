/*
 * Gathers app, device, OS and screen details for one visit through setters only. With no getters,
 * the JSON body is built from the fields themselves, so renaming a field changes its key. Every
 * setter stores its argument as given and none checks it.
 */
package app.solnefen.android.introduction;

/**
 * One page visit as posted to the visit endpoint; each field name is its JSON key, and a null
 * username is left out of the body.
 */
public class PageVisit {
    private String language;
    /**
     * An int, so a visit that never sets it is sent with 0 rather than without the key; the same
     * holds for screenHeight and screenWidth.
     */
    private int appIncremental;
    private String appRelease;
    private String appVariant;
    private String device;
    private String appPage;
    private String osCodeName;
    private String osVersion;
    private String packageName;
    private String platform;
    /**
     * The size goes out in whatever unit the caller passed, since nothing here converts or checks
     * it.
     */
    private int screenHeight;
    private int screenWidth;
    private String sdkVersion;
    private String username;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAppIncremental(int appIncremental) {
        this.appIncremental = appIncremental;
    }

    public void setAppRelease(String appRelease) {
        this.appRelease = appRelease;
    }

    public void setAppVariant(String appVariant) {
        this.appVariant = appVariant;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setAppPage(String appPage) {
        this.appPage = appPage;
    }

    public void setOsCodeName(String osCodeName) {
        this.osCodeName = osCodeName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
