/*
 * Drives a device settings screen: the device from the launching Intent goes to the view model,
 * and two LiveData observers redraw the rows when the model publishes the device or the share
 * permissions. When owned is 0, deviceObserve asks the model for permissions and leaves visibility
 * to setVis. For other owned values, it sets the rows itself from the gateway flag and host id.
 * Clicks open sub-screens or call model actions, and the model answers through the interface
 * methods below, which hop to the UI thread before changing views.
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
 * Acts as the model's callback interface and as the shared click listener, so one instance is
 * passed both to the model and to the rows wired in initClick.
 */
public class SettingsActivityAJ extends BaseVmActivity<SettingsActivityAjModel, ActivitySettingAjBinding> implements SettingsActivityAJInterface, View.OnClickListener {

  /**
   * Device last delivered to deviceObserve; null before the first delivery and after a null one.
   */
  private DeviceInfoBean deviceInfoBean;

  /**
   * Casts the context to Activity without checking, so callers must pass an Activity; its
   * onActivityResult later receives requestCode.
   */
  public static void startActivity(Context context, DeviceInfoBean deviceInfoBean, int requestCode) {
    Intent intent = new Intent(context, SettingsActivityAJ.class);
    intent.putExtra("DeviceInfoBean", deviceInfoBean);
    ((Activity) context).startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Uses the same extra key as startActivity; when the extra is absent this is null.
    DeviceInfoBean infoBean = (DeviceInfoBean) getIntent().getSerializableExtra("DeviceInfoBean");
    // The Intent's device is only forwarded to the model here; the views are not filled in this
    // method.
    viewModel.postDeviceInfoBean(infoBean);
  }

  @Override
  protected void initWidget() {
    super.initWidget();
  }

  @Override
  protected void initClick() {
    super.initClick();
    // Each row gets this activity as listener, and onClick dispatches on the clicked view's id.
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
    // Registered after the base class finishes its processLogic work; the activity is the
    // lifecycle owner, so delivery ends when it is destroyed.
    observe();
  }


  private void observe() {
    // setVis dereferences the deviceInfoBean field, which is set only in deviceObserve. LiveData
    // delivers held values in the order the observers were added, so the device observer comes
    // first: a recreated screen gets the device before the permissions that the model still holds.
    viewModel.mDeviceInfoBean.observe(SettingsActivityAJ.this, this::deviceObserve);

    viewModel.analysisJurisdiction.observe(SettingsActivityAJ.this, this::setVis);
  }

