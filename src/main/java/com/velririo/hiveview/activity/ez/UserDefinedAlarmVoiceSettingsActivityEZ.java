/*
 * Lets the user set a device's custom alarm sound in one of two ways: text turned into speech, or
 * a recorded clip. The adapter's pages call back through the interface methods here. For text,
 * synthesize records a pending action in afterSynthesis and asks the view model to write the
 * speech file. When the engine finishes, onSynthesized either plays the file or uploads it. upload
 * Base64-encodes the file and passes it, together with voiceType, to frmSetCustomAudio. Speech
 * work is refused until onInit reports success, which sets ttsReady.
 */
package com.velririo.hiveview.activity.ez;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseVmActivity;
import com.velririo.hiveview.R;
import com.velririo.hiveview.adapter.UserDefinedAlarmVoiceAdapter;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.activity.UserDefinedAlarmVoiceSettingsInterface;
import com.velririo.hiveview.databinding.ActivityUserDefinedAlarmVoiceSettingsEzBinding;
import com.velririo.hiveview.model.activity.ez.EZUserDefinedAlarmVoiceSettingsModel;

import java.io.File;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 自定义报警语音：第一页把文字合成为报警语音（试听、使用、恢复默认），第二页录一段语音后使用。
 * 使用时把音频文件连同播放方式（voiceType）交给设备，设为设备的报警声。
 */
