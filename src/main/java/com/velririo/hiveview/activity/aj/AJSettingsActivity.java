/*
 * Shows a device's settings screen: it reads the device passed in the launching Intent, hands it
 * to the view model, and rebuilds row visibility whenever the model publishes the device or its
 * share permissions. For a device whose owned value is 0, permissions are requested from the model
 * and setVis decides which rows show. Otherwise deviceObserve fixes the rows at once from the
 * gateway flag and host id. Row clicks open sub-screens or call model actions. The model reports
 * back through the interface methods at the bottom, which switch to the UI thread before touching
 * views.
 */
package com.velririo.hiveview.activity.aj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.share.ShareDeviceJurisdictionData;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.SenseSetActivity;
import com.velririo.hiveview.activity.share.ShareListActivity;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceSetInfoBean;
import com.velririo.hiveview.databinding.ActivitySettingAjBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.inter.activity.SettingsActivityAJInterface;
import com.velririo.hiveview.model.activity.SettingsActivityAjModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the model's callback interface and the click listener, so the same instance is
 * handed to the model and to each row registered in initClick.
 */
public class AJSettingsActivity extends BaseVmActivity<SettingsActivityAjModel, ActivitySettingAjBinding> implements SettingsActivityAJInterface, View.OnClickListener {

  /**
   * Latest device delivered by deviceObserve; null until then, and set back to null if the model
   * publishes null.
   */
  private DeviceInfoBean deviceInfoBean;

  /**
   * The context must be an Activity because it is cast to one unconditionally; the result returns
   * to that activity under requestCode.
   */
  public static void startActivity(Context context, DeviceInfoBean deviceInfoBean, int requestCode) {
    Intent intent = new Intent(context, AJSettingsActivity.class);
    intent.putExtra("DeviceInfoBean", deviceInfoBean);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Reads the key that startActivity writes; a missing extra yields null, and a present one must
    // be a Serializable DeviceInfoBean for the cast to hold.
    DeviceInfoBean infoBean = (DeviceInfoBean) getIntent().getSerializableExtra("DeviceInfoBean");
    // Hands the device to the model; nothing on screen is set from the Intent in this method.
    viewModel.postDeviceInfoBean(infoBean);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
  }

  @Override
  protected void initClick() {
    super.initClick();
    // Every row shares this activity as its listener, and onClick tells them apart by view id.
    binding.rlNickName.setOnClickListener(this);
    binding.rlAlarm.setOnClickListener(this);
    binding.rlOsd.setOnClickListener(this);
    binding.rlLight.setOnClickListener(this);
    binding.rlDrive.setOnClickListener(this);
    binding.rlVideoConfiguration.setOnClickListener(this);
    binding.rlSD.setOnClickListener(this);
    binding.rlIntelligentAnalysis.setOnClickListener(this);
    binding.rlAudio.setOnClickListener(this);
    binding.rlImage.setOnClickListener(this);
    binding.rlShareRecord.setOnClickListener(this);
    binding.rlSynchronizationTime.setOnClickListener(this);
    binding.rlUntyingEquipment.setOnClickListener(this);
    binding.rlRebootEquipment.setOnClickListener(this);
    binding.toolbar.setOnLeftClickListener(v -> finish());
  }


  @Override
  protected void processLogic() {
    super.processLogic();
    // Observers are added after the base class's own processLogic work, with this activity as
    // lifecycle owner, so LiveData stops calling them once it is destroyed.
    observe();
  }


  private void observe() {
    // setVis reads the deviceInfoBean field, which only deviceObserve assigns. LiveData delivers
    // held values in the order the observers were added, so the device is observed first: a
    // recreated screen gets the device before the permissions that the model still holds.
    viewModel.mDeviceInfoBean.observe(AJSettingsActivity.this, this::deviceObserve);
    viewModel.analysisJurisdiction.observe(AJSettingsActivity.this, this::setVis);
  }

