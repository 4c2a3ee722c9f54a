/*
 * Manages one ExoPlayer bound to a PlayerView, keeping a list of SimpleMedia in the same order as
 * a ConcatenatingMediaSource so that list index and player window index match. Player events
 * recompute the current index, and each change passes to the QueuePositionListener through
 * maybeSetCurrentItemAndNotify. Each added item's source merges SubRip tracks for English and
 * Farsi, and buttons in the player view change the preferred text language or disable the text
 * renderer. Instances come from createPlayerManager, which runs init to prepare the player;
 * release ends use of the instance.
 */
package app.solnefen.android.common.util;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.view.PresetValueButton;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;

public class PlayerManager implements Player.EventListener {

  /** Listener for change of queue position. */
  public interface QueuePositionListener {

    /**
     * Called when current queue position changed.
     *
     * @param previousIndex Previous window index. If the removal resulted in the current window
     *     being removed, {@link C#INDEX_UNSET} is passed.
     * @param newIndex Current window index in the {@link ConcatenatingMediaSource}, or {@link
     *     C#INDEX_UNSET} if the window was removed.
     */
    void onQueuePositionChanged(int previousIndex, int newIndex);
  }

  /**
   * Sent as the user agent by the shared HTTP data source factory.
   */
  private static final String USER_AGENT = "ExoCastDemoPlayer";

  /**
   * Both fields are static, so every manager shares one bandwidth meter and one HTTP factory.
   */
  private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
  private static final DefaultHttpDataSourceFactory DATA_SOURCE_FACTORY =
      new DefaultHttpDataSourceFactory(USER_AGENT, BANDWIDTH_METER);

  private final QueuePositionListener queuePositionListener;
  private final ConcatenatingMediaSource concatenatingMediaSource;
  private final SimpleExoPlayer exoPlayer;
  private final PlayerView localPlayerView;
  /**
   * Holds the added items; addItem, removeItem and moveItem change it together with
   * concatenatingMediaSource so both keep the same order.
   */
  private final ArrayList<SimpleMedia> mediaQueue;

  /**
   * Holds C.INDEX_UNSET when no item is current. It changes through maybeSetCurrentItemAndNotify,
   * except in release, which resets it without notifying.
   */
  private int currentItemIndex;
  /**
   * Null until init runs; afterwards it is exoPlayer, the only player ever passed to
   * setCurrentPlayer.
   */
  private Player currentPlayer;
  private DefaultTrackSelector trackSelector;
  private PresetValueButton farsiSubtitle;
  private PresetValueButton englishSubtitle;
  private PresetValueButton offSubtitle;
  private LinearLayout subtitleLl;

  /**
   * Creates a new manager for {@link ExoPlayer}.
   *
   * @param queuePositionListener A {@link QueuePositionListener} for queue position changes.
   * @param localPlayerView A {@link PlayerView} for local playback.
   */
  public static PlayerManager createPlayerManager(
      QueuePositionListener queuePositionListener, PlayerView localPlayerView, Context context) {
    // Construction and init are separate steps, and init prepares the player. Without init,
    // currentPlayer stays null, so player events and selectQueueItem would dereference null.
    PlayerManager playerManager =
        new PlayerManager(queuePositionListener, localPlayerView, context);
    playerManager.init();
    return playerManager;
  }

  private PlayerManager(
      QueuePositionListener queuePositionListener, PlayerView localPlayerView, Context context) {
    this.queuePositionListener = queuePositionListener;
    this.localPlayerView = localPlayerView;
    mediaQueue = new ArrayList<>();
    currentItemIndex = C.INDEX_UNSET;
    concatenatingMediaSource = new ConcatenatingMediaSource();
    // Created first because the player is built with it and the subtitle buttons later replace its
    // parameters.
    trackSelector = new DefaultTrackSelector(context);
    exoPlayer =
        ExoPlayerFactory.newSimpleInstance(
            context, new DefaultRenderersFactory(context), trackSelector);

    // Registered so that state, discontinuity and timeline callbacks keep currentItemIndex in
    // step.
    exoPlayer.addListener(this);
    localPlayerView.setPlayer(exoPlayer);
    // These ids must exist in the player view's layout; a missing one gives null and the
    // setOnClickListener calls below fail.
    farsiSubtitle = localPlayerView.findViewById(R.id.exo_farsi_subtitle);
    englishSubtitle = localPlayerView.findViewById(R.id.exo_english_subtitle);
    offSubtitle = localPlayerView.findViewById(R.id.exo_off_subtitle);
    subtitleLl = localPlayerView.findViewById(R.id.exo_subtitle_container);

    // Each button sets parameters from a fresh builder, replacing earlier ones. Pressing Farsi
    // after Off therefore re-enables the text renderer, since the new parameters disable no
    // renderer.
    farsiSubtitle.setOnClickListener(v -> {
      trackSelector.setParameters(
              new DefaultTrackSelector.ParametersBuilder().setPreferredTextLanguage("fa").build());
    });

    englishSubtitle.setOnClickListener(v -> {
      trackSelector.setParameters(
              new DefaultTrackSelector.ParametersBuilder().setPreferredTextLanguage("en").build());
    });

    // Disables the text renderer found by getRenderIndex; any language preference set by an
    // earlier button is dropped with the old parameters.
    offSubtitle.setOnClickListener(v -> {
      trackSelector.setParameters(
              new DefaultTrackSelector.ParametersBuilder()
                      .setRendererDisabled(getRenderIndex(trackSelector.getCurrentMappedTrackInfo()), true)
                      .build());
    });
  }

