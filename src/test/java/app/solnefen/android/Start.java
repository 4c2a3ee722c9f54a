package app.solnefen.android;

import com.bluelinelabs.conductor.Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the app in its host, Robolectric, from its launcher, with the
 * backend stand-in; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = AppDriver.launch();
        Controller screen = AppDriver.top(activity);
        // Prints one line, "[start] " then the top controller's simple name and its visible texts.
        // With no one signed in, that is the introduction.
        System.out.println("[start] " + screen.getClass().getSimpleName() + ": " + AppDriver.texts(screen.getView()));
    }
}
