package com.velririo.hiveview.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * 媒体音量（STREAM_MUSIC）的读取与设置。
 */
public class SystemInfoUtil {

    public static int getMediaVolumeValue(Context context) {
        return audio(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMediaMaxVolumeValue(Context context) {
        return audio(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Sets the media volume, clamped to 0..max, without showing the system panel.
     */
    public static void setMediaVolume(Context context, int volume) {
        AudioManager audioManager = audio(context);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(volume, max)), 0);
    }

    /**
     * Shows the system volume panel for media, leaving the level as it is, so the user sees it
     * and can change it.
     */
    public static void adjustMediaVolume(Context context) {
        audio(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
    }

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