public class UserDefinedAlarmVoiceSettingsActivityEZ
        extends BaseVmActivity<EZUserDefinedAlarmVoiceSettingsModel, ActivityUserDefinedAlarmVoiceSettingsEzBinding>
        implements UserDefinedAlarmVoiceSettingsInterface, TextToSpeech.OnInitListener {

    private static final String DEVICE = "DeviceInfoBean";
    private static final String ALARM_TYPE = "ALARM_TYPE";
    /** What to do once the speech engine has written the audio file. */
    private static final int AFTER_NONE = 0;
    private static final int AFTER_PLAY = 1;
    private static final int AFTER_USE = 2;

    private final String[] titles = new String[]{"文字转语音", "录音"};
    private DeviceInfoBean deviceInfoBean;
    private int alarmType;
    /** 1018 重复播放，1001 只播一次；默认选中第一项。 */
    private int voiceType = 1018;
    private boolean ttsReady = false;
    /**
     * Written on the speech engine's callback thread in onError and read on the UI thread, so it
     * is volatile. It holds one pending action at a time, and a new request replaces an older one.
     */
    private volatile int afterSynthesis = AFTER_NONE;
    private File uploadFile;
    private UserDefinedAlarmVoiceAdapter adapter;

    public static void startActivity(Context context, int alarmType, DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent(context, UserDefinedAlarmVoiceSettingsActivityEZ.class);
        intent.putExtra(ALARM_TYPE, alarmType);
        intent.putExtra(DEVICE, deviceInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        deviceInfoBean = (DeviceInfoBean) getIntent().getSerializableExtra(DEVICE);
        // alarmType defaults to 1 when the extra is absent.
        alarmType = getIntent().getIntExtra(ALARM_TYPE, 1);
        // The file must exist before the speech engine writes the first preset into it.
        viewModel.createFile(this);
        // If the view model could not create the audio file, the speech engine is never started.
        // ttsReady then stays false, and every text action shows the "unavailable" toast.
        if (viewModel.audioFile != null) {
            viewModel.initTextToSpeech(this, this);
        }
    }

    @Override
    protected void initWidget() {
        binding.toolbar.setTitle("自定义报警语音");
        // Without a device there is nothing to configure, so the screen closes before the adapter
        // and indicator are built. adapter then stays null.
        if (deviceInfoBean == null) {
            ToastUtils.showShort("没有设备数据");
            finish();
            return;
        }
        adapter = new UserDefinedAlarmVoiceAdapter(this, deviceInfoBean, this);
        binding.commonViewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @Override
    protected void initClick() {
        binding.toolbar.setOnLeftClickListener(view -> finish());
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.color_UNSELECTED));
                titleView.setSelectedColor(getResources().getColor(R.color.color_THESELECTED));
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                // A tap on a title moves the pager. ViewPagerHelper.bind below syncs pager
                // scrolling back to the indicator.
                titleView.setOnClickListener(view -> binding.commonViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.color_UNDERLINE));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.commonViewPager);
    }

    @Override
    public void onInit(int status) {
        // The progress listener is attached only on success. The view model receives the status in
        // either case.
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true;
            viewModel.textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    // Progress callbacks arrive off the UI thread, so playback or upload is posted
                    // to the UI thread.
                    runOnUiThread(() -> onSynthesized());
                }

                @Override
                public void onError(String utteranceId) {
                    // A failed synthesis drops the pending action, so neither play nor upload
                    // follows.
                    afterSynthesis = AFTER_NONE;
                }
            });
        }
        viewModel.onInit(this, status);
    }

    private void onSynthesized() {
        // The action is read and cleared before acting, so a later completion without a new
        // request does nothing.
        int action = afterSynthesis;
        afterSynthesis = AFTER_NONE;
        if (action == AFTER_PLAY) {
            viewModel.playRecording();
        } else if (action == AFTER_USE) {
            upload(viewModel.audioFile);
        }
    }

    /** Writes the text into the audio file, then runs the given action. */
    private boolean synthesize(String content, int then) {
        // An empty text is rejected before readiness is checked, so its toast wins when both
        // apply. Callers ignore the boolean.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入报警语音内容");
            return false;
        }
        if (!ttsReady) {
            ToastUtils.showShort("语音合成不可用");
            return false;
        }
        afterSynthesis = then;
        viewModel.generateAndPlayAudio(content);
        return true;
    }

    /**
     * The app has no storage service for alarm voices, so the sound itself goes to the device,
     * Base64-encoded, where the device calls take the uploaded audio.
     */
    private void upload(File file) {
        // Kept so uploadFileSucceed can pass the same file along with the encoded data.
        uploadFile = file;
        // NO_WRAP keeps the Base64 text on one line with no newline characters.
        uploadFileSucceed(Base64.encodeToString(FileIOUtils.readFile2BytesByStream(file), Base64.NO_WRAP));
    }

    @Override
    public void popupWindow() {
        if (!ttsReady) {
            ToastUtils.showShort("语音合成不可用");
            return;
        }
        // The popup is opened only once the speech engine is ready.
        viewModel.popupWindow(this, getLifecycle(), this);
    }

    @Override
    public void selectTitleValue(int item_show_id) {
        // The choice lives in the view model, where getSelectIndex reads it back. The adapter is
        // updated only if it was built.
        viewModel.selectIndex = item_show_id;
        if (adapter != null) {
            adapter.setSelectTitleIndex(item_show_id);
        }
    }

    @Override
    public void voiceType(int item_show_id) {
        Log.d(TAG, "voiceType:" + item_show_id);
        // Whatever value the page reports replaces the default of 1018.
        voiceType = item_show_id;
    }

    @Override
    public void restoreDefaultSettings() {
        viewModel.alertDialog(this, deviceInfoBean);
    }

    @Override
    public void testSpeech(String content) {
        synthesize(content, AFTER_PLAY);
    }

    @Override
    public void generateAndPlayAudio(String content) {
        // Unlike synthesize, this neither checks with a toast nor sets a pending action. Any
        // action left over from an earlier request still runs when this synthesis finishes.
        if (ttsReady && !TextUtils.isEmpty(content)) {
            viewModel.generateAndPlayAudio(content);
        }
    }

    @Override
    public void useTranscribe(String content) {
        // content is treated as a file path. A missing path or a zero-length file means nothing
        // was recorded yet.
        File file = new File(content);
        if (!file.isFile() || file.length() == 0) {
            ToastUtils.showShort("请先录音");
            return;
        }
        upload(file);
    }

    @Override
    public void uploadFileSucceed(String objectKey) {
        Log.d(TAG, "uploadFileSucceed:" + objectKey + ",voiceType:" + voiceType);
        // Here objectKey is the Base64 text built in upload, not a storage key.
        viewModel.frmSetCustomAudio(voiceType, objectKey, deviceInfoBean, uploadFile);
    }

    @Override
    public void setCustomAudio(String filePath) {
        // The argument is synthesized as text. For example, with "有人闯入" afterSynthesis becomes 2
        // (AFTER_USE). After the file is written, onDone leads to onSynthesized, which uploads
        // viewModel.audioFile, and frmSetCustomAudio receives voiceType 1018 unless the user
        // picked another type.
        synthesize(filePath, AFTER_USE);
    }

    @Override
    public void playRecording() {
        viewModel.playRecording();
    }

    @Override
    public int getSelectIndex() {
        return viewModel.selectIndex;
    }

    @Override
    public String getAudioFilePath() {
        return viewModel.audioFilePath;
    }

    @Override
    protected void onDestroy() {
        // View model resources are released before the base class tears the activity down.
        viewModel.release();
        super.onDestroy();
    }
}
