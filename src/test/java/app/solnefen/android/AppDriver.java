package app.solnefen.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.solnefen.android.common.http.model.UserSession;
import app.solnefen.android.db.ApplicationDatabase;
import app.solnefen.android.di.AppModule;
import app.solnefen.android.di.AppModule_ProvideApplicationDatabaseFactory;
import app.solnefen.android.splash.SplashActivity;

import backend.Backend;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** Runs the app as a user does: from its launcher, against the backend stand-in. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Starts the backend stand-in, then SplashActivity, which hands on to MainActivity. */
    public static MainActivity launch() {
        Backend.start();
        // setup runs onCreate, which starts MainActivity and finishes. Robolectric only records
        // that start, so it is fetched here.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the recorded intent, so MainActivity sees what SplashActivity passed it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Signs the user in with the stand-in (register, then the code it made) and stores what the
     * verification screen stores, as a user who logged in before this start.
     */
    public static void signIn(String phoneNumber) throws Exception {
        // Tests call signIn before launch, so Backend is started here too.
        Backend.start();
        // Register comes first, because Backend.lastCode has a code only after registration made
        // one.
        post("https://app-server.example/api/v1.0/srp/user/phoneNumber/register", "application/json",
                "{\"phoneNumber\":\"" + phoneNumber + "\"}");
        // The phone number goes in unencoded, so it must hold only characters legal in a form
        // value, as digits are.
        JsonObject token = JsonParser.parseString(post("https://sso.auth-service.example/auth-api/oauth/token",
                "application/x-www-form-urlencoded",
                "grant_type=phone_verification&scope=read&client_id=sso_client&client_secret=YOUR_CLIENT_SECRET"
                        + "&phone_number=" + phoneNumber + "&verification_code=" + Backend.lastCode(phoneNumber)))
                .getAsJsonObject();
        // Written straight into UserSession, so launch finds a user who is already logged in.
        UserSession session = Application.getInstance().getSession();
        session.saveUsername(phoneNumber);
        session.logIn();
        session.saveToken(token.get("access_token").getAsString());
        session.saveRefreshToken(token.get("refresh_token").getAsString());
    }

    public static Router router(MainActivity activity) {
        // Conductor returns the router already attached to main_layout, so this reads the app's
        // own backstack.
        return Conductor.attachRouter(activity, activity.findViewById(R.id.main_layout), null);
    }

    public static Controller top(MainActivity activity) {
        Router router = router(activity);
        // Throws if the backstack is empty.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** Runs what the main looper holds now, and what background work posts to it meanwhile. */
    public static void idle() {
        // Twenty rounds of 10 ms give background threads about 200 ms to post results. The last
        // idle runs what arrived during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper's clock. */
    public static void later(long millis) {
        // Moves the looper clock forward, so messages delayed up to millis run. idle then drains
        // what background work posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Runs the main looper until the condition holds (background work included), or fails. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15-second limit is wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /**
     * Taps a view as a finger does. A RippleView reports its click only when its ripple has been
     * drawn to the end, so it is drawn frame by frame.
     */
    public static void tap(View view) {
        if (view instanceof RippleView) {
            // Both events use the uptime clock, and the up comes 50 ms after the down.
            long now = SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            view.dispatchTouchEvent(down);
            view.dispatchTouchEvent(up);
            // Bitmap.createBitmap throws on a zero width or height, such as a view that is not
            // laid out, so each side is at least 1.
            Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()),
                    Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
            // Each draw is one ripple frame. The click is reported only after the 200 draws carry
            // the ripple to its end.
            for (int frame = 0; frame < 200; frame++) {
                view.draw(canvas);
            }
        } else {
            // Calls the click listener directly, with no touch events.
            view.performClick();
        }
        idle();
    }

    /** The texts that show on the screen under this view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The shown view under root whose text is exactly this, or null. */
    public static View viewWithText(View root, String text) {
        if (root == null || !root.isShown()) return null;
        // Compared after trim. isShown above skips a hidden view together with everything under
        // it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * From Home, taps the topic, then the session (scrolling the list to it), then the part card;
     * returns the part screen once its content is shown.
     */
    public static View openPart(MainActivity activity, String topic, String session, String part) {
        View home = activity.findViewById(R.id.main_layout);
        waitFor(topic, () -> viewWithText(home, topic) != null);
        tap(rowOf(viewWithText(home, topic)));
        RecyclerView sessions = top(activity).getView().findViewById(R.id.topics_detail_rv);
        // There is no limit: the loop scrolls one position at a time from 0 until the session's
        // row is bound.
        for (int i = 0; viewWithText(sessions, session) == null; i++) {
            sessions.scrollToPosition(i);
            idle();
        }
        // The tap goes to the card inside the row, not to the row itself.
        tap(rowOf(viewWithText(sessions, session)).findViewById(R.id.topic_item_cv));
        waitFor(part, () -> viewWithText(top(activity).getView(), part) != null);
        View card = viewWithText(top(activity).getView(), part);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        tap(card);
        // 1500 ms lets the change of screens finish before the new view is read.
        later(1500);
        return top(activity).getView();
    }

    /** The app's database, as AppModule provides it. */
    public static ApplicationDatabase database() {
        // Uses the same provides method as the app, given the Robolectric application.
        return AppModule_ProvideApplicationDatabaseFactory.proxyProvideApplicationDatabase(
                new AppModule(), (Application) RuntimeEnvironment.getApplication());
    }

    /** MainActivity built again from the activity's saved state, as after the process was killed. */
    public static MainActivity restore(MainActivity activity) {
        Bundle state = new Bundle();
        // Saved through instrumentation so onSaveInstanceState runs as it would before a kill.
        // setup(state) then hands the state to onCreate.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup(state).get();
        idle();
        return restored;
    }

    /** Presses Back and lets the change of screens run to its end; returns the screen shown. */
    public static View back(MainActivity activity) {
        activity.onBackPressed();
        later(1500);
        return top(activity).getView();
    }

    /** The row of a RecyclerView that holds this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A microphone the user has allowed: like a real one, it gives 20 ms of sound every 20 ms. */
    public static void microphone() {
        shadowOf(Application.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                // Blocks the reading thread the way a real device does.
                sleep(20);
                // Returns at most 1764 bytes per read. At 44,100 Hz mono 16-bit, that is 20 ms:
                // 882 samples of 2 bytes.
                return Math.min(size, 1764);
            }
        });
    }

    /** The stand-in's progress holder of one part (by type) of a user's session, or null. */
    public static JsonObject partProgress(String user, long sessionId, String partType) {
        // Null when Backend holds no progress for this user and session.
        String holder = Backend.progress(user, sessionId);
        if (holder == null) return null;
        for (JsonElement part : JsonParser.parseString(holder).getAsJsonObject().getAsJsonArray("partProgressHolders")) {
            if (partType.equals(part.getAsJsonObject().get("partType").getAsString())) return part.getAsJsonObject();
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // Checks only this view's own visibility. A hidden view's children are skipped through
        // this return.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and empty or whitespace-only texts are left out.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static String post(String url, String contentType, String body) throws Exception {
        // The status code is not read. getInputStream throws IOException on a 4xx or 5xx reply, so
        // such a reply fails the caller.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