  private void deviceObserve(DeviceInfoBean deviceInfoBean) {
    // Stored before the null check, so a null device also clears the field that setVis reads.
    this.deviceInfoBean = deviceInfoBean;
    if (deviceInfoBean != null) {
      binding.tvNickName.setText(deviceInfoBean.getNickName());
      // Passes this activity as the model's callback interface, whose thingInfoGet fills the IP,
      // MAC and version rows.
      viewModel.getInfo(deviceInfoBean, AJSettingsActivity.this);
      // An owned value of 0 leaves row visibility to setVis once permissions arrive; any other
      // value sets rows here. Example: owned 1 on a gateway with hostIotId "h1" shows reboot and
      // alarm and hides llDeviceSet.
      if (deviceInfoBean.getOwned() == 0) {
        viewModel.getDeviceJurisdiction(AJSettingsActivity.this, deviceInfoBean);
      } else {
        binding.rlVideoConfiguration.setVisibility(View.GONE);
        binding.rlSynchronizationTime.setVisibility(View.GONE);

        // A non-gateway device leaves llDeviceSet, reboot and alarm as the layout or an earlier
        // pass left them.
        if (deviceInfoBean.isGateway()) {
          // Only null is checked, so an empty host id still counts as present and shows the alarm
          // row.
          if (deviceInfoBean.getHostIotId() != null) {
            binding.llDeviceSet.setVisibility(View.GONE);
            binding.rlRebootEquipment.setVisibility(View.VISIBLE);
            binding.rlAlarm.setVisibility(View.VISIBLE);
          } else {
            binding.llDeviceSet.setVisibility(View.GONE);
            binding.rlRebootEquipment.setVisibility(View.VISIBLE);
            binding.rlAlarm.setVisibility(View.GONE);
          }
        }
      }
      // Runs for each non-null device and shows the row only for owned exactly 1, so owned 0 or
      // any other value, such as 2, hides it.
      binding.rlShareRecord.setVisibility(deviceInfoBean.getOwned() == 1 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * isPermission4 governs the device-settings group, time sync and reboot, and isPermission7
   * governs the alarm row, with gateways overriding some of these. It reads the deviceInfoBean
   * field, so a non-null permissions value must arrive after a non-null device was stored.
   */
  private void setVis(ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
    Log.d(TAG, "setVis:" + shareDeviceJurisdictionData);
    // A null permissions value changes nothing, leaving whatever deviceObserve or an earlier call
    // set.
    if (shareDeviceJurisdictionData != null) {
      // Baseline values; the branches below overwrite some of them, so the final state is what the
      // matching branch sets last.
      binding.rlAlarm.setVisibility(shareDeviceJurisdictionData.isPermission7() ? View.VISIBLE : View.GONE);
      binding.llDeviceSet.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
      binding.rlVideoConfiguration.setVisibility(View.GONE);
      binding.rlSynchronizationTime.setVisibility(View.GONE);

      // Example: a gateway with a host id, permission4 true and permission7 false, ends with
      // reboot visible and alarm, device settings and time sync gone.
      if (deviceInfoBean.isGateway()) {
        if (deviceInfoBean.getHostIotId() != null) {
          binding.llDeviceSet.setVisibility(View.GONE);
          binding.rlSynchronizationTime.setVisibility(View.GONE);
          binding.rlRebootEquipment.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
          binding.rlAlarm.setVisibility(shareDeviceJurisdictionData.isPermission7() ? View.VISIBLE : View.GONE);
        } else {
          binding.llDeviceSet.setVisibility(View.GONE);
          binding.rlSynchronizationTime.setVisibility(View.GONE);
          binding.rlRebootEquipment.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
          binding.rlAlarm.setVisibility(View.GONE);
        }
      } else {
        // Example: a non-gateway with permission4 false and permission7 true hides device
        // settings, time sync and reboot and shows alarm.
        binding.llDeviceSet.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlSynchronizationTime.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlRebootEquipment.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlAlarm.setVisibility(shareDeviceJurisdictionData.isPermission7() ? View.VISIBLE : View.GONE);
      }
    }
  }


  @Override
  public void onClick(View v) {
    // Rows read the device from the model rather than from the field, so they use whatever the
    // model currently holds.
    switch (v.getId()) {
      //昵称
      case R.id.rlNickName:
        // This activity goes to the model as its callback interface, whose changeNickName updates
        // the name row and broadcasts the change.
        viewModel.popupWindowRecomposeNickname(AJSettingsActivity.this, viewModel.getDeviceInfoBean(), this);
        break;

      //智能报警
      case R.id.rlAlarm:
        SenseSetActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean());
        break;
      //OSD设置
      case R.id.rlOsd:
        OSDSetActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean());
        break;
      //灯光设置
      case R.id.rlLight:
        LamplightSetActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean());
        break;
      //底盘设置
      case R.id.rlDrive:
        DriveSettingActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean());
        break;
      //视频配置
      case R.id.rlVideoConfiguration:
        break;
      //SD设置
      case R.id.rlSD:
        // This row builds its Intent by hand, reusing the "DeviceInfoBean" key that startActivity
        // and initData use.
        Intent intent = new Intent(AJSettingsActivity.this, SDSetActivity.class);
        intent.putExtra("DeviceInfoBean", viewModel.getDeviceInfoBean());
        startActivity(intent);
        break;
      //智能分析
      case R.id.rlIntelligentAnalysis:
        // These three screens take only the device's iot id, not the whole bean.
        IntelligentAnalysisActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean().getIotId());
        break;
      //声音设置
      case R.id.rlAudio:
        AudioSettingActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean().getIotId());
        break;
      //图像设置
      case R.id.rlImage:
        PTZSetActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean().getIotId());
        break;
      //分享记录
      case R.id.rlShareRecord:
        ShareListActivity.startActivity(this, viewModel.getDeviceInfoBean());
        break;
      //时间同步
      case R.id.rlSynchronizationTime:
        viewModel.synchronizationTime();
        break;

      //解绑设备
      case R.id.rlUntyingEquipment:
        // The activity serves as both context and callback, so the model can close this screen
        // through onFinish.
        viewModel.unbindFacility(this, this);
        break;
      //重启设备
      case R.id.rlRebootEquipment:
        viewModel.rebootEquipment();
        break;

      default:
        break;
    }
  }

  /**
   * Interface callback that closes this screen without setting a result.
   */
  @Override
  public void onFinish() {
    finish();
  }

  @Override
  public void changeNickName(String nickname) {
    // runOnUiThread runs at once on the main thread and otherwise posts there, so the model may
    // call this from any thread.
    runOnUiThread(() -> {
      binding.tvNickName.setText(nickname);
      // Joins iot id and nickname with "&HBGK&": iot id "a1" and nickname "Door" give
      // "a1&HBGK&Door", posted with code 11.
      EventBus.getDefault().post(new UserEvent(viewModel.getDeviceInfoBean().getIotId() + "&HBGK&" + nickname, 11));
    });
  }

  @Override
  public void thingInfoGet(JSONObject data) {
    // View updates go through the main thread because this class does not fix which thread calls
    // back.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (data != null) {
          // fastjson maps the JSON fields onto the bean; null data or a null bean leaves the three
          // rows unchanged.
          DeviceSetInfoBean deviceSetInfoBean = JSON.toJavaObject(data, DeviceSetInfoBean.class);
          if (deviceSetInfoBean != null) {
            // Each of the three fields falls back to "--" when null or empty, so {"mac":""} shows
            // "--" for MAC, IP and version alike.
            if (deviceSetInfoBean.getNetAddress() != null && !deviceSetInfoBean.getNetAddress().isEmpty()) {
              binding.tvIpAddress.setText(deviceSetInfoBean.getNetAddress());
            } else {
              binding.tvIpAddress.setText("--");
            }
            if (deviceSetInfoBean.getMac() != null && !deviceSetInfoBean.getMac().isEmpty()) {
              binding.tvMacAddress.setText(deviceSetInfoBean.getMac());
            } else {
              binding.tvMacAddress.setText("--");
            }
            if (deviceSetInfoBean.getFirmwareVersion() != null && !deviceSetInfoBean.getFirmwareVersion().isEmpty()) {
              binding.tvIotVersion.setText(deviceSetInfoBean.getFirmwareVersion());
            } else {
              binding.tvIotVersion.setText("--");
            }
          }
        }
      }
    });
  }

}