  // Queue manipulation methods.

  /**
   * Plays a specified queue item in the current player.
   *
   * @param itemIndex The index of the item to play.
   */
  public void selectQueueItem(int itemIndex) {
    // C.TIME_UNSET starts the item at its default position, and playback begins as soon as it is
    // ready.
    setCurrentItem(itemIndex, C.TIME_UNSET, true);
  }

  /** Returns the index of the currently played item. */
  public int getCurrentItemIndex() {
    return currentItemIndex;
  }

  /**
   * Appends {@code item} to the media queue.
   *
   * @param sample The {@link SimpleMedia} to append.
   */
  public void addItem(SimpleMedia sample) {
    // The item and its media source are both appended, which keeps the list index equal to the
    // window index.
    mediaQueue.add(sample);
    // All controls are hidden first and then shown only for the newly added sample. Visibility
    // therefore reflects the last added item, not the whole queue; the off button shows with any
    // subtitle.
    subtitleLl.setVisibility(View.GONE);
    farsiSubtitle.setVisibility(View.GONE);
    englishSubtitle.setVisibility(View.GONE);
    concatenatingMediaSource.addMediaSource(buildMediaSource(sample));
    if (sample.faSubtitleUri != null && sample.enSubtitleUri != null) {
      subtitleLl.setVisibility(View.VISIBLE);
      farsiSubtitle.setVisibility(View.VISIBLE);
      englishSubtitle.setVisibility(View.VISIBLE);
      offSubtitle.setVisibility(View.VISIBLE);
      // When both tracks exist, English is marked checked; the track selector parameters are left
      // unchanged here.
      englishSubtitle.setChecked(true);
    } else if (sample.faSubtitleUri != null) {
      farsiSubtitle.setVisibility(View.VISIBLE);
      offSubtitle.setVisibility(View.VISIBLE);
      subtitleLl.setVisibility(View.VISIBLE);
      farsiSubtitle.setChecked(true);
    } else if (sample.enSubtitleUri != null) {
      englishSubtitle.setVisibility(View.VISIBLE);
      offSubtitle.setVisibility(View.VISIBLE);
      subtitleLl.setVisibility(View.VISIBLE);
      englishSubtitle.setChecked(true);
    } else {
      // With no subtitle, even the off button is hidden.
      offSubtitle.setVisibility(View.GONE);
      subtitleLl.setVisibility(View.GONE);
    }
  }

  public int getMediaQueueSize() {
    return mediaQueue.size();
  }

  /**
   * Throws IndexOutOfBoundsException for positions outside the queue.
   */
  public SimpleMedia getItem(int position) {
    return mediaQueue.get(position);
  }

  /**
   * Removes the item at the given index from the media queue.
   *
   * @param itemIndex The index of the item to remove.
   * @return Whether the removal was successful.
   */
  public boolean removeItem(int itemIndex) {
    // Shifts the current index to follow the removal. With three items and current index 2,
    // removing 2 leaves size 2, so the index becomes unset; removing 0 instead moves it to 1.
    // Removing the current item anywhere else keeps the index, which now names the item that slid
    // into place.
    if (mediaQueue.size() > itemIndex) {
      concatenatingMediaSource.removeMediaSource(itemIndex);
      mediaQueue.remove(itemIndex);
      if (itemIndex == currentItemIndex && itemIndex == mediaQueue.size()) {
        maybeSetCurrentItemAndNotify(C.INDEX_UNSET);
      } else if (itemIndex < currentItemIndex) {
        maybeSetCurrentItemAndNotify(currentItemIndex - 1);
      }
      return true;
    }
    return false;
  }

