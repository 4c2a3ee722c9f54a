// Stand-in for RxAndroidAudio's StreamAudioPlayer (the library is not served): plays PCM chunks
// (44.1 kHz, mono, 16-bit, as StreamAudioRecorder records them) through a streaming AudioTrack.
package com.github.piasy.rxandroidaudio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class StreamAudioPlayer {
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_OUT_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final StreamAudioPlayer INSTANCE = new StreamAudioPlayer();

    private AudioTrack audioTrack;

    private StreamAudioPlayer() {
    }

    public static StreamAudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        release();
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize,
                AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    /**
     * Blocks until the chunk is queued; returns false when the player is released or the write
     * fails.
     */
    public synchronized boolean play(byte[] data, int size) {
        return audioTrack != null && audioTrack.write(data, 0, size) == size;
    }

    public synchronized void release() {
        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
            }
            audioTrack.release();
            audioTrack = null;
        }
    }
}
