/*
 * Describes an audio stream with four integer codes: format, sample rate, sample width and channel
 * layout. Each field holds one of the constant indices above, not a raw value, so a rate of 48000
 * Hz is stored as AUDIO_SAMPLE_RATE_48000, which is 3. Neither the setters nor the constructor
 * check the range, so any int is accepted.
 */
package com.aliyun.iotx.linkvisualipc.video;

public class AudioStreamParams {
    // audio format
    public static final int AUDIO_FORMAT_PCM = 0;
    public static final int AUDIO_FORMAT_G711A = 1;
    public static final int AUDIO_FORMAT_AAC = 2;

    // audio sample rate
    public static final int AUDIO_SAMPLE_RATE_96000 = 0;
    /**
     * The indices rise from 0 for 96000 Hz to 12 for 7350 Hz, so a larger index means a lower
     * rate.
     */
    public static final int AUDIO_SAMPLE_RATE_88200 = 1;
    public static final int AUDIO_SAMPLE_RATE_64000 = 2;
    public static final int AUDIO_SAMPLE_RATE_48000 = 3;
    public static final int AUDIO_SAMPLE_RATE_44100 = 4;
    public static final int AUDIO_SAMPLE_RATE_32000 = 5;
    public static final int AUDIO_SAMPLE_RATE_24000 = 6;
    public static final int AUDIO_SAMPLE_RATE_22050 = 7;
    public static final int AUDIO_SAMPLE_RATE_16000 = 8;
    public static final int AUDIO_SAMPLE_RATE_12000 = 9;
    public static final int AUDIO_SAMPLE_RATE_11025 = 10;
    public static final int AUDIO_SAMPLE_RATE_8000 = 11;
    public static final int AUDIO_SAMPLE_RATE_7350 = 12;

    // audio channel
    public static final int AUDIO_CHANNEL_MONO = 0;
    public static final int AUDIO_CHANNEL_STEREO = 1;

    // audio encoding
    public static final int AUDIO_ENCODING_8BIT = 0;
    public static final int AUDIO_ENCODING_16BIT = 1;

    private int audioFormat;
    private int audioSampleRate;
    private int audioEncoding;
    private int audioChannel;

    /**
     * All four fields stay at 0, which reads as PCM, 96000 Hz, 8-bit and mono.
     */
    public AudioStreamParams() {
    }

    /**
     * Encoding comes before channel here, the reverse of the order of the constant groups above.
     */
    public AudioStreamParams(int audioFormat, int audioSampleRate, int audioEncoding, int audioChannel) {
        this.audioFormat = audioFormat;
        this.audioSampleRate = audioSampleRate;
        this.audioEncoding = audioEncoding;
        this.audioChannel = audioChannel;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public int getAudioEncoding() {
        return audioEncoding;
    }

    public void setAudioEncoding(int audioEncoding) {
        this.audioEncoding = audioEncoding;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    @Override
    public String toString() {
        // Prints the raw index codes. For example, a 16 kHz, 16-bit, stereo AAC stream prints
        // audioFormat=2, audioSampleRate=8, audioEncoding=1, audioChannel=1.
        return "AudioStreamParams{" +
                "audioFormat=" + audioFormat +
                ", audioSampleRate=" + audioSampleRate +
                ", audioEncoding=" + audioEncoding +
                ", audioChannel=" + audioChannel +
                '}';
    }
}
