/*
 * Stand-in for the sound-wave player that hands Wi-Fi details to a camera: play(text) plays the
 * text as 16 kHz PCM tones (one 50 ms tone per 4 bits, 1-4 kHz) through an AudioTrack; once the
 * whole text has sounded, the pairing cameras of standin.Cameras have heard it and the payload
 * "s:<ssid><|>p:<password><|>r:<region>" puts them on that network, and each keeps the password it
 * heard. stop()/stopAudio() end the sound before that.
 */
package com.libra.jzwave;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

import standin.Cameras;

public class JzwavePlayer {
    private static final int RATE = 16000;
    private static final int TONE_SAMPLES = RATE / 20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AudioTrack track;
    private Runnable heard;

    public void play(final String text) {
        stop();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        short[] pcm = new short[bytes.length * 2 * TONE_SAMPLES];
        int i = 0;
        for (byte b : bytes) {
            for (int nibble : new int[] {(b >> 4) & 0xf, b & 0xf}) {
                double step = 2 * Math.PI * (1000 + nibble * 200) / RATE;
                for (int s = 0; s < TONE_SAMPLES; s++) {
                    pcm[i++] = (short) (Math.sin(step * s) * 12000);
                }
            }
        }
        try {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length * 2, 2), AudioTrack.MODE_STATIC);
            track.write(pcm, 0, pcm.length);
            track.play();
        } catch (RuntimeException e) {
            track = null;
        }
        heard = () -> heard(text);
        main.postDelayed(heard, pcm.length * 1000L / RATE);
    }

    public void stopAudio() {
        if (heard != null) {
            main.removeCallbacks(heard);
            heard = null;
        }
        if (track != null) {
            try {
                track.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
        }
    }

    public void stop() {
        stopAudio();
        if (track != null) {
            track.release();
            track = null;
        }
    }

    private void heard(String text) {
        heard = null;
        String ssid = null;
        String password = null;
        for (String field : text.split("<\\|>")) {
            if (field.startsWith("s:")) {
                ssid = field.substring(2);
            } else if (field.startsWith("p:")) {
                password = field.substring(2);
            }
        }
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        for (Cameras.Camera camera : Cameras.all()) {
            if (camera.pairing) {
                camera.joinNetwork(ssid, null);
                camera.wifiPassword = password;
            }
        }
    }
}
