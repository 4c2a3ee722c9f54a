package app.solnefen.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.solnefen.android.common.http.model.PackState;
import app.solnefen.android.home.HomeController;
import app.solnefen.android.home.model.HomeControllerListener;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.inappbilling.IABManager;
import app.solnefen.android.introduction.IntroductionController;
import app.solnefen.android.part.PartController;
import app.solnefen.android.purchase.PurchaseItem;
import app.solnefen.android.registerphonenumber.GoogleSignInListener;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;
import app.solnefen.android.splash.SplashActivity;
import app.solnefen.android.utils.FileOperations;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.pixplicity.easyprefs.library.Prefs;
import com.stfalcon.smsverifycatcher.SmsVerifyCatcher;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity {

    /**
     * Receives the outcome of the next Google sign-in that returns with RC_SIGN_IN;
     * handleSignInResult clears it after one delivery, so each sign-in reaches at most one
     * listener.
     */
    public GoogleSignInListener listener;
    /**
     * onActivityResult compares results against this request code to route them to
     * handleSignInResult instead of the billing or default handling.
     */
    private static final int RC_SIGN_IN = 9090;
    private Router router;
    private ProgressBar progressBar;
    private IABManager iabManager;
    /**
     * Only stored and exposed here through its getter and setter; nothing in this class reads it
     * for its own decisions.
     */
    private boolean isFirstCourseObserve = false;
    /**
     * The two timers debounce the progress bar: each changes visibility only after a 300 ms delay
     * and can be cancelled before then.
     */
    private CountDownTimer invisibleProgressBarTimer, visibleProgressBarTimer;
    private HomeControllerListener homeControllerListener;

    private SmsVerifyCatcher smsVerifyCatcher;
    /**
     * Last SMS text seen by the catcher, kept so a receiver registered later can still get it
     * through setSmsReceive.
     */
    private String message;
    private SmsReceive smsReceive;

    /**
     * Notified on every onStart and onStop until removed; duplicates are allowed and each copy is
     * called.
     */
    private List<OnStartAndStopListener> startAndStopListeners = new ArrayList<>();

    private RxPermissions permissions;

    /**
     * Returns whichever MainActivity last ran onCreate, or null if none has yet; the holder is a
     * plain static field and is overwritten by each new instance.
     */
    public static MainActivity getInstance() {
        return MainActivityHolder.INSTANCE;
    }

    public static void callMe(SplashActivity splashActivity) {

        Intent intent = new Intent(splashActivity, MainActivity.class);
        splashActivity.startActivity(intent);
    }

    public void addStartAndStopListeners(OnStartAndStopListener startAndStopListener) {
        startAndStopListeners.add(startAndStopListener);
    }

    /**
     * ArrayList.remove(Object) drops only the first matching entry, so a listener added twice must
     * be removed twice.
     */
    public void removeStartAndStopListeners(OnStartAndStopListener startAndStopListener) {
        startAndStopListeners.remove(startAndStopListener);
    }

    public IABManager getIabManager() {
        return iabManager;
    }

    public boolean isFirstCourseObserve() {
        return isFirstCourseObserve;
    }

    public void setFirstCourseObserve(boolean firstCourseObserve) {
        isFirstCourseObserve = firstCourseObserve;
    }

    /**
     * Replays the last captured SMS at once, so a screen that registers after the message arrived
     * still receives it; passing null just stops delivery.
     */
    public void setSmsReceive(SmsReceive smsReceive) {

        this.smsReceive = smsReceive;

        if (smsReceive != null && message != null) {
            smsReceive.receive(message);
        }
    }

    /**
     * The light flag picks the back icon variant for the toolbar's background; a null toolbar
     * leaves the current action bar untouched.
     */
    public void setToolbar(Toolbar toolbar, boolean light) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);

                if (light) {
                    toolbar.setNavigationIcon(R.drawable.ic_back_action);
                } else {
                    toolbar.setNavigationIcon(R.drawable.ic_black_back_action);
                }

                actionBar.setHomeButtonEnabled(true);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // If a part controller is on the back stack and something sits above it, Up pops straight
        // back to it. For a stack of [Home, Part, X, Y], Up returns to Part in one step, while
        // with Part on top it falls through to normal back handling.
        Controller controller = router.getControllerWithTag("part_controller");

        if (controller != null) {

            // The top of the back stack is the last entry, hence size minus one.
            RouterTransaction routerTransaction = router.getBackstack().get(router.getBackstackSize() - 1);
            if (!(routerTransaction.controller() instanceof PartController)) {
                router.popToTag("part_controller");
                return true;
            }
        }

        onBackPressed();

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_view);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setIndeterminateDrawable(new IndeterminateHorizontalProgressDrawable(this));
        ViewGroup container = findViewById(R.id.main_layout);


        // Registered before the router is attached so controllers created during restore can
        // already reach the activity through getInstance.
        MainActivityHolder.init(this);

        // Restore saved state, the current back stack, etc
        router = Conductor.attachRouter(this, container, savedInstanceState);


        // attachRouter restores any saved back stack; a root is chosen only on a fresh start, so a
        // restored stack is never replaced here.
        if (!router.hasRootController()) {

            System.gc();

            if (Application.getInstance().getSession().isLoggedIn()) {

                // An unknown pack state leaves goldPack as it was, and only the bought state sets
                // it.
                if (Application.getInstance().getSession().getPackState() != PackState.unknown) {
                    if (Application.getInstance().getSession().getPackState() == PackState.bought) {
                        Application.getInstance().goldPack = true;
                    }
                }

                HomeController homeController = new HomeController();
                // The home controller doubles as the receiver for purchase deep links; when the
                // stack is restored instead, setHomeControllerListener must supply it.
                homeControllerListener = homeController;
                router.setRoot(RouterTransaction.with(homeController));

            } else {

                if (!Application.getInstance().getSession().isIntroductionViewed()) {
                    router.setRoot(RouterTransaction.with(new IntroductionController()));
                } else {
                    router.setRoot(RouterTransaction.with(new RegisterPhoneNumberController()));
                }
            }
        }

        // The message is delivered first and then stored, so setSmsReceive can replay it to a
        // receiver registered afterwards.
        smsVerifyCatcher = new SmsVerifyCatcher(this, message -> {

            if (smsReceive != null) {
                smsReceive.receive(message);
            }

            this.message = message;
        });

        initProgressBar();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Routes the launching intent through the same deep-link handling used for intents that
        // arrive while the activity is running.
        onNewIntent(getIntent());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without data, including ones already handled and cleared by handleIntent, are
        // ignored.
        if (intent != null && intent.getData() != null) {
            handleIntent(intent);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Google sign-in results return early and never reach the billing manager or the
        // superclass.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
            return;
        }

        // When handleResult returns true the result is also passed to the superclass; when it
        // returns false it is only logged.
        if (iabManager != null) {
            if (iabManager.handleResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Timber.d("onActivityResult handled by IABUtil.");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * On failure the listener receives a null account, so callers tell success from failure by
     * checking for null.
     */
    private void handleSignInResult(@NonNull Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (listener != null) {
                listener.googleSignedIn(account);
            }
            listener = null;
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Timber.e("signInResult:failed code=%s", e.getStatusCode());
            if (listener != null) {
                listener.googleSignedIn(null);
            }

            listener = null;
        }
    }

    private void handleIntent(Intent intent) {

        if (intent == null || intent.getData() == null) {

            return;
        }

        if (intent.getData().toString().startsWith("pp://")) {
            PurchaseItem purchaseItem = FileOperations.read(this, "purchase", PurchaseItem.class);
            if (homeControllerListener != null) {
                homeControllerListener.onGetPurchaseItem(purchaseItem);
            }
        } else if (intent.getData().getScheme().equals(getResources().getString(R.string.http_scheme)) || intent.getData().getScheme().equals(getResources().getString(R.string.https_scheme))) {

            List<String> list = intent.getData().getPathSegments();
            // Handles paths of the form /topic/<id>. The id is stored in the "deepLink" file and
            // the top controller is replaced by a new home controller. A non-numeric id is ignored.
            if (list.size() > 1 && list.get(0).equals("topic")) {
                Topic topic = new Topic();
                try {
                    topic.setId(Integer.parseInt(list.get(1)));
                } catch (NumberFormatException e) {
                    intent.setData(null);
                    return;
                }
                FileOperations.write(this, "deepLink", topic);
                // With no root yet, only the file is written and no controller is replaced.
                if (router.hasRootController()) {
                    router.replaceTopController(RouterTransaction.with(new HomeController()));
                }
            }
        }

        // Clearing the data marks the intent as consumed, so a later pass over the same intent,
        // such as onCreate calling onNewIntent(getIntent()) again, does nothing.
        intent.setData(null);
    }

    /**
     * The argument is a color resource id, not a color value: it is resolved through getResources
     * and compared with R.color.White.
     */
    public void setStatusBarColor(int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(color));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View view = window.getDecorView();
            // A white bar gets the light-status-bar flag so the system draws dark icons; any other
            // color resets the system UI visibility flags to 0, which also clears other flags.
            if (color == R.color.White) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//set status text dark
            } else {
                view.setSystemUiVisibility(0);
            }
        }
    }

    /**
     * Prompts at most once: the asked flag is saved after the first answer whether or not it was
     * granted, but an error leaves it unset, so the request can come again.
     */
    public void getSmsPermission() {

        boolean getSmsPermission = getRxPermissions().isGranted(Manifest.permission.RECEIVE_SMS) && getRxPermissions().isGranted(Manifest.permission.READ_SMS);
        boolean asked = Prefs.getBoolean("RECEIVE_SMS_ASKED", false);
        if (!getSmsPermission && !asked) {
            getRxPermissions()
                    .request(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
                    .subscribe(aBoolean -> {
                        Prefs.putBoolean("RECEIVE_SMS_ASKED", true);
                    }, Throwable::printStackTrace);

        }
    }

    public void getExternalStoragePermission() {

        // Works like getSmsPermission but goes through getInstance(), so the request runs on the
        // most recently created activity rather than necessarily this one.
        boolean getExternalStoragePermission = getInstance().getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean asked = Prefs.getBoolean("WRITE_EXTERNAL_STORAGE_ASKED", false);
        if (!getExternalStoragePermission && !asked) {
            getInstance().getRxPermissions()
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        Prefs.putBoolean("WRITE_EXTERNAL_STORAGE_ASKED", true);
                    }, Throwable::printStackTrace);

        }
    }

    @Override
    public void onBackPressed() {
        // The router pops its own back stack first, and the activity only finishes when the router
        // has nothing left to pop.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        smsVerifyCatcher.onStart();

        // Null entries are skipped rather than removed, so they stay in the list.
        for (OnStartAndStopListener startAndStopListener : startAndStopListeners) {

            if (startAndStopListener != null) {
                startAndStopListener.start();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        smsVerifyCatcher.onStop();

        for (OnStartAndStopListener startAndStopListener : startAndStopListeners) {

            if (startAndStopListener != null) {
                startAndStopListener.stop();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The arrays come back empty when a permission request is interrupted, so such results are
        // not forwarded to the SMS catcher.
        if (grantResults.length > 0 && permissions.length > 0) {
            smsVerifyCatcher.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Created lazily and then reused, so every permission request shares one RxPermissions
     * instance.
     */
    public RxPermissions getRxPermissions() {

        if (permissions == null) {
            permissions = new RxPermissions(this);
        }

        return permissions;
    }

    public void initProgressBar() {

        // With an interval of 301 ms, longer than the 300 ms total, the timer only runs its empty
        // onTick and then onFinish after 300 ms, so it works as a cancellable delay.
        visibleProgressBarTimer = new CountDownTimer(300, 301) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.VISIBLE);
            }
        };

        invisibleProgressBarTimer = new CountDownTimer(300, 301) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                progressBar.setVisibility(View.INVISIBLE);
            }
        };
    }


    /**
     * Cancelling a pending hide before starting the show keeps the bar steady. A show at 0 ms
     * followed by a hide at 100 ms cancels the show, and since the bar is still invisible the hide
     * timer is not started, so short loads never flash the bar.
     */
    public void showProgressBar() {

        if (invisibleProgressBarTimer != null) {
            invisibleProgressBarTimer.cancel();
        }

        if (visibleProgressBarTimer != null && progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            visibleProgressBarTimer.start();
        }

    }

    public void hideProgressBar() {

        if (visibleProgressBarTimer != null) {
            visibleProgressBarTimer.cancel();
        }

        // Starting the hide only while the bar is visible avoids a needless timer when a show was
        // cancelled before it took effect.
        if (invisibleProgressBarTimer != null && progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            invisibleProgressBarTimer.start();
        }


    }

    public void setHomeControllerListener(HomeControllerListener homeControllerListener) {
        this.homeControllerListener = homeControllerListener;
    }

    public interface SmsReceive {

        void receive(String message);
    }

    public interface OnStartAndStopListener {

        void start();

        void stop();
    }

    /**
     * Holds the activity reference in a static field so getInstance can return it from anywhere;
     * init is called only from onCreate.
     */
    private static final class MainActivityHolder {

        private static MainActivity INSTANCE;

        private static void init(MainActivity mainActivity) {
            INSTANCE = mainActivity;
        }
    }

}
