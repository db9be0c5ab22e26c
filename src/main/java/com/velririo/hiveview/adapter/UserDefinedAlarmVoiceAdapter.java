/*
 * Builds a two-page ViewPager for setting a device's alarm voice. Page 0 takes alarm text, either
 * a preset from Constant.GIVE_AN_ALERT or free input, and page 1 records a clip while its image is
 * held down. Both pages are inflated once in the constructor. Every tap, radio change and text
 * change is forwarded to the UserDefinedAlarmVoiceSettingsInterface passed in. The countdown
 * object calls back into onTick and onFinish, which update the page-1 time label and stop any
 * recording still running.
 */
package com.velririo.hiveview.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.velririo.hiveview.HiVeViewApplication;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.PeterTimeInterface;
import com.velririo.hiveview.connector.activity.UserDefinedAlarmVoiceSettingsInterface;
import com.velririo.hiveview.peterTime.BasePeterTime;
import com.velririo.hiveview.utils.AudioRecorder;
import com.velririo.hiveview.utils.Constant;

import java.util.ArrayList;

public class UserDefinedAlarmVoiceAdapter extends PagerAdapter implements View.OnClickListener, PeterTimeInterface {
    private final String TAG = "UserDefinedAlarmVoice";
    private Context mContext = null;
    private ArrayList<View> views = new ArrayList<>();

    /**
     * The length of this array is the page count, so it must stay equal to the number of views
     * added in initView.
     */
    private final String[] indicatorName = new String[]{"123", "456"};
    private UserDefinedAlarmVoiceSettingsInterface userDefinedAlarmVoiceSettingsInterface;
    private FrameLayout flHead;
    private EditText etTitleValue;
    private TextView tvListeningTestOne;
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private TextView tvUseOne;


    private ImageView iv;
    private TextView tvListeningTestTwo;
    private TextView tvUseTwo;
    private Button btTime;
    private BasePeterTime peterTime;
    private AudioRecorder audioRecorder;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private DeviceInfoBean deviceInfoBean;

    /**
     * deviceInfoBean and the settings interface must be non-null, because building page 0 calls
     * isGunBall and getSelectIndex on them without checks; the context must be an Activity for the
     * permission request.
     */
    public UserDefinedAlarmVoiceAdapter(Context context, DeviceInfoBean deviceInfoBean,UserDefinedAlarmVoiceSettingsInterface userDefinedAlarmVoiceSettingsInterface) {
        super();
        mContext = context;
        this.userDefinedAlarmVoiceSettingsInterface = userDefinedAlarmVoiceSettingsInterface;
        this.deviceInfoBean = deviceInfoBean;
        initView();
    }

    /**
     * The order of adding fixes the positions: index 0 is the text page and index 1 the recording
     * page, matching the two titles.
     */
    private void initView() {
        View gridGroupVideo = initGridGroupVideo();
        View cameraDevice = initDeviceListView();
        views.add(gridGroupVideo);
        views.add(cameraDevice);
    }

