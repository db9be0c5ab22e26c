/*
 * Stand-in for the sound-wave encoder used to hand Wi-Fi details to a camera: Start encodes the
 * bytes as 16 kHz mono 16-bit PCM tones (one 50 ms tone per 4 bits, 1-4 kHz), GetPcm hands the
 * PCM out in GetOutPcmSize chunks and null at the end of a pass. A full pass is heard by the
 * pairing cameras of standin.Cameras: the payload "S:<ssid>;P:<password>;C:<code>;" puts them on
 * that network with that pairing code.
 */
package com.sj.soundwave;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.Cameras;

public final class CwSoundwaveCtrl {
    private static final int RATE = 16000;
    private static final int TONE_SAMPLES = RATE / 20;
    private static final int CHUNK = 3200;
    private static final Map<Long, Wave> WAVES = new HashMap<>();
    private static long nextHandle = 1;

    private static final class Wave {
        final byte[] payload;
        final byte[] pcm;
        int offset;

        Wave(byte[] payload, byte[] pcm) {
            this.payload = payload;
            this.pcm = pcm;
        }
    }

    private CwSoundwaveCtrl() {
    }

    public static synchronized void init() {
        WAVES.clear();
    }

    public static synchronized long Start(byte[] data, int length) {
        byte[] payload = new byte[Math.max(0, Math.min(length, data.length))];
        System.arraycopy(data, 0, payload, 0, payload.length);
        byte[] pcm = new byte[payload.length * 2 * TONE_SAMPLES * 2];
        int i = 0;
        for (byte b : payload) {
            for (int nibble : new int[] {(b >> 4) & 0xf, b & 0xf}) {
                double step = 2 * Math.PI * (1000 + nibble * 200) / RATE;
                for (int s = 0; s < TONE_SAMPLES; s++) {
                    short v = (short) (Math.sin(step * s) * 12000);
                    pcm[i++] = (byte) v;
                    pcm[i++] = (byte) (v >> 8);
                }
            }
        }
        long handle = nextHandle++;
        WAVES.put(handle, new Wave(payload, pcm));
        return handle;
    }

    public static synchronized long GetOutPcmSize(long handle) {
        return CHUNK;
    }

    public static synchronized byte[] GetPcm(long handle) {
        Wave wave = WAVES.get(handle);
        if (wave == null || wave.offset >= wave.pcm.length) {
            return null;
        }
        int n = Math.min(CHUNK, wave.pcm.length - wave.offset);
        byte[] chunk = new byte[n];
        System.arraycopy(wave.pcm, wave.offset, chunk, 0, n);
        wave.offset += n;
        if (wave.offset >= wave.pcm.length) {
            final String text = new String(wave.payload, StandardCharsets.UTF_8);
            new Handler(Looper.getMainLooper()).post(() -> heard(text));
        }
        return chunk;
    }

    public static synchronized void Reset(long handle) {
        Wave wave = WAVES.get(handle);
        if (wave != null) {
            wave.offset = 0;
        }
    }

    public static synchronized void Stop(long handle) {
        WAVES.remove(handle);
    }

    private static void heard(String text) {
        String ssid = null;
        String code = null;
        for (String field : text.replace("\0", "").split(";")) {
            if (field.startsWith("S:")) {
                ssid = field.substring(2);
            } else if (field.startsWith("C:")) {
                code = field.substring(2);
            }
        }
        if (ssid == null || ssid.isEmpty()) {
            return;
        }
        for (Cameras.Camera camera : Cameras.all()) {
            if (camera.pairing) {
                camera.joinNetwork(ssid, code);
            }
        }
    }
}
