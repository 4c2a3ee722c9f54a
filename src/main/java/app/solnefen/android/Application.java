/*
 * Acts as the process-wide Android application: it holds endpoint URL constants and exposes itself
 * through a static holder. In onCreate it sets up shared preferences, dependency injection, toast
 * styling and the AdTrace SDK. A crash reporter is started earlier, from attachBaseContext. A
 * lazily built UserSession stores login, token and pack data through Prefs, so Prefs must be
 * configured before getSession is used. Helper methods wipe app files and the database, persist an
 * update notice, and open the store page for an update.
 */
package app.solnefen.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.common.http.model.UserSession;
import app.solnefen.android.di.AppModule;
import app.solnefen.android.di.DaggerAppComponent;
import app.solnefen.android.notification.UpdateNotificationType;
import app.solnefen.android.notification.model.UpdateNotificationModel;

import com.bluelinelabs.conductor.Controller;
import com.devs.acr.AutoErrorReporter;
import com.google.gson.Gson;
import com.ivianuu.contributer.conductor.HasControllerInjector;
import com.pixplicity.easyprefs.library.Prefs;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import es.dmoral.toasty.Toasty;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceConfig;
import io.adtrace.sdk.LogLevel;

import java.io.File;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Application extends MultiDexApplication implements HasControllerInjector {
    public static final String DEBUG_BUILD = "debug";
    public static final String RELEASE_BUILD = "release";
    public static final String GOOGLE_FLAVOR = "googlePlay";
    public static final String BAZAAR_FLAVOR = "cafeBazaar";

    private static final boolean remoteTest = true;

    /**
     * Whole days since the Unix epoch at class load, since 86400000 ms make one day; for example
     * 1.5 days of millis (129600000) divides down to 1.
     */
    public static final long appStartTime = System.currentTimeMillis() / 86400000L;

    private static final String productionSso = "https://sso.service.example/";
    private static final String productionPayment = "https://wallet.service.example/";
    private static final String productionSolneFen3 = "https://content3.service.example/";
    private static final String productionSolneFen1 = "https://content1.service.example/";

    /**
     * Each endpoint below is built by appending a path to one of the host constants above, so
     * changing a host moves every URL derived from it.
     */
    public static final String THUMBNAIL_URL = remoteTest ? productionSolneFen1 : productionSolneFen1;

    public static final String CONTENT_BASE_URL = productionSolneFen3 + "panel2/api/";

    public static final String BASE_URL = productionSolneFen3 + "api/v1.0/srp/";

    public static final String PAYMENT_BASE_URL = remoteTest ? productionPayment + "payment-api/" : productionPayment + "payment-api/";

    public static final String SSO_BASE_URL = remoteTest ? productionSso + "auth-api/" : productionSso + "auth-api/";

    public static final int PAYMENT_SELLER_APP_ID = 1;

    public static final String OFFER_FOLDER_URL = remoteTest ? productionSso + "public/offer/" : productionSso + "public/offer/";

    /**
     * Appends appStartTime as the key query value, so the banner URL string differs between days
     * on which the class is loaded, but stays fixed for the life of the process.
     */
    public static final String BANNER_OFFER_URL = (remoteTest ? productionSso : productionSso) + "public/banner_offer.jpg?key=" + appStartTime;

    public static final String SUPPORT_URL = remoteTest ? productionSso + "public/support.mp4" : productionSso + "public/support.mp4";

    /**
     * Created on the first getSession call and reused afterwards; it holds no data itself, because
     * every call goes to Prefs.
     */
    private UserSession session;

    /**
     * Holds the instance set in onCreate; getInstance returns null until that step has run, for
     * example from code reached during attachBaseContext.
     */
    private static final class ApplicationHolder {
        private static Application INSTANCE;

        private static void init(Application app) {
            INSTANCE = app;
        }
    }

    public static Application getInstance() {
        return Application.ApplicationHolder.INSTANCE;
    }

    /**
     * Recursively deletes a single file or a directory's contents; a null argument counts as
     * success. For a directory, only its children are removed and its own entry is left in place.
     * The result is true only if every nested delete succeeded.
     */
    public static boolean deleteFile(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                boolean success = true;
                for (String child : children) {
                    // The recursive call is placed before the && so short-circuiting never skips
                    // the remaining children once one delete has failed.
                    success = deleteFile(new File(dir, child)) && success;
                }
                return success;
            } else {
                return dir.delete();
            }
        } else {
            return true;
        }


    }

    /**
     * Filled by Application_MembersInjector during the DaggerAppComponent inject call in onCreate,
     * and returned by controllerInjector.
     */
    @Inject
    DispatchingAndroidInjector<Controller> dispatchingAndroidInjector;

    /**
     * Reset to false by clearApplicationData; no other code in this class changes it.
     */
    public boolean goldPack = false;
    @Override
    public void onCreate() {
        super.onCreate();


        // Prefs is configured first because the UserSession returned by getSession reads and
        // writes every value through Prefs.
        new Prefs.Builder().setContext(this).setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        // Injection fills dispatchingAndroidInjector; controllerInjector returns null until this
        // call completes.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);

        Toasty.Config.getInstance().apply();

        // Publishes the instance only after prefs and injection are set up, so code using
        // getInstance sees a configured application.
        Application.ApplicationHolder.init(this);

        Timber.i(GOOGLE_FLAVOR);

        initAdtraceSdk();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which Android calls before onCreate, so the reporter is
        // started before any of the onCreate setup.
        AutoErrorReporter.get(this)
                .setEmailAddresses("dev@service.example")
                .setEmailSubject("Auto Crash Report For Plus Planet")
                .start();
    }

    @Override
    public AndroidInjector<Controller> controllerInjector() {
        return dispatchingAndroidInjector;
    }


    /**
     * Starts AdTrace in the production environment with verbose logging. It then registers
     * callbacks that report activity resume and pause to the SDK.
     */
    private void initAdtraceSdk() {
        String appToken = "YOUR_ADTRACE_APP_TOKEN";
        String environment = AdTraceConfig.ENVIRONMENT_PRODUCTION;

        AdTraceConfig adTraceConfig = new AdTraceConfig(
                this,
                appToken,
                environment
        );
        adTraceConfig.setLogLevel(LogLevel.VERBOSE);
        adTraceConfig.enableSendInstalledApps(true);
        AdTrace.onCreate(adTraceConfig);

        this.registerActivityLifecycleCallbacks(
                new AdTraceLifecycleCallbacks()
        );
    }

    /**
     * Forwards only resume and pause events to AdTrace; the other lifecycle hooks do nothing.
     */
    private static final class AdTraceLifecycleCallbacks implements ActivityLifecycleCallbacks {
        public void onActivityResumed(Activity activity) {
            AdTrace.onResume();
        }

        public void onActivityPaused(Activity activity) {
            AdTrace.onPause();
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    }

    /**
     * Returns the cached session, creating it on first use. The anonymous UserSession keeps no
     * fields, so all its state lives in preference keys such as IsLoggedIn, token, refreshToken,
     * name, username, packState, packExpiration and forceGold.
     */
    public UserSession getSession() {
        if (session == null) {
            session = new UserSession() {
                @Override
                public boolean isIntroductionViewed() {
                    return Prefs.getBoolean("IntroductionViewed", false);
                }

                @Override
                public void unVerify() {
                    Prefs.putBoolean("isVerify", false);
                }

                @Override
                public void logIn() {
                    Prefs.putBoolean("IsLoggedIn", true);
                }

                // Logging out clears the login flag and resets the pack state to unknown, but
                // stored tokens, names and packExpiration remain in preferences.
                @Override
                public void logOut() {
                    Prefs.putBoolean("IsLoggedIn", false);
                    Prefs.putString("packState", PackState.unknown.toString());
                }

                @Override
                public boolean isLoggedIn() {
                    return Prefs.getBoolean("IsLoggedIn", false);
                }

                @Override
                public void saveToken(String accessToken) {
                    Prefs.putString("token", accessToken);
                }

                @Override
                public void saveRefreshToken(String refreshToken) {
                    Prefs.putString("refreshToken", refreshToken);
                }

                @Nullable
                @Override
                public String getToken() {
                    return Prefs.getString("token", null);
                }

                @Nullable
                @Override
                public String getRefreshToken() {
                    return Prefs.getString("refreshToken", null);
                }

                @Override
                public void saveUsername(String username) {
                    Prefs.putString("username", username);
                }

                @Override
                public String getName() {
                    return Prefs.getString("name", "");
                }

                @Override
                public void saveName(String name) {
                    Prefs.putString("name", name);
                }

                @Nullable
                @Override
                public String getUserName() {
                    return Prefs.getString("username", null);
                }

                // A null expiration removes the stored key, so getPackState and
                // getPackExpirationEpoch treat it as absent through their -1 default.
                @Override
                public void savePackState(PackState packState, Long packExpiration) {
                    Timber.i("new state: " + packState + " , " + packExpiration);
                    Prefs.putString("packState", packState.toString());
                    if (packExpiration != null)
                        Prefs.putLong("packExpiration", packExpiration);
                    else if (Prefs.contains("packExpiration"))
                        Prefs.remove("packExpiration");
                }

                @Override
                public PackState getPackState() {
                    // Missing keys read as a null state and an expiration of -1.
                    String state = Prefs.getString("packState", null);
                    long packExpiration = Prefs.getLong("packExpiration", -1L);
                    // an expired bought pack is cleared and reported as unknown
                    if (packExpiration > -1L && Objects.equals(state, PackState.bought.toString()) && packExpiration < System.currentTimeMillis()) {
                        // Example: a stored bought state with expiration 1000, read at time 2000,
                        // removes both keys and ends as unknown. With no expiration stored, the -1
                        // default skips this branch and bought is kept.
                        Prefs.remove("packState");
                        Prefs.remove("packExpiration");
                        state = null;
                    }
                    // A stored name that matches no PackState constant makes valueOf throw
                    // IllegalArgumentException.
                    return state == null ? PackState.unknown : PackState.valueOf(state);
                }

                @Nullable
                @Override
                public Long getPackExpirationEpoch() {
                    long res = Prefs.getLong("packExpiration", -1L);
                    // Returns only a future expiry; a past one gives null here but, unlike in
                    // getPackState, is not removed from preferences.
                    return res > -1 && res > System.currentTimeMillis() ? res : null;
                }

                @Nullable
                @Override
                public Boolean getForceGold() {
                    // Tri-state: null when never saved, otherwise the stored value;
                    // saveForceGold(null) restores the unsaved state.
                    if (!Prefs.contains("forceGold"))
                        return null;
                    else
                        return Prefs.getBoolean("forceGold", false);
                }

                @Override
                public void saveForceGold(Boolean forceGold) {
                    if (forceGold == null)
                        Prefs.remove("forceGold");
                    else
                        Prefs.putBoolean("forceGold", forceGold);
                }

                // The client id, secret, grant type and scope are fixed values returned on each
                // call, not read from preferences.
                @Override
                public String getClientId() {
                    return "sso_client";
                }

                @Override
                public String getClientSecret() {
                    return "YOUR_CLIENT_SECRET";
                }

                @Override
                public String getGrantType() {
                    return "phone_verification";
                }

                @Override
                public String getScope() {
                    return "read";
                }
            };
        }
        return session;
    }

    /**
     * Deletes every entry in the app data directory, found as the parent of the cache directory,
     * except lib and cachedeepLink.json. It then deletes the database named by
     * AppModule.DATABASE_NAME and resets goldPack. Directories among those entries are emptied,
     * not removed, by deleteFile. Any Throwable, including a null parent or listing, is logged and
     * stops the remaining steps.
     */
    public void clearApplicationData() {
        try {
            File cache = getCacheDir();
            String appDir = Objects.requireNonNull(cache.getParent());
            File file = new File(appDir);
            if (file.exists()) {
                // keep native libraries and the cached deep link
                for (String s : Objects.requireNonNull(file.list())) {
                    if (!s.equals("lib") && !s.equals("cachedeepLink.json")) {
                        deleteFile(new File(file, s));
                    }
                }
            }
            deleteDatabase(AppModule.DATABASE_NAME);
            this.goldPack=false;
        } catch (Throwable t) {
            Timber.e(t);
        }

    }

    /**
     * Reads version and force from the JSON, serializes them with Gson and stores the string under
     * update_notification_key in the update_notification_file preferences. A missing or mistyped
     * field throws JSONException before anything is written, and the exception is only printed.
     */
    private void saveUpdateNotification(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            UpdateNotificationModel updateNotificationModel = new UpdateNotificationModel(
                    jsonObject.getString("version"),
                    jsonObject.getBoolean("force")
            );

            String updateNotificationString = gson.toJson(updateNotificationModel);
            SharedPreferences sharedPreferences = this.getSharedPreferences("update_notification_file", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("update_notification_key", updateNotificationString);
            editor.apply();

            Timber.i("update notification saved");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's own store listing in Google Play or Cafe Bazaar, using its package name.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, not from an activity. For any other type, the intent gets neither data nor a
     * package.
     */
    private void openDownloadApp(UpdateNotificationType notificationType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (notificationType == UpdateNotificationType.GOOGLE_PLAY) {
            intent.setData(Uri.parse("market://details?id=" + this.getPackageName()));
            intent.setPackage("com.android.vending");
            Timber.i("open app in google play");
        } else if (notificationType == UpdateNotificationType.CAFE_BAZAAR) {
            intent.setData(Uri.parse("bazaar://details?id=" + this.getPackageName()));
            intent.setPackage("com.farsitel.bazaar");
            Timber.i("open app in cafe bazaar");
        }

        this.startActivity(intent);
    }
}
