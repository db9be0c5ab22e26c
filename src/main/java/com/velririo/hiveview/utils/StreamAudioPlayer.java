package com.velririo.hiveview.utils;

import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

/**
 * 播放一路 PCM 数据流（声波配网）。先 init，再多次 play，最后 release。
 */
public class StreamAudioPlayer {
    private static final String TAG = "StreamAudioPlayer";

    private static volatile StreamAudioPlayer instance;

    private AudioTrack audioTrack;

    private StreamAudioPlayer() {
    }

    public static StreamAudioPlayer getInstance() {
        if (instance == null) {
            synchronized (StreamAudioPlayer.class) {
                if (instance == null) {
                    instance = new StreamAudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Opens a streaming track for PCM of the given rate, AudioFormat channel mask and encoding,
     * with a buffer of at least bufferSize bytes, and starts it. A track still open is released
     * first.
     */
    public synchronized void init(int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
        release();
        int minSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        int size = Math.max(bufferSize, minSize);
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                    size, AudioTrack.MODE_STREAM);
            audioTrack.play();
        } catch (IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "init failed", e);
            audioTrack = null;
        }
    }

    /**
     * Writes length bytes of data to the track, blocking until they are queued. Does nothing
     * before init or after release.
     */
    public synchronized void play(byte[] data, int length) {
        if (audioTrack == null || data == null) {
            return;
        }
        int written = audioTrack.write(data, 0, Math.min(length, data.length));
        if (written < 0) {
            Log.e(TAG, "write failed: " + written);
        }
    }

    /**
     * Stops and frees the track; play does nothing until the next init.
     */
    public synchronized void release() {
        if (audioTrack == null) {
            return;
        }
        try {
            audioTrack.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stop: " + e.getMessage());
        }
        audioTrack.release();
        audioTrack = null;
    }
}
