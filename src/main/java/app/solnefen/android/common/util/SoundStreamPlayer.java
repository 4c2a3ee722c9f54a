/*
 * Streams one audio URL at a time through an Android MediaPlayer and keeps a play/pause button in
 * step with it. The MediaPlayer and the playing and paused flags are static, so every instance
 * shares one playback state, while the button views, callbacks and current URL belong to each
 * instance. playOrPause is the entry point: depending on the state and the URL it pauses, resumes,
 * or stops and starts anew. stop and pause update the button through the ChangeButtonToPlay or
 * ChangeButtonToPause callback when one is set, and otherwise set the icon and text on the last
 * button views passed to playOrPause.
 */
package app.solnefen.android.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class SoundStreamPlayer {
    /**
     * Shared by all instances; stop releases it and sets it back to null.
     */
    private static MediaPlayer mediaPlayer;
    private static AudioManager audioManager;

    private static boolean isPlaying = false;
    private static boolean isPaused = false;

    private ChangeButtonToPlay changeButtonToPlay;
    private ChangeButtonToPause changeButtonToPause;

    /**
     * Per instance while the flags are static: a call on another instance sees the shared
     * isPlaying with a different URL, so it stops the shared player and updates its own button,
     * not this one's.
     */
    private String currentUrl;

    private AppCompatTextView playPauseTextViewBtn;
    private AppCompatImageButton playPauseBtn;

    /**
     * When true, the built-in play and pause icons get a black tint with SRC_IN.
     */
    private boolean iconIsDark;


    public SoundStreamPlayer(boolean isDark) {
        iconIsDark = isDark;
    }

    public void setChangeButtonToPause(ChangeButtonToPause changeButtonToPause) {
        this.changeButtonToPause = changeButtonToPause;
    }

    public void setChangeButtonToPlay(ChangeButtonToPlay changeButtonToPlay) {
        this.changeButtonToPlay = changeButtonToPlay;
    }

    /**
     * Stops the player, which releases the MediaPlayer, and only while it is playing; a paused
     * player is kept as it is.
     */
    public void pauseAll() {
        if (isPlaying)
            stop();
    }

    /**
     * Tapping the URL that is already playing pauses it. Tapping a different URL stops the current
     * one first, playing or paused, then starts the new one.
     */
    public void playOrPause(AppCompatImageButton playPauseBtn, AppCompatTextView playPauseTextViewBtn, String sourceUrl) {
        if (isPlaying)
            if (Objects.equals(currentUrl, sourceUrl)) {
                pause();
                return;
            } else
                stop();
        else if (isPaused && !Objects.equals(currentUrl, sourceUrl))
            stop();

        // From here on, these views are the ones the built-in button changes in stop and pause
        // update.
        this.playPauseBtn = playPauseBtn;
        this.playPauseTextViewBtn = playPauseTextViewBtn;
        this.currentUrl = sourceUrl;

        // Set before the player is created, so a stop() call on the failure paths below sees the
        // flag true and runs its reset.
        isPlaying = true;

        if (audioManager == null)
            audioManager = (AudioManager) MainActivity.getInstance().getSystemService(Context.AUDIO_SERVICE);

        try {
            // When paused, the existing MediaPlayer is reused and start() resumes it. A paused
            // player of another URL was stopped above, so only the same URL resumes.
            if (!isPaused)
                try {
                    // MediaPlayer.create returns null on failure, so setOnCompletionListener would
                    // throw here; the toast reports it and stop resets the state and the button.
                    mediaPlayer = MediaPlayer.create(MainActivity.getInstance(), Uri.parse(sourceUrl));
                    // On completion stop runs, which releases the player, clears both flags and
                    // turns the button back to play.
                    mediaPlayer.setOnCompletionListener(mp -> stop());
                } catch (Throwable t) {
                    Toasty.error(MainActivity.getInstance(), "Error in creating the player: " + t.getMessage()).show();
                    stop();
                    return;
                }

            // isPaused is cleared so that the next tap on the same URL pauses rather than resumes.
            isPlaying = true;
            isPaused = false;


            // A set callback replaces the built-in icon and text change entirely.
            if (changeButtonToPause != null)
                changeButtonToPause.change();
            else
                playPauseButtonSetToPause();


            // If start throws, stop releases the player, so the next tap creates a fresh one.
            try {
                mediaPlayer.start();
            } catch (Throwable t) {
                Toasty.error(MainActivity.getInstance(), "Error in starting: " + t.getMessage()).show();
                stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
    }

    /**
     * Does nothing unless playing or paused. A paused player is released here too.
     */
    private void stop() {
        if (isPlaying || isPaused) {
            if (changeButtonToPlay != null)
                changeButtonToPlay.change();
            else
                playPauseButtonSetToPlay();

            // May be null when MediaPlayer.create failed in playOrPause.
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (Throwable t) {
                    Toasty.error(MainActivity.getInstance(), "Error in stopping: " + t.getMessage()).show();
                }

                try {
                    mediaPlayer.release();
                } catch (Throwable t) {
                    Toasty.error(MainActivity.getInstance(), "Error in releasing: " + t.getMessage()).show();
                }

                // Nulled so a later pause or stop does not touch the released player.
                mediaPlayer = null;
            }

            isPlaying = false;
            isPaused = false;
        }
    }

    /**
     * Acts only while playing, and keeps the MediaPlayer and its position so that start() in
     * playOrPause can resume it.
     */
    private void pause() {
        if (isPlaying) {
            if (changeButtonToPlay != null)
                changeButtonToPlay.change();
            else
                playPauseButtonSetToPlay();

            if (mediaPlayer != null) {
                try {
                    mediaPlayer.pause();
                } catch (Throwable t) {
                    Toasty.error(MainActivity.getInstance(), "Error in pausing: " + t.getMessage()).show();
                }
            }

            isPlaying = false;
            isPaused = true;
        }
    }

    /**
     * After stop, which also releases a paused MediaPlayer, it clears currentUrl and both flags.
     */
    public void destroy() {
        stop();

        currentUrl = null;
        isPaused = false;
        isPlaying = false;
    }

    /**
     * Built-in button change for when no ChangeButtonToPlay callback is set; a null view is
     * skipped.
     */
    private void playPauseButtonSetToPlay() {
        if (playPauseBtn != null) {
            playPauseBtn.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            playPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (iconIsDark) {
                playPauseBtn.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.getInstance(), R.color.Black)));
                playPauseBtn.setSupportImageTintMode(PorterDuff.Mode.SRC_IN);
            }
        }

        if (playPauseTextViewBtn != null)
            playPauseTextViewBtn.setText("PLAY");
    }

    /**
     * Same as playPauseButtonSetToPlay, with the pause icon and the text PAUSE.
     */
    private void playPauseButtonSetToPause() {
        if (playPauseBtn != null) {
            playPauseBtn.setImageResource(R.drawable.ic_pause_white_24dp);
            playPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (iconIsDark) {
                playPauseBtn.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(MainActivity.getInstance(), R.color.Black)));
                playPauseBtn.setSupportImageTintMode(PorterDuff.Mode.SRC_IN);
            }
        }

        if (playPauseTextViewBtn != null)
            playPauseTextViewBtn.setText("PAUSE");
    }


    /**
     * When set, these callbacks replace the built-in button updates entirely.
     */
    public interface ChangeButtonToPause {
        void change();
    }

    public interface ChangeButtonToPlay {
        void change();
    }
}
