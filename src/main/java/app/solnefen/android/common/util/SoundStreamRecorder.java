/*
 * Records microphone audio as a raw stream into a file and plays such a file back through the
 * rxandroidaudio stream recorder and stream player, keeping a record button and a compare button
 * in step. The recorder, the player, the countdown timer and the recording and playing flags are
 * static and shared by all instances; the output stream, button views, callbacks and file name
 * belong to each instance. recordOrPause checks the storage and record-audio permissions, then
 * startRecord opens the file and appends every audio chunk to it until stopRecord closes it,
 * either on a later tap or when the optional countdown fires. playOrStop reads a file on an io
 * thread in bufferSize chunks and feeds them to the player, or releases the player if a playback
 * is already running.
 */
package app.solnefen.android.common.util;

import android.Manifest;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;

import com.github.piasy.rxandroidaudio.StreamAudioPlayer;
import com.github.piasy.rxandroidaudio.StreamAudioRecorder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import timber.log.Timber;

public class SoundStreamRecorder {
    private static StreamAudioRecorder streamAudioRecorder = StreamAudioRecorder.getInstance();
    private static StreamAudioPlayer streamAudioPlayer = StreamAudioPlayer.getInstance();

    private FileOutputStream fileOutputStream;

    private static boolean isRecording = false;
    private static boolean isPlaying = false;

    private ChangeRecordButtonToRecord changeRecordButtonToRecord;
    private ChangeRecordButtonToPause changeRecordButtonToPause;
    private ChangeReplayButtonToReplay changeReplayButtonToReplay;
    private ChangeReplayButtonToPause changeReplayButtonToPause;

    private TextView playPauseTextViewBtn;
    private AppCompatImageButton playPauseBtn;
    private TextView recordPauseTextViewBtn;
    private AppCompatImageButton recordPauseBtn;

    /**
     * Static, so a tap on any instance cancels the countdown that another instance started.
     */
    private static CountDownTimer countDownTimer = null;
    private String outputFileName;

    public SoundStreamRecorder(boolean isDark) {

    }

    public void setChangeReplayButtonToPause(ChangeReplayButtonToPause changeReplayButtonToPause) {
        this.changeReplayButtonToPause = changeReplayButtonToPause;
    }

    public void setChangeReplayButtonToReplay(ChangeReplayButtonToReplay changeReplayButtonToReplay) {
        this.changeReplayButtonToReplay = changeReplayButtonToReplay;
    }

    public void setChangeRecordButtonToRecord(ChangeRecordButtonToRecord changeRecordButtonToRecord) {
        this.changeRecordButtonToRecord = changeRecordButtonToRecord;
    }

    public void setChangeRecordButtonToPause(ChangeRecordButtonToPause changeRecordButtonToPause) {
        this.changeRecordButtonToPause = changeRecordButtonToPause;
    }

