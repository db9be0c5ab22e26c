/*
 * Actions of a custom alarm-voice settings screen: choosing title and voice type, text-to-speech
 * testing, recording playback, uploading a custom audio file, and reporting the selected index and
 * audio path.
 */
package com.velririo.hiveview.connector.activity;

public interface UserDefinedAlarmVoiceSettingsInterface {
    void popupWindow();
    void selectTitleValue(int item_show_id);
    void voiceType(int item_show_id);
    void restoreDefaultSettings();
    void testSpeech(String content);
    void generateAndPlayAudio(String content);
    void useTranscribe(String content);
    void uploadFileSucceed(String objectKey);
    void setCustomAudio(String filePath);
    void playRecording();
    int getSelectIndex();
    String getAudioFilePath();

}