  /**
   * Moves an item within the queue.
   *
   * @param fromIndex The index of the item to move.
   * @param toIndex The index to move the item to.
   * @return Whether the item move was successful.
   */
  public boolean moveItem(int fromIndex, int toIndex) {
    // Reorders source and list alike: removing and then adding at toIndex matches the source move.
    // With current index 1, moving 0 to 3 makes it 0; with current index 2, moving 3 to 1 makes it
    // 3. The method always returns true.
    concatenatingMediaSource.moveMediaSource(fromIndex, toIndex);
    mediaQueue.add(toIndex, mediaQueue.remove(fromIndex));
    if (fromIndex == currentItemIndex) {
      maybeSetCurrentItemAndNotify(toIndex);
    } else if (fromIndex < currentItemIndex && toIndex >= currentItemIndex) {
      maybeSetCurrentItemAndNotify(currentItemIndex - 1);
    } else if (fromIndex > currentItemIndex && toIndex <= currentItemIndex) {
      maybeSetCurrentItemAndNotify(currentItemIndex + 1);
    }
    return true;
  }

  /**
   * Dispatches a given {@link KeyEvent} to the corresponding view of the current player.
   *
   * @param event The {@link KeyEvent}.
   * @return Whether the event was handled by the target view.
   */
  public boolean dispatchKeyEvent(KeyEvent event) {
    return localPlayerView.dispatchKeyEvent(event);
  }

  /** Releases the manager and the players that it holds. */
  public void release() {
    // Clears state before detaching the view and releasing the player. Because exoPlayer is final,
    // a released manager cannot be given a new player.
    currentItemIndex = C.INDEX_UNSET;
    mediaQueue.clear();
    concatenatingMediaSource.clear();
    localPlayerView.setPlayer(null);
    exoPlayer.release();
  }

