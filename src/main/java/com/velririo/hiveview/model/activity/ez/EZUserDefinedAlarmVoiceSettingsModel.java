/*
 * Backs a screen for choosing and uploading a custom alarm voice. A TextToSpeech engine made by
 * initTextToSpeech speaks a preset phrase from Constant.GIVE_AN_ALERT into audioFile, which
 * createFile must have set first, and playRecording plays that file with MediaPlayer.
 * frmSetCustomAudio sends an uploaded URL to the device. It goes through setCustomAudio when
 * isGunBall() is true, and otherwise as a JSON payload with the file's MD5 through
 * restoreDefaultSettings, which alertDialog also calls with mode 2. The fields audioFile,
 * audioFilePath, textToSpeech, selectIndex and play hold the state these calls share.
 */
package com.velririo.hiveview.model.activity.ez;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iotx.linkvisual.IPCManager;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.activity.UserDefinedAlarmVoiceSettingsInterface;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.MD5Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;

public class EZUserDefinedAlarmVoiceSettingsModel extends BaseViewModel {

    /**
     * audioFile and audioFilePath are set together by createFile and stay null until it succeeds.
     * generateAndPlayAudio writes to audioFile and playRecording reads audioFilePath.
     */
    public File audioFile;
    public String audioFilePath;
    public TextToSpeech textToSpeech;
    /**
     * Index into Constant.GIVE_AN_ALERT that onInit uses for the first phrase it speaks; it starts
     * at 0.
     */
    public int selectIndex = 0;
    private static final String FILE_NAME = "recording.g711u";
    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * createFile 方法：尝试在外部存储的 sirenVoice 目录下创建文件。首先检查外部存储是否可用，然后获取 sirenVoice 目录，并在其中创建 FILE_NAME 文件。
     */
    public void createFile(Context context) {
        if (isExternalStorageWritable()) {
            File dir = null;
            //SDK >29
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                dir = new File(context.getExternalFilesDir("sirenVoice"), "sirenVoice");
            } else {
                dir = new File(Environment.getExternalStorageDirectory(), "sirenVoice");
            }
            Log.d(TAG, "createFile:" + dir.getPath());
            File file = new File(dir, FILE_NAME);
            File parentFile = file.getParentFile();
            // If the folder cannot be made, the method returns without a message and leaves
            // audioFile and audioFilePath as they were.
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    return;
                }
            }
            try {
                // createNewFile returns false when the file already exists, and that is not
                // treated as a failure. The fields are set either way, so an earlier recording's
                // file is reused.
                file.createNewFile();
                audioFile = file;
                audioFilePath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("MainActivity2", "文件创建失败2：" + e.getMessage());
            }
        } else {
            Toast.makeText(context, "外部存储不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the status passed to the OnInitListener. On success it sets Chinese and at once speaks
     * the phrase at selectIndex, so selectIndex must be a valid index into GIVE_AN_ALERT and
     * audioFile must already be set.
     */
    public void onInit(Context mContext, int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.CHINA);
            generateAndPlayAudio(Constant.GIVE_AN_ALERT[selectIndex]);
        } else {
            Toast.makeText(mContext, "TextToSpeech初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void initTextToSpeech(Context mContext, TextToSpeech.OnInitListener listener) {
        // The engine starts up asynchronously and reports back through the listener. Pitch 1.0 is
        // normal pitch, and rate 1.5 is one and a half times normal speed.
        textToSpeech = new TextToSpeech(mContext, listener);
        textToSpeech.setPitch(1.0f);  // 音调
        textToSpeech.setSpeechRate(1.5f); // 语速
    }


    // 生成音频文件
    public void generateAndPlayAudio(String text) {
        try {
            // 生成音频文件
            FileOutputStream outputStream = new FileOutputStream(audioFile);
            // synthesizeToFile queues the work and returns at once. The file is complete only when
            // the engine finishes the utterance tagged "audioFileId", and nothing here plays it.
            textToSpeech.synthesizeToFile(text, null, audioFile, "audioFileId");
            // 关闭输出流
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops playback from overlapping. It is set before prepare and cleared either on completion
     * or when an IOException occurs.
     */
    private boolean play = false;//true表示播放，flase 表示停止

    // 播放音频录音文件
    public void playRecording() {
        Log.d(TAG, "playRecording:" + play);
        if (!play) {
            // A new MediaPlayer is made for each call and released either in the completion
            // listener or in the catch block.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                play = true;
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(TAG, "onCompletion:" + play);
                        play = false;
                        mp.release();
                    }
                });
                // prepare blocks until the file is ready, so start runs only on a prepared player.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                play = false;
                mediaPlayer.release();
                e.printStackTrace();
            }
        }

    }

    // 在 Activity 销毁时释放 TextToSpeech 资源
    public void release() {
        // Does nothing if initTextToSpeech was never called. After shutdown the engine cannot be
        // used again, so a fresh one needs another initTextToSpeech.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    public void popupWindow(Context mContext, Lifecycle lifecycle, UserDefinedAlarmVoiceSettingsInterface settingsInterface) {
        // Opens a bottom list of GIVE_AN_ALERT entries. Picking one speaks that text into
        // audioFile and reports its position through selectTitleValue. isDestroyOnDismiss(false)
        // keeps the popup instance after it closes, and customHostLifecycle ties it to the given
        // lifecycle.
        new XPopup.Builder(mContext)
                .isDarkTheme(true)
                .hasShadowBg(false)
                .customHostLifecycle(lifecycle)
                .moveUpToKeyboard(false)
                .hasStatusBarShadow(true).isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(mContext, 15))
                .popupHeight(XPopupUtils.dp2px(mContext, 350))
                .asBottomList(
                        "请选择一项",
                        Constant.GIVE_AN_ALERT, (position, text) -> {
                            generateAndPlayAudio(text);
                            settingsInterface.selectTitleValue(position);
                        })
                .show();
    }

    /**
     * 获取文件的MD5值
     *
     * @param file
     */
    public static String getFileMD5(File file) {
        // Returns an empty string, never null, when the file is null, missing or a directory, and
        // also when reading or hashing throws.
        if (file == null || !file.isFile()) {
            return "";
        }

        byte[] buffer = new byte[1024];
        MessageDigest digest;
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            // Reads 1024-byte chunks, so the whole file is never held in memory.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();

            byte[] result = digest.digest();
            return bytesToHexString(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将字节数组转换为十六进制
     *
     * @param src
     * @return
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input gives an empty string.
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            // The 0xFF mask turns a signed byte into 0..255. For example, byte -1 becomes 255 and
            // hex "ff", and 10 becomes "a" and gets a leading 0 to make "0a"; the uppercased
            // result for those two bytes is "FF0A".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString().toUpperCase();
    }

    /**
     * Unlike getFileMD5, this takes a path, reads 8192-byte chunks, writes lowercase hex, and
     * returns null rather than an empty string when it fails.
     */
    public String calculateMD5(String filePath) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = fis.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            fis.close();
            StringBuilder sb = new StringBuilder();
            byte[] digest = md.digest();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置自定义语音
     *
     * @param selectIndex 语音类型
     */
    public void frmSetCustomAudio(int selectIndex, String url, DeviceInfoBean deviceInfoBean, File file) {
        Log.d(TAG, "frmSetCustomAudio_url:" + url);
        Log.d(TAG, "frmSetCustomAudio:" + deviceInfoBean);
        // Only facility type EZ sends anything; AJ, JG and every other type do nothing.
        if ("EZ".equals(deviceInfoBean.getFacilityType())) {
            Log.d(TAG, "frmSetCustomAudio_isGunBall:" + deviceInfoBean.isGunBall());
            if (deviceInfoBean.isGunBall()) {
                // This path sends selectIndex and url directly. Success needs both a true callback
                // flag and a "code" of 200 in the JSON text of o.
                IPCManager.getInstance().getDevice(deviceInfoBean.getIotId()).setCustomAudio(selectIndex, url, new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        Log.d(TAG, "SetCustomAudio1:" + b);
                        Log.d(TAG, "SetCustomAudio2:" + o);
                        // A null o, text that is not JSON, or a missing "code" (read as 0) all end
                        // in the failure toast.
                        try {
                            if (b && JSONObject.parseObject(o.toString()).getIntValue("code") == 200) {
                                ToastUtils.showLong("设置成功");
                            } else {
                                ToastUtils.showLong("设置失败");
                            }
                        } catch (RuntimeException runtimeException) {
                            ToastUtils.showLong("设置失败");
                            runtimeException.printStackTrace();
                        }
                    }
                });
            } else {
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                // This log line hashes the file with the class's own getFileMD5, while the payload
                // below uses MD5Util.getFileMD5.
                Log.d(TAG, "getFileMD5(path):" + getFileMD5(file));
                try {
                    // The payload goes to restoreDefaultSettings with mode 1: the uploaded URL in
                    // AudioData and the file hash in AudioDataMd5.
                    jsonObject.put("UploadType", 2);
                    jsonObject.put("AudioDataType", 1);
                    jsonObject.put("AudioData", url);
                    //录音文件的MD5值
                    jsonObject.put("AudioDataMd5", MD5Util.getFileMD5(file));
                    restoreDefaultSettings(deviceInfoBean, 1, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if ("AJ".equals(deviceInfoBean.getFacilityType())) {
            //AJ声光告警设备
        } else if ("JG".equals(deviceInfoBean.getFacilityType())) {
            //JG智能马灯设备

        }
    }

    /**
     * 设置设备报警语音（mode 2 为恢复默认）
     */
    public void restoreDefaultSettings(DeviceInfoBean deviceInfoBean, int mode, org.json.JSONObject data) {
        // Called with mode 1 and the upload payload by frmSetCustomAudio, and with mode 2 and an
        // empty object by alertDialog. The channel comes from getCh(), and a false result is only
        // logged.
        IPCManager.getInstance().getDevice(deviceInfoBean.getIotId())
                .frmIotSetCustomAudio(deviceInfoBean.getCh(), mode,
                        data, new IPanelCallback() {
                            @Override
                            public void onComplete(boolean b, Object o) {
                                Log.d(TAG, "SetCustomAudio_onComplete1:" + b);
                                Log.d(TAG, "SetCustomAudio_onComplete2:" + o.toString());
                                if (b) {
                                    ToastUtils.showLong("设置完成");
                                }
                            }
                        });
    }

    //上传文件名，使用秒级时间戳
    public String getUploadDevicePath() {
        // Seconds since the epoch, cast to int. For example, 1,700,000,000,123 ms gives
        // "g1700000000.g711", and two calls within the same second return the same name.
        return "g" + (int) (System.currentTimeMillis() / 1000) + ".g711";
    }

    public void alertDialog(Context context, DeviceInfoBean deviceInfoBean) {
        // Only the positive button does anything; the negative button has no listener and just
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否要恢复默认报警语音?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //恢复默认语音
                restoreDefaultSettings(deviceInfoBean, 2, new org.json.JSONObject());
            }
        });
        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