    /**
     * A tap while recording always stops the current recording. Example: while a.raw is recording,
     * a tap with a.raw only stops it; a tap with b.raw stops a.raw and then goes on to record
     * b.raw. If voiceLength is not null, it is passed to Util.countDownTimer with a callback that
     * stops recording and clears the flag.
     */
    public void recordOrPause(AppCompatImageButton recordPauseBtn, TextView recordPauseTextViewBtn, Long voiceLength, String outputFile) {
        if (isRecording) {
            if (countDownTimer != null)
                countDownTimer.cancel();

            stopRecord();
            isRecording = false;

            if (Objects.equals(outputFile, getOutputFile()))
                return;
        }

        if (voiceLength != null)
            countDownTimer = Util.countDownTimer(voiceLength, () -> {
                stopRecord();
                isRecording = false;
                return null;
            }).start();

        this.recordPauseBtn = recordPauseBtn;
        this.recordPauseTextViewBtn = recordPauseTextViewBtn;
        outputFileName = outputFile;

        // Both permissions are required; if either is missing, they are requested and this tap
        // only shows a toast with the outcome, without starting a recording.
        boolean isGranted = MainActivity.getInstance().getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && MainActivity.getInstance().getRxPermissions().isGranted(Manifest.permission.RECORD_AUDIO);

        if (!isGranted) {
            MainActivity.getInstance().getRxPermissions()
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            Toast.makeText(MainActivity.getInstance().getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MainActivity.getInstance().getApplicationContext(), "Permission not granted", Toast.LENGTH_SHORT).show();
                        }
                    }, Throwable::printStackTrace);
        } else {
            startRecord();
            // Set after startRecord returns, and only when it opened the output file; a failure
            // there leaves the flag false.
            isRecording = fileOutputStream != null;
        }
    }

    private void startRecord() {
        try {
            // outputFileName must contain a '/': the directory is the text before the last one, so
            // rec/take1.raw gives rec.
            File parentFile = new File(outputFileName.substring(0, outputFileName.lastIndexOf('/')));
            if (!parentFile.exists())
                try {
                    parentFile.mkdirs();
                } catch (Throwable t) {
                    Timber.e(t);
                }

            File file = new File(outputFileName);
            // An existing file is deleted so that the new recording starts empty.
            if (file.exists())
                try {
                    file.delete();
                } catch (Throwable t) {
                    Timber.e(t);
                }

            // The button turns to pause before the file is opened; if opening fails, the catch
            // below turns it back to record.
            recordButtonSetToPause();

            file.createNewFile();
            // recordOrPause reads this field after startRecord returns to decide whether recording
            // is on.
            fileOutputStream = new FileOutputStream(file);

            // The recorder calls onAudioData with each captured chunk, and the first size bytes of
            // data are appended to the file.
            streamAudioRecorder.start(new StreamAudioRecorder.AudioDataCallback() {
                @Override
                public void onAudioData(byte[] data, int size) {
                    // Guards against chunks that arrive after stopRecord has closed the stream and
                    // set it to null.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.write(data, 0, size);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError() {
                    // Posted to the record button so the toast and the flag change run on the UI
                    // thread.
                    recordPauseBtn.post(() -> {
                        Toast.makeText(MainActivity.getInstance().getApplicationContext(), "Record fail", Toast.LENGTH_SHORT).show();
                        isRecording = false;
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            recordButtonSetToRecord();
        }
    }

    /**
     * Sets the button back and stops the recorder, but leaves isRecording true. Callers must clear
     * it, as recordOrPause and its timer callback do.
     */
    public void stopRecord() {
        if (isRecording) {

            recordButtonSetToRecord();
            streamAudioRecorder.stop();
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                // Set to null so that late audio chunks are skipped rather than written to a
                // closed stream.
                fileOutputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getOutputFile() {
        return outputFileName;
    }


    /**
     * The button views are stored on every call, including the call that stops playback. If the
     * file does not exist, the button turns to comparing and straight back to compare.
     */
    public void playOrStop(AppCompatImageButton playPauseBtn, TextView playPauseTextViewBtn,String filePath, int bufferSize) {
        this.playPauseBtn = playPauseBtn;
        this.playPauseTextViewBtn = playPauseTextViewBtn;

        if (isPlaying) {
            streamAudioPlayer.release();
            isPlaying = false;
            compareButtonSetToCompare();
        } else {
            compareButtonSetToComparing();
            File file = new File(filePath);
            if (file.exists()) {
                isPlaying = true;
                // subscribeOn(Schedulers.io()) runs the read-and-play loop off the calling thread,
                // which is why the compare-button reset below goes through runOnUiThread or post.
                Observable
                        .just(file)
                        .subscribeOn(
                                Schedulers.io()
                        )
                        .subscribe(audioFile -> {
                            try {
                                streamAudioPlayer.init();
                                FileInputStream in = new FileInputStream(audioFile);
                                // Each read fills at most bufferSize bytes. Example: a 10000-byte
                                // file with a bufferSize of 4096 is played as chunks of 4096, 4096
                                // and 1808 bytes. The loop ends when read returns -1 at the end of
                                // the file, or 0 for a zero-length buffer.
                                byte[] buffer = new byte[bufferSize];
                                int len;
                                while ((len = in.read(buffer)) > 0) {
                                    streamAudioPlayer.play(buffer, len);
                                }
                                in.close();
                                streamAudioPlayer.release();
                                isPlaying = false;
                                compareButtonSetToCompare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                isPlaying = false;
                                compareButtonSetToCompare();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            isPlaying = false;
                            compareButtonSetToCompare();
                        });
            } else {
                isPlaying = false;
                compareButtonSetToCompare();
            }
        }
    }

    /**
     * Releases the player and stops the recorder whatever the flags say, then clears both shared
     * flags and closes the output file.
     */
    public void destroy() {
        try {
            streamAudioPlayer.release();
            streamAudioRecorder.stop();
            isPlaying = false;
            isRecording = false;
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            fileOutputStream = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When a callback is set, it is posted to recordPauseBtn, so that view must be non-null;
     * otherwise the views are changed directly on the calling thread.
     */
    private void recordButtonSetToPause() {
        if (changeRecordButtonToPause != null)
            recordPauseBtn.post(() -> changeRecordButtonToPause.change());
        else {
            if (recordPauseBtn != null) {
                recordPauseBtn.setImageResource(R.drawable.ic_pause_white_24dp);
                recordPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            if (recordPauseTextViewBtn != null)
                recordPauseTextViewBtn.setText("PAUSE");
        }
    }

    /**
     * Called both from the UI thread and from the timer callback, so a set callback is posted to
     * the button view rather than run directly.
     */
    private void recordButtonSetToRecord() {
        if (changeRecordButtonToRecord != null)
            recordPauseBtn.post(() -> changeRecordButtonToRecord.change());
        else {
            if (recordPauseBtn != null) {
                recordPauseBtn.setImageResource(R.drawable.ic_fiber_manual_record_white_24dp);
                recordPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            if (recordPauseTextViewBtn != null)
                recordPauseTextViewBtn.setText("RECORD");
        }
    }

    /**
     * Runs at the end of playback on the io thread, so the built-in change goes through
     * runOnUiThread, and a set callback is posted to playPauseBtn.
     */
    private void compareButtonSetToCompare() {
        if (changeReplayButtonToReplay != null)
            playPauseBtn.post(() -> changeReplayButtonToReplay.change());
        else {
            if (playPauseBtn != null) {
                MainActivity.getInstance().runOnUiThread(() -> {
                    playPauseBtn.setImageResource(R.drawable.ic_replay_white_24dp);
                    playPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                });
            }

            if (playPauseTextViewBtn != null)
                MainActivity.getInstance().runOnUiThread(() -> playPauseTextViewBtn.setText("COMPARE"));
        }
    }

    /**
     * Called from playOrStop on the caller's thread, so the built-in change sets the views
     * directly, while a set callback still goes through runOnUiThread.
     */
    private void compareButtonSetToComparing() {
        if (changeReplayButtonToPause != null)
            MainActivity.getInstance().runOnUiThread(() -> changeReplayButtonToPause.change());
        else {
            if (playPauseBtn != null) {
                playPauseBtn.setImageResource(R.drawable.ic_pause_white_24dp);
                playPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            if (playPauseTextViewBtn != null)
                playPauseTextViewBtn.setText("COMPARING");
        }
    }

    /**
     * Gives the passed views the comparing look without storing them and without using the
     * ChangeReplayButtonToPause callback.
     */
    public void compareButtonSetToComparing(AppCompatImageButton playPauseBtn, AppCompatTextView playPauseTextViewBtn) {
        if (playPauseBtn != null) {
            playPauseBtn.setImageResource(R.drawable.ic_pause_white_24dp);
            playPauseBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        if (playPauseTextViewBtn != null)
            playPauseTextViewBtn.setText("COMPARING");
    }

    /**
     * When set, each of these callbacks replaces the built-in change for its button; they run
     * through a post to the button view or through runOnUiThread.
     */
    public interface ChangeReplayButtonToReplay {
        void change();
    }

    public interface ChangeRecordButtonToRecord {
        void change();
    }

    public interface ChangeRecordButtonToPause {
        void change();
    }

    public interface ChangeReplayButtonToPause {
        void change();
    }
}