    private View initGridGroupVideo() {
        View inflate = View.inflate(mContext, R.layout.adapter_voice_alarm_one, null);
        flHead = inflate.findViewById(R.id.flHead);
        etTitleValue = inflate.findViewById(R.id.etTitleValue);
        tvListeningTestOne = inflate.findViewById(R.id.tvListeningTestOne);
        radioButton1 = inflate.findViewById(R.id.radioButton1);
        radioButton2 = inflate.findViewById(R.id.radioButton2);
        TextView textView = inflate.findViewById(R.id.tvRestoreDefaultSettings);
        radioButton1.setChecked(true);
        tvUseOne = inflate.findViewById(R.id.tvUseOne);

        flHead.setOnClickListener(this);
        tvListeningTestOne.setOnClickListener(this);
        tvUseOne.setOnClickListener(this);
        // When isGunBall is true, the restore-defaults view stays invisible and gets no click
        // handler.
        if(deviceInfoBean.isGunBall()){
            textView.setVisibility(View.INVISIBLE);
        }else{
            textView.setOnClickListener(this);
        }

        RadioGroup radioGroup = inflate.findViewById(R.id.radioGroup);
        // The listener is registered after radioButton1 was checked, so that initial check sends
        // no voiceType command.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton1:
                        //发送重复播放
                        if (userDefinedAlarmVoiceSettingsInterface != null) {
                            userDefinedAlarmVoiceSettingsInterface.voiceType(1018);//重复播放
                        }
                        break;
                    case R.id.radioButton2:
                        //发送不会重复播放的命令
                        if (userDefinedAlarmVoiceSettingsInterface != null) {
                            userDefinedAlarmVoiceSettingsInterface.voiceType(1001);//不会重复播报
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The last entry of GIVE_AN_ALERT is never written as text; it serves as the hint for free
        // input. With five entries, indices 0 to 3 fill the field and index 4 leaves it empty.
        if (userDefinedAlarmVoiceSettingsInterface.getSelectIndex() < Constant.GIVE_AN_ALERT.length - 1) {
            etTitleValue.setText(Constant.GIVE_AN_ALERT[userDefinedAlarmVoiceSettingsInterface.getSelectIndex()]);
        }

        etTitleValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText calls also land here, so choosing a preset in setSelectTitleIndex makes
                // the interface generate and play that preset; an empty field plays the last
                // GIVE_AN_ALERT entry instead.
                if (userDefinedAlarmVoiceSettingsInterface != null) {
                    String textContent = s.toString();
                    if (textContent.isEmpty()) {
                        etTitleValue.setHint(Constant.GIVE_AN_ALERT[Constant.GIVE_AN_ALERT.length - 1]);
                        userDefinedAlarmVoiceSettingsInterface.generateAndPlayAudio(Constant.GIVE_AN_ALERT[Constant.GIVE_AN_ALERT.length - 1]);
                    } else {
                        userDefinedAlarmVoiceSettingsInterface.generateAndPlayAudio(textContent);
                    }

                }
            }
        });
        return inflate;
    }

    private View initDeviceListView() {
        View inflate =
                View.inflate(mContext, R.layout.adapter_voice_alarm_two, null);
        iv = inflate.findViewById(R.id.iv);
        tvListeningTestTwo = inflate.findViewById(R.id.tvListeningTestTwo);
        tvUseTwo = inflate.findViewById(R.id.tvUseTwo);
        btTime = inflate.findViewById(R.id.btTime);

        tvListeningTestTwo.setOnClickListener(this);
        tvUseTwo.setOnClickListener(this);
        // The countdown reports back through this adapter's onTick and onFinish.
        peterTime = new BasePeterTime(9000, 1000, this);
        iv.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Log.d(TAG, "开始录音");
                    // A first press without audio permission only asks for it and records nothing;
                    // the user must press again once it is granted.
                    if (checkPermissions()) {
                        // 开始倒计时
                        peterTime.start();
                        // A single recorder is created lazily and reused for later presses and for
                        // playback.
                        if (audioRecorder == null) {
                            audioRecorder = new AudioRecorder();
                        }
                        // 开始录音
                        audioRecorder.startRecording();
                    }
                    break;
                }
                // Stops the countdown and the recorder together, on release or on cancel.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    Log.d(TAG, "结束录音");
                    peterTime.onFinish(); // 结束倒计时
                    // The recorder is still null if no press has yet passed the permission check.
                    if (audioRecorder != null) {
                        audioRecorder.stopRecording();
                    }
                    break;
                }

            }
            // Returning true consumes ACTION_DOWN, so the later ACTION_UP and ACTION_CANCEL events
            // reach this listener.
            return true;
        });

        return inflate;
    }

    private boolean checkPermissions() {
        // Only RECORD_AUDIO is checked, while the request also asks for both storage permissions;
        // the cast requires mContext to be an Activity.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            // The answer arrives in the Activity's onRequestPermissionsResult under request code
            // 1; until it is granted, this method keeps returning false.
            return false;
        }
        return true;
    }


    /**
     * 添加标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        Log.d(TAG, "getPageTitle" + position);
        return indicatorName[position];
    }

    @Override
    public int getCount() {
        return indicatorName.length;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(TAG, "instantiateItem：" + position);
        // Views are never created here; each position always returns the same instance built in
        // the constructor.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flHead:
                //设置语音弹框
                userDefinedAlarmVoiceSettingsInterface.popupWindow();
                break;
            case R.id.tvListeningTestOne:
                if (userDefinedAlarmVoiceSettingsInterface != null) {
                    // Unlike afterTextChanged, the listening test and tvUseOne pass an empty field
                    // on as an empty string instead of the hint entry.
                    userDefinedAlarmVoiceSettingsInterface.testSpeech(etTitleValue.getText().toString().trim());
                }
                break;
            case R.id.tvListeningTestTwo://收听测试
                if (audioRecorder != null) {
                    // Plays whatever path the recorder holds in filePath; nothing plays until a
                    // press has created the recorder.
                    audioRecorder.playRecordedAudio(audioRecorder.filePath);
                }
                break;
            case R.id.tvRestoreDefaultSettings://恢复默认设置
                if (userDefinedAlarmVoiceSettingsInterface != null) {
                    userDefinedAlarmVoiceSettingsInterface.restoreDefaultSettings();
                }

                break;
            case R.id.tvUseTwo://录音使用
                if (userDefinedAlarmVoiceSettingsInterface != null) {
                    //发送指令
                    String filePath = HiVeViewApplication.getApp().getExternalFilesDir("sirenVoice") + "/recorded_audio.g711u";
                    userDefinedAlarmVoiceSettingsInterface.useTranscribe(filePath);
                }

                break;
            case R.id.tvUseOne://设置自定义音频
                if (userDefinedAlarmVoiceSettingsInterface != null) {
                    userDefinedAlarmVoiceSettingsInterface.setCustomAudio(etTitleValue.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The last index turns the field into free input: the text is cleared, the last entry is shown
     * as hint, and editing is enabled. Any other index writes that preset and disables editing.
     */
    public void setSelectTitleIndex(int selectTitleIndex) {
        if (etTitleValue != null) {
            if (selectTitleIndex == Constant.GIVE_AN_ALERT.length - 1) {
                etTitleValue.setText("");
                etTitleValue.setHint(Constant.GIVE_AN_ALERT[selectTitleIndex]);
            } else {
                etTitleValue.setText(Constant.GIVE_AN_ALERT[selectTitleIndex]);
            }
            etTitleValue.setEnabled(selectTitleIndex == Constant.GIVE_AN_ALERT.length - 1);
        }
    }

    public static boolean isHasSdcard() {
        // Returns true only for MEDIA_MOUNTED, so storage mounted read-only counts as absent.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 8500 ms left gives 8500 / 1000 = 8 and the label "00:08"; ticks that arrive
        // while nothing is recording leave the label unchanged.
        if (audioRecorder != null && audioRecorder.isRecording) {
            btTime.setText("00:0" + (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        // Resets the label and stops a recording that is still running when the countdown ends.
        btTime.setText("00:08");
        if (audioRecorder != null && audioRecorder.isRecording) {
            audioRecorder.stopRecording();
        }
    }
}
