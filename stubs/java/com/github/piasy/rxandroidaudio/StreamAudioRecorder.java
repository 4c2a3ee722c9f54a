// Stand-in for RxAndroidAudio's StreamAudioRecorder (the library is not served): records from the
// microphone through AudioRecord (44.1 kHz, mono, 16-bit PCM) on its own thread and hands each
// chunk read to the callback until stop().
package com.github.piasy.rxandroidaudio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

public final class StreamAudioRecorder {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final StreamAudioRecorder INSTANCE = new StreamAudioRecorder();

    /**
     * The thread of the running recording, or null; a thread stopped and replaced quits at once.
     */
    private volatile Thread recordingThread;

    private StreamAudioRecorder() {
    }

    public static StreamAudioRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, and records nothing, when a recording is already running.
     */
    public synchronized boolean start(AudioDataCallback callback) {
        if (recordingThread != null) {
            return false;
        }
        recordingThread = new Thread(() -> record(callback), "StreamAudioRecorder");
        recordingThread.start();
        return true;
    }

    public synchronized void stop() {
        recordingThread = null;
    }

    private void record(AudioDataCallback callback) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        AudioRecord audioRecord = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (recordingThread == Thread.currentThread()) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IllegalStateException("AudioRecord.read failed: " + read);
                }
                callback.onAudioData(buffer, read);
            }
        } catch (RuntimeException e) {
            synchronized (this) {
                if (recordingThread == Thread.currentThread()) {
                    recordingThread = null;
                }
            }
            callback.onError();
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }

    public interface AudioDataCallback {
        void onAudioData(byte[] data, int size);

        void onError();
    }
}
