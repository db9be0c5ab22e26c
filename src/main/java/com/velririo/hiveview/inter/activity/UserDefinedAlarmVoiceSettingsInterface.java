/*
 * Contract for a custom alarm-voice screen: generate audio from text, play it, return its file
 * path, test sending, and set or read a selected index.
 */
package com.velririo.hiveview.inter.activity;

public interface UserDefinedAlarmVoiceSettingsInterface {
    /**
     * 语音转化为音频文件
     */
    void generateAndPlayAudio(String content);

    /**
     * 播放音频文件
     */
    void playRecording();

    /**
     * 返回生成的音频地址
     */
    String getAudioFilePath();

    /**
     * 测试下发
     */
    void testSpeech();

    void selectTitleValue(int selectIndex);
    void popupWindow();
    int getSelectIndex();
}
