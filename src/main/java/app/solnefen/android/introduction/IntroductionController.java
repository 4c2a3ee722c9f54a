/*
 * Shows the introduction screen: a swipeable page pager with a dot indicator over a looping
 * background clip, plus a login ripple that replaces the router root with phone-number
 * registration. The clip first plays in the native VideoView. If that reports an error, it
 * switches to an ExoPlayer view. Two fields record which player is live: mediaPlayer for the
 * native path, playerManager for the fallback. The pause, resume and destroy hooks use those
 * fields to decide which player to act on. Binding the view also reports an "intro" page visit
 * and, once per installation, a "first-launch" visit.
 */
package app.solnefen.android.introduction;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.util.SimpleOneTrackPlayer;
import app.solnefen.android.registerphonenumber.RegisterPhoneNumberController;
import app.solnefen.android.utils.FileOperations;

import butterknife.BindView;

import com.andexert.library.RippleView;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ivianuu.contributer.conductor.ConductorInjection;

import me.relex.circleindicator.CircleIndicator;

public class IntroductionController extends ButterKnifeController {
    @BindView(R.id.introduction_vp)
    ViewPager introductionVP;
    @BindView(R.id.introduction_ci)
    CircleIndicator introductionCI;
    @BindView(R.id.introduction_login_rv)
    RippleView loginRv;
    @BindView(R.id.introduction_background_video_vv_exo)
    SimpleExoPlayerView exoVideoView;
    @BindView(R.id.introduction_background_video_vv)
    VideoView videoView;


    /**
     * Set only once the native player is prepared or has completed, and cleared on fallback; while
     * null, lifecycle hooks leave the native view alone.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Non-null only after the error fallback built an ExoPlayer; lifecycle hooks check it before
     * mediaPlayer, so the fallback path takes precedence.
     */
    private SimpleOneTrackPlayer playerManager;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.introduction, container, false);
    }

    @Override
    protected void onViewBound(View view) {
        // Injection runs before anything else in the bound view so injected members are ready for
        // the rest of setup.
        ConductorInjection.inject(this);

        IntroductionPageAdapter introductionPageAdapter = new IntroductionPageAdapter(getApplicationContext());
        introductionVP.setAdapter(introductionPageAdapter);
        // The indicator is attached after the adapter is set so it can size its dots from the
        // adapter's page count.
        introductionCI.setViewPager(introductionVP);

        // setRoot replaces the whole back stack, so back from registration does not return to the
        // introduction.
        loginRv.setOnRippleCompleteListener(rippleView -> getRouter().setRoot(RouterTransaction.with(new RegisterPhoneNumberController()).pushChangeHandler(new HorizontalChangeHandler())));

        // Builds a resource URI from the package name and the splash clip's resource id.
        Uri uri = Uri.parse("android.resource://" + MainActivity.getInstance().getPackageName() + "/" + R.raw.splash);
        videoView.setVideoURI(uri);
        // A null media controller keeps playback controls from appearing over the background clip.
        videoView.setMediaController(null);

        // Restarts the clip whenever it reports completion and keeps its player for the lifecycle
        // hooks.
        videoView.setOnCompletionListener(mp -> {
                videoView.start();
                mediaPlayer = mp;
        });

        // Looping only takes effect once the clip is prepared, and a looping clip never
        // completes, so the player is kept here for pause and resume.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mediaPlayer = mp;
        });

        // Fall back to ExoPlayer when the native VideoView cannot play the clip
        videoView.setOnErrorListener((mp, what, extra) -> {

            // Swapping visibility puts the ExoPlayer view in the native view's place.
            videoView.setVisibility(View.INVISIBLE);
            exoVideoView.setVisibility(View.VISIBLE);
            try {
                // Cleared first so pause, resume and destroy stop touching the failed native
                // player even if building the fallback throws below.
                mediaPlayer = null;
                playerManager = SimpleOneTrackPlayer.createPlayer(exoVideoView, getActivity(), error -> {}, false,true, false);

                playerManager.prepare(R.raw.splash);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Returns to the first page so the intro restarts from the beginning after the switch.
            introductionVP.setCurrentItem(0);
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener.
            return true;
        });
        videoView.start();
        introductionVP.setCurrentItem(0);

        PageVisitEventManager.report("intro");
        // The stored marker is absent until the first write, so this branch runs on the first
        // launch only; later reads return "launched".
        String firstLaunch = FileOperations.read(MainActivity.getInstance(), "firstLaunch", String.class);
        if(firstLaunch == null) {
            FileOperations.write(MainActivity.getInstance(), "firstLaunch", "launched");
            PageVisitEventManager.report("first-launch");
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);

        // If the view is destroyed before the native clip is prepared, neither field is set and
        // nothing is released here.
        try {
            if (playerManager != null){
                playerManager.release();
            } else if (mediaPlayer != null) {
                videoView.stopPlayback();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Throwable ignored) {
            // playback errors are ignored
        }
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        try {
            if (playerManager != null){
                // Stops playback without releasing the player so resume can continue from the same
                // point.
                exoVideoView.getPlayer().setPlayWhenReady(false);
                exoVideoView.getPlayer().getPlaybackState();
                // Volume 0 silences the fallback while the activity is in the background; resume
                // sets it back to 100.
                playerManager.setVolume(0);
            } else if (mediaPlayer != null) {
                // Paused through the view, which keeps its player ready for start on resume.
                videoView.pause();
            }
        } catch (Throwable ignored) {
            // playback errors are ignored
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        try {
            if (playerManager != null){
                // Mirrors the pause hook: play-when-ready restarts the fallback and the volume
                // returns to 100.
                exoVideoView.getPlayer().setPlayWhenReady(true);
                exoVideoView.getPlayer().getPlaybackState();
                playerManager.setVolume(100);
            } else if (mediaPlayer != null) {
                // Only reached when the native player was prepared, so start resumes the paused
                // clip.
                videoView.start();
            }
        } catch (Throwable ignored) {
            // playback errors are ignored
        }
    }
}
