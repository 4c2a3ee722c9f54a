/*
 * Wraps an ExoPlayer bound to a given PlayerView to play one video, from a URI or from a raw
 * resource, and reports the end of playback to a PlayerEndListener. createPlayer builds the
 * player, attaches it to the view with the controller hidden and zoom resizing, and registers this
 * object as the player's event listener; a prepare call then loads the source. When playback ends,
 * the listener gets playEnded(false) and the player is released only if autoClose was set. On a
 * playback error, the listener gets playEnded(true) and the player is released in every case.
 */
package app.solnefen.android.common.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public class SimpleOneTrackPlayer implements Player.EventListener {
    private static final String USER_AGENT = "SolneFenSimplePlayer";
    /**
     * Static, so every instance shares one bandwidth meter.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private final PlayerView localPlayerView;
    private final SimpleExoPlayer exoPlayer;
    /**
     * Used only by prepare(int), which opens it on the raw resource URI and passes its getUri
     * result to the media source.
     */
    private final RawResourceDataSource dataSource;
    private final DataSource.Factory dataSourceFactory;
    private final PlayerEndListener listener;
    private final boolean autoClose;
    private final boolean loop;

    private SimpleOneTrackPlayer(PlayerView playerView, Context context, PlayerEndListener listener, boolean autoClose, boolean loop, boolean mute) {
        this.localPlayerView = playerView;

        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector(context));
        dataSource = new RawResourceDataSource(context);
        // Serves both prepare paths; the DefaultDataSource it creates handles network, file and
        // rawresource URIs alike.
        dataSourceFactory = new DefaultDataSourceFactory(context, com.google.android.exoplayer2.util.Util.getUserAgent(context, USER_AGENT));

        exoPlayer.addListener(this);

        this.listener = listener;
        this.autoClose = autoClose;
        this.loop = loop;

        playerView.setPlayer(exoPlayer);
        playerView.hideController(); // Hide controller
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM); // Fill the view, cropping the video if needed

        if (mute)
            exoPlayer.setVolume(0);
    }

    /**
     * The constructor is private, so this is the only way to build a player.
     */
    public static SimpleOneTrackPlayer createPlayer(PlayerView playerView, Context context, PlayerEndListener listener, boolean autoClose, boolean loop, boolean mute) {
        return new SimpleOneTrackPlayer(playerView, context, listener, autoClose, loop, mute);
    }

    /**
     * Plays the URI once: the loop flag is ignored and setPlayWhenReady is not called, so playback
     * starts only if playWhenReady is already true.
     */
    public void prepare(Uri mp4VideoUri) {
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(new DefaultExtractorsFactory()).createMediaSource(mp4VideoUri);
        exoPlayer.prepare(mediaSource);
    }

    /**
     * Opening the data source throws RawResourceDataSourceException if the resource cannot be
     * opened; the trace is then printed and the player is left unprepared.
     */
    public void prepare(int rawVideo) {
        Uri uri = RawResourceDataSource.buildRawResourceUri(rawVideo);

        try {
            dataSource.open(new DataSpec(uri));
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).setExtractorsFactory(new DefaultExtractorsFactory()).createMediaSource(dataSource.getUri());

            // LoopingMediaSource with a count of 100 repeats the clip 100 times, so even a looping
            // clip reaches STATE_ENDED after the hundredth play.
            if (loop)
                exoPlayer.prepare(new LoopingMediaSource(mediaSource, 100));
            else
                exoPlayer.prepare(mediaSource);

            exoPlayer.setPlayWhenReady(true);
        } catch (RawResourceDataSource.RawResourceDataSourceException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The int widens to a float, and ExoPlayer takes volume from 0 to 1, so 0 mutes and 1 is full
     * volume.
     */
    public void setVolume(int volume) {
        if (exoPlayer != null)
            exoPlayer.setVolume(volume);
    }

    /**
     * The view is detached before the player is released. Each step swallows any Throwable, so a
     * second call, for example after onPlayerError has already released, does not throw.
     */
    public void release() {
        try {
            localPlayerView.setPlayer(null);
        } catch (Throwable ignored) {

        }

        try {
            exoPlayer.release();
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);

        // true marks an end caused by an error, as opposed to the false sent on STATE_ENDED.
        listener.playEnded(true);

        release();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d("Simple Player", "Play When Ready: " + playWhenReady + " State Change: " + playbackState);

        // STATE_ENDED is the only state that is acted on; every other change is only logged.
        if (playbackState == Player.STATE_ENDED) {
            listener.playEnded(false);

            if (autoClose)
                release();
        }

        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }
}