  // Player.EventListener implementation.

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // All three callbacks recompute the index from the player's state.
    updateCurrentItemIndex();
  }

  @Override
  public void onPositionDiscontinuity(int reason) {
    updateCurrentItemIndex();
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    updateCurrentItemIndex();
  }

  // Internal methods.

  private void init() {
    // With currentPlayer still null, setCurrentPlayer only shows the view, stores the player and
    // prepares it with the concatenating source.
    setCurrentPlayer(exoPlayer);
  }

  private void updateCurrentItemIndex() {
    // Idle and ended map to C.INDEX_UNSET, so when playback ends the listener receives the last
    // index and then INDEX_UNSET.
    int playbackState = currentPlayer.getPlaybackState();
    maybeSetCurrentItemAndNotify(
        playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED
            ? currentPlayer.getCurrentWindowIndex()
            : C.INDEX_UNSET);
  }

  /**
   * Switches playback to the given player, carrying over the state of the previous one.
   *
   * @param currentPlayer The player to use.
   */
  private void setCurrentPlayer(Player currentPlayer) {
    // Passing the current player again changes nothing.
    if (this.currentPlayer == currentPlayer) {
      return;
    }

    // View management.
    localPlayerView.setVisibility(View.VISIBLE);

    // Player state management.
    long playbackPositionMs = C.TIME_UNSET;
    int windowIndex = C.INDEX_UNSET;
    boolean playWhenReady = false;

    if (this.currentPlayer != null) {
      // An ended player hands over no state, so the new player starts with no item selected.
      if (this.currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
        // Save state from the player.
        playbackPositionMs = this.currentPlayer.getCurrentPosition();
        playWhenReady = this.currentPlayer.getPlayWhenReady();
        windowIndex = this.currentPlayer.getCurrentWindowIndex();
        // If the player's window disagrees with the tracked index, the tracked item wins and
        // restarts from its default position.
        if (windowIndex != currentItemIndex) {
          playbackPositionMs = C.TIME_UNSET;
          windowIndex = currentItemIndex;
        }
      }
      // stop(true) also resets the old player's position and media.
      this.currentPlayer.stop(true);
    }

    this.currentPlayer = currentPlayer;
    if (this.currentPlayer == exoPlayer) {
      // Items added later still play, since ConcatenatingMediaSource accepts new sources after
      // prepare.
      exoPlayer.prepare(concatenatingMediaSource);
    }

    // Playback state management.
    if (windowIndex != C.INDEX_UNSET) {
      setCurrentItem(windowIndex, playbackPositionMs, playWhenReady);
    }
  }

  /**
   * Notifies before seeking. Later events that report the same window are dropped by the equality
   * check, so the listener hears the change once.
   */
  private void setCurrentItem(int itemIndex, long positionMs, boolean playWhenReady) {
    maybeSetCurrentItemAndNotify(itemIndex);
    currentPlayer.seekTo(itemIndex, positionMs);
    currentPlayer.setPlayWhenReady(playWhenReady);
  }

  private void maybeSetCurrentItemAndNotify(int currentItemIndex) {
    if (this.currentItemIndex != currentItemIndex) {
      int oldIndex = this.currentItemIndex;
      this.currentItemIndex = currentItemIndex;
      queuePositionListener.onQueuePositionChanged(oldIndex, currentItemIndex);
    }
  }

  /**
   * Builds the video source and merges in any available English and Farsi subtitle tracks.
   */
  private static MediaSource buildMediaSource(SimpleMedia sample) {
    // A factory on the sample overrides the shared HTTP factory for loading the video.
    MediaSource source;
    if (sample.dataSourceFactory != null) {
      source = buildVideoMediaSource(sample, sample.dataSourceFactory);
    } else {
      source = buildVideoMediaSource(sample);
    }

    MediaSource enSubtitleMediaSource = null;
    // Null or empty URIs add no track.
    if(sample.enSubtitleUri != null && ! sample.enSubtitleUri.isEmpty()) {
      // Tagged "en" so that the preferred text language set by the English button selects this
      // SubRip track.
      Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP,
              Format.NO_VALUE, "en");
      // The loader uses the activity from MainActivity.getInstance() as context, and C.TIME_UNSET
      // leaves the duration unknown.
      enSubtitleMediaSource = new SingleSampleMediaSource.Factory(
              new DefaultDataSourceFactory(MainActivity.getInstance(), "exo-player")).createMediaSource(Uri.parse(sample.enSubtitleUri), textFormat, C.TIME_UNSET);
    }

    MediaSource faSubtitleMediaSource = null;
    if(sample.faSubtitleUri != null && ! sample.faSubtitleUri.isEmpty()) {
      Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP,
              Format.NO_VALUE, "fa");
      faSubtitleMediaSource = new SingleSampleMediaSource.Factory(
              new DefaultDataSourceFactory(MainActivity.getInstance(), "exo-player")).createMediaSource(Uri.parse(sample.faSubtitleUri), textFormat, C.TIME_UNSET);
    }

    // Merging plays the video and the subtitle tracks as one source, with the video first.
    if(faSubtitleMediaSource != null && enSubtitleMediaSource != null) {
      source = new MergingMediaSource(source, enSubtitleMediaSource, faSubtitleMediaSource);
    } else if(faSubtitleMediaSource != null) {
      source = new MergingMediaSource(source, faSubtitleMediaSource);
    } else if(enSubtitleMediaSource != null) {
      source = new MergingMediaSource(source, enSubtitleMediaSource);
    }

    return source;
  }

  private static MediaSource buildVideoMediaSource(SimpleMedia sample) {
    // The MIME type picks a SmoothStreaming, DASH, HLS or progressive extractor source; any other
    // type throws IllegalStateException.
    switch (sample.mimeType) {
      case SimpleMedia.MIME_TYPE_SS:
        return new SsMediaSource.Factory(
            new DefaultSsChunkSource.Factory(DATA_SOURCE_FACTORY), DATA_SOURCE_FACTORY)
            .createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_DASH:
        return new DashMediaSource.Factory(
            new DefaultDashChunkSource.Factory(DATA_SOURCE_FACTORY), DATA_SOURCE_FACTORY)
            .createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_HLS:
        return new HlsMediaSource.Factory(DATA_SOURCE_FACTORY).createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_VIDEO_MP4:
        return new ExtractorMediaSource.Factory(DATA_SOURCE_FACTORY).createMediaSource(sample.uri);
      default:
        throw new IllegalStateException("Unsupported type: " + sample.mimeType);
    }
  }

  private static MediaSource buildVideoMediaSource(
          SimpleMedia sample, DataSource.Factory dataSourceFactory) {
    switch (sample.mimeType) {
      case SimpleMedia.MIME_TYPE_SS:
        // Chunks load through the given factory, while SmoothStreaming and DASH manifests still
        // load through the shared HTTP factory.
        return new SsMediaSource.Factory(
                new DefaultSsChunkSource.Factory(dataSourceFactory), DATA_SOURCE_FACTORY)
                .createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_DASH:
        return new DashMediaSource.Factory(
                new DefaultDashChunkSource.Factory(dataSourceFactory), DATA_SOURCE_FACTORY)
                .createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_HLS:
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(sample.uri);
      case SimpleMedia.MIME_TYPE_VIDEO_MP4:
        return new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(sample.uri);
      default:
        throw new IllegalStateException("Unsupported type: " + sample.mimeType);
    }
  }

  private int getRenderIndex(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
    // Returns the first renderer that has track groups and is of text type, or -1 when there is
    // none.
    for (int i = 0 ; i < mappedTrackInfo.getRendererCount() ; i++) {
      if (mappedTrackInfo.getTrackGroups(i).length == 0) {
        continue;
      }

      if (exoPlayer.getRendererType(i) == C.TRACK_TYPE_TEXT)
        return i;
    }

    return -1;
  }
}
