/*
 * Preview toolbar actions: local and cloud screenshots and recordings, drive and share clicks, and
 * stopping MP4 recording with the triggering View.
 */
package com.velririo.hiveview.inter.activity;

import android.view.View;

public interface VideoPreviewInterface {
    void localScreenshot();//本地截屏

    void cloudScreenshot();//云截屏

    void cloudRecording();//云录屏

    void localRecording();//本地录屏

    void onClickDrive(boolean bool);

    void onClickShare();

    void stopRecordMp4(View view);
}
