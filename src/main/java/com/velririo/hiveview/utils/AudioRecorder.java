/*
 * Records the microphone as 8 kHz mono 16-bit PCM into a fixed file on a background thread, and
 * plays a file back through an AudioTrack in stream mode. startRecording starts the recorder, sets
 * the shared volatile flag and starts the thread that writes buffers until the flag drops.
 * stopRecording clears the flag, waits for that thread, and then stops, releases and nulls the
 * recorder. The next startRecording therefore builds a fresh recorder.
 */
package com.velririo.hiveview.utils;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import com.velririo.hiveview.HiVeViewApplication;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {

    private static final int RECORDER_SAMPLERATE = 8000; // 录音采样率
    private static final int RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO; // 录音声道数
    private static final int RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT; // 录音数据格式
    /**
     * This is the smallest buffer the platform allows for this format. The recorder and the player
     * both use it, and each read asks for one buffer of this size.
     */
    private int bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING); // 录音缓冲区大小
    private AudioRecord audioRecorder;//录音类,用于从音频各种采集音频信号
    private Thread recordingThread;//录音线程
    /**
     * This flag is shared between the caller's thread and the recording thread. It is volatile so
     * the write loop sees the change made by stopRecording.
     */
    public volatile boolean isRecording = false;//正在录音的标记
    private AudioTrack audioTrack; // 音频输出类,用于播放从各种采集的音频信号
    public String filePath;

    public AudioRecorder() {

        // 初始化音频录制器
        audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize);

        // 初始化音频播放器
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, RECORDER_SAMPLERATE, AudioFormat.CHANNEL_OUT_MONO, RECORDER_AUDIO_ENCODING, bufferSize, AudioTrack.MODE_STREAM);
    }

    public void startRecording() {
        // stopRecording nulls the recorder after release, so a second recording is set up again
        // here.
        if (audioRecorder == null){
            audioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING, bufferSize);
        }
        audioRecorder.startRecording();
        isRecording = true;
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeAudioDataToFile();
            }
        });
        recordingThread.start();
    }

    public void stopRecording() {
        // The flag is cleared and the thread joined before stop and release, so the loop ends its
        // last read before the recorder is released.
        isRecording = false;
        if (recordingThread != null) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder.release();
            audioRecorder = null;
            recordingThread = null;
        }
    }

    //将录音数据写入指定文件
    private void writeAudioDataToFile() {
        if (bufferSize == 0){
            bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE, RECORDER_CHANNELS, RECORDER_AUDIO_ENCODING);
        }
        byte[] audioData = new byte[bufferSize];

        // Above Android 10 the file goes into the app's own external directory; older versions
        // write at the external storage root. The name is fixed, so each recording overwrites the
        // last one, and filePath stays set for callers to pass to playRecordedAudio.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            filePath = HiVeViewApplication.getApp().getExternalFilesDir("sirenVoice") + "/recorded_audio.g711u";
        }else {
            filePath = Environment.getExternalStorageDirectory() + "/recorded_audio.g711u";
        }

        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(new File(filePath)))) {
            while (isRecording) {
                audioRecorder.read(audioData, 0, bufferSize);
                dos.write(audioData);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //从指定文件读取声音数据并播放
    public void playRecordedAudio(String filePath) {
        try {
            // 实例化AudioTrack
            if (audioTrack == null){
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, RECORDER_SAMPLERATE, AudioFormat.CHANNEL_OUT_MONO, RECORDER_AUDIO_ENCODING, bufferSize, AudioTrack.MODE_STREAM);
            }

            File file = new File(filePath);
            // The whole file is held in memory at once, sized by its length cast to int.
            byte[] audioData = new byte[(int) file.length()];
            try (FileInputStream fis = new FileInputStream(file)) {
                fis.read(audioData);
            }
            audioTrack.play();
            // In stream mode this write blocks until all bytes are handed to the track. The track
            // is kept open and reused by later calls.
            audioTrack.write(audioData, 0, audioData.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
