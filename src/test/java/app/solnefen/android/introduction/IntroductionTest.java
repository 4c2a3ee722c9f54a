/*
 * Checks the introduction screen for a signed-out user: the pager pages and their indicator, the
 * background splash video and its fallback to ExoPlayer, the visit reports sent to Backend, and
 * the login button. visitsSince reads only the appPage field of each visit recorded after a given
 * count. volleyThreads counts running Volley dispatcher threads, so a second launch can be shown
 * to reuse the first launch's request queue rather than start another.
 */
package app.solnefen.android.introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.AppDriver;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;

import backend.Backend;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroductionTest {

    /** The pages (appPage) of the visits the stand-in received since the given count. */
    private static List<String> visitsSince(int count) {
        List<String> pages = new ArrayList<>();
        // The visits from the given index to the end are the ones made since that count was taken.
        for (String visit : Backend.visits().subList(count, Backend.visits().size()))
            pages.add(JsonParser.parseString(visit).getAsJsonObject().get("appPage").getAsString());
        return pages;
    }

    /** The live dispatcher threads of request queues. */
    private static long volleyThreads() {
        // Counts live threads whose class belongs to the com.android.volley package.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith("com.android.volley.")).count();
    }

    /** The text of the page the pager shows now. */
    private static String shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return AppDriver.texts(pager.getChildAt(i)).get(0);
        return null;
    }

    @Test
    public void pagesVideoVisitsAndLoginOpensPhoneRegistration() {
        Backend.start();
        // Visits from earlier starts are skipped by remembering how many were already recorded.
        int before = Backend.visits().size();
        MainActivity activity = AppDriver.launch();

        ViewPager pager = activity.findViewById(R.id.introduction_vp);
        String[] pages = activity.getResources().getStringArray(R.array.introduction_pages);
        // The indicator has one child for each page in the introduction_pages array.
        assertEquals(pages.length, ((ViewGroup) activity.findViewById(R.id.introduction_ci)).getChildCount());
        for (int i = 0; i < pages.length; i++) {
            // Jumps straight to each page without animation; idle lets the pager lay it out before
            // the check.
            pager.setCurrentItem(i, false);
            AppDriver.idle();
            assertEquals(pages[i], shownPage(pager));
        }

        VideoView video = activity.findViewById(R.id.introduction_background_video_vv);
        Uri uri = Uri.parse(shadowOf(video).getVideoURIString());
        // The video URI's last path segment is a resource id, and its name after the package colon
        // must be raw/splash.
        assertEquals("raw/splash", activity.getResources().getResourceName(Integer.parseInt(uri.getLastPathSegment())).split(":")[1]);
        assertTrue(video.isPlaying());

        AppDriver.later(600);
        AppDriver.waitFor("visits", () -> Backend.visits().size() >= before + 2);
        // The two reports may arrive in either order, so they are sorted before comparison.
        assertEquals(List.of("first-launch", "intro"), visitsSince(before).stream().sorted().toList());
        long threads = volleyThreads();

        // a second start reports the intro only, through the same request queue
        int second = Backend.visits().size();
        MainActivity again = AppDriver.launch();
        AppDriver.later(600);
        AppDriver.waitFor("visit", () -> Backend.visits().size() > second);
        AppDriver.later(1000);
        assertEquals(List.of("intro"), visitsSince(second));
        // An unchanged thread count after the second launch shows that no new request queue was
        // started.
        assertEquals(threads, volleyThreads());

        AppDriver.tap(again.findViewById(R.id.introduction_login_rv));
        assertTrue(AppDriver.top(again) instanceof RegisterPhoneNumberController);
        // The phone registration screen replaces the introduction, leaving one entry on the
        // backstack.
        assertEquals(1, AppDriver.router(again).getBackstackSize());
    }

    @Test
    public void videoErrorFallsBackToExoPlayerWithSplash() {
        MainActivity activity = AppDriver.launch();
        VideoView video = activity.findViewById(R.id.introduction_background_video_vv);
        // Calls VideoView's error listener directly with an unknown error to make the screen
        // switch to ExoPlayer.
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        AppDriver.idle();
        SimpleExoPlayerView exo = activity.findViewById(R.id.introduction_background_video_vv_exo);
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(View.VISIBLE, exo.getVisibility());
        // The ExoPlayer view plays the same splash resource, addressed through
        // RawResourceDataSource's raw URI, and is set to start on its own.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.splash),
                exo.getPlayer().getCurrentMediaItem().playbackProperties.uri);
        assertTrue(exo.getPlayer().getPlayWhenReady());
    }
}
