package app.solnefen.android.splash;

import android.app.Activity;
import android.os.Bundle;

import app.solnefen.android.MainActivity;

/**
 * The launcher: hands on to MainActivity and closes itself, so back from MainActivity leaves the
 * app.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivity.callMe(this);
        // The finish comes after the start, so the splash never stays below MainActivity.
        finish();
    }
}