  private void deviceObserve(DeviceInfoBean deviceInfoBean) {
    // Assigned ahead of the null test, so a null device also resets the field setVis depends on.
    this.deviceInfoBean = deviceInfoBean;
    if (deviceInfoBean != null) {
      binding.tvNickName.setText(deviceInfoBean.getNickName());
      // Gives the model this activity as its callback interface, whose thingInfoGet writes IP, MAC
      // and firmware rows.
      viewModel.getInfo(deviceInfoBean, SettingsActivityAJ.this);
      // Owned 0 defers visibility to setVis after permissions arrive; every other owned value is
      // handled in the else branch. Example: owned 1, gateway, hostIotId null shows reboot and
      // hides llDeviceSet and alarm.
      if (deviceInfoBean.getOwned() == 0) {
        viewModel.getDeviceJurisdiction(SettingsActivityAJ.this, deviceInfoBean);
      } else {
        binding.rlVideoConfiguration.setVisibility(View.GONE);
        binding.rlSynchronizationTime.setVisibility(View.GONE);

        // For a non-gateway device only video configuration and time sync are hidden here; other
        // rows keep their current state.
        if (deviceInfoBean.isGateway()) {
          // The test is for null only, so an empty host id still takes the branch that shows
          // alarm.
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
      // Applies to each non-null device: visible only for owned exactly 1, hidden for 0 or any
      // other value such as 2.
      binding.rlShareRecord.setVisibility(deviceInfoBean.getOwned() == 1 ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Maps the two permission flags onto rows: isPermission4 drives the settings group, time sync
   * and reboot, and isPermission7 the alarm row, with gateway rules taking precedence. It
   * dereferences the field, so a non-null device must have been stored first.
   */
  private void setVis(ShareDeviceJurisdictionData shareDeviceJurisdictionData) {
    Log.d(TAG, "setVis:" + shareDeviceJurisdictionData);
    // A null value leaves all rows as deviceObserve or a previous call left them.
    if (shareDeviceJurisdictionData != null) {
      // Defaults for every device type; the branch below may replace them, and its values are the
      // ones that remain.
      binding.rlAlarm.setVisibility(shareDeviceJurisdictionData.isPermission7() ? View.VISIBLE : View.GONE);
      binding.llDeviceSet.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
      binding.rlVideoConfiguration.setVisibility(View.GONE);
      binding.rlSynchronizationTime.setVisibility(View.GONE);

      // Example: a gateway without a host id, with permission4 true and permission7 true, shows
      // reboot but still hides alarm, because this branch hides it regardless.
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
        // Example: a non-gateway with permission4 true and permission7 false shows settings, time
        // sync and reboot and hides alarm.
        binding.llDeviceSet.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlSynchronizationTime.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlRebootEquipment.setVisibility(shareDeviceJurisdictionData.isPermission4() ? View.VISIBLE : View.GONE);
        binding.rlAlarm.setVisibility(shareDeviceJurisdictionData.isPermission7() ? View.VISIBLE : View.GONE);
      }
    }
  }


  @Override
  public void onClick(View v) {
    // The device is taken from the model, not the field, so each row acts on whatever the model
    // holds at click time.
    switch (v.getId()) {
      //昵称
      case R.id.rlNickName:
        // The activity is the popup's callback interface, whose changeNickName refreshes the name
        // row and sends an event.
        viewModel.popupWindowRecomposeNickname(SettingsActivityAJ.this, viewModel.getDeviceInfoBean(), this);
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
      case R.id. rlLight:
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
        // Builds the Intent directly with the "DeviceInfoBean" extra key also used by
        // startActivity and initData.
        Intent intent = new Intent(SettingsActivityAJ.this, SDSetActivity.class);
        intent.putExtra("DeviceInfoBean", viewModel.getDeviceInfoBean());
        startActivity(intent);
        break;
      //智能分析
      case R.id.rlIntelligentAnalysis:
        // Intelligent analysis, audio and image screens receive just the iot id.
        IntelligentAnalysisActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean().getIotId());
        break;
      //声音设置
      case R.id.rlAudio:
        AudioSettingActivity.Companion.actionStart(this, viewModel.getDeviceInfoBean().getIotId());
        break;
      //图像设置
      case R.id.rlImage:
       PTZSetActivity.Companion.actionStart(this,viewModel.getDeviceInfoBean().getIotId());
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
        // The activity is passed twice, as context and as callback, which gives the model a way to
        // close the screen through onFinish.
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
   * Closes the screen when the model calls back; no result is set first.
   */
  @Override
  public void onFinish() {
    finish();
  }

  @Override
  public void changeNickName(String nickname) {
    // runOnUiThread executes immediately on the main thread and posts otherwise, so this callback
    // may come from any thread.
    runOnUiThread(() -> {
      binding.tvNickName.setText(nickname);
      // The event text joins iot id and nickname with "&HBGK&": iot id "x9" and nickname "Hall"
      // give "x9&HBGK&Hall", sent with code 11.
      EventBus.getDefault().post(new UserEvent(viewModel.getDeviceInfoBean().getIotId() + "&HBGK&" + nickname, 11));
    });
  }

  @Override
  public void thingInfoGet(JSONObject data) {
    // Moves view updates onto the main thread, since nothing here fixes the thread the model calls
    // from.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (data != null) {
          // fastjson copies matching JSON fields into the bean; null data or a null bean leaves
          // the rows untouched.
          DeviceSetInfoBean deviceSetInfoBean = JSON.toJavaObject(data, DeviceSetInfoBean.class);
          if (deviceSetInfoBean != null) {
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
