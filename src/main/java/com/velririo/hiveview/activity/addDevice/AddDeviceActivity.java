/*
 * Lets the user add a device by a typed serial, a LAN type picker or a scanned QR code, then binds
 * it to the account through the IoT API client. Tab clicks and the launch intent go through
 * setFragment, which shows one of two lazily created fragments and highlights the matching tab.
 * Scan results arrive in onActivityResult and are parsed into a productKey and deviceName, or a
 * share code. A productKey and deviceName go to inquireEquipment, which asks the backend whether
 * the device is already bound. Binding only goes on from its failure callback, through
 * userBindByTimeWindow. A bind from there or from the share code in userBind ends in setNickName,
 * which posts a UserEvent and can finish the activity.
 */
package com.velririo.hiveview.activity.addDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseActivity;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.weight.CommonToolbar;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.BindAndUseActivity;
import com.velririo.hiveview.bean.BindIodBean;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.bean.DeviceInfoBeans;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.fragment.AddDeviceTypeSelectFragment;
import com.velririo.hiveview.fragment.DeviceSnFragment;
import com.velririo.hiveview.mvp.OrderIdModel;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.UriUtil;
import com.velririo.hiveview.zxing.activity.CaptureActivity;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 添加设备界面
 *
 */
public class AddDeviceActivity extends BaseActivity implements DeviceSnFragment.DeviceSnOnClick {

    private LinearLayout tab_device_sn;
    private LinearLayout tab_device_lan;
    private LinearLayout tab_device_domain;
    private CommonToolbar toolbar;
    /**
     * Tab view ids in the order SN, LAN, domain; refreshBottomStatus treats the array index as the
     * tab position, so reordering this array changes which tab each position lights up.
     */
    private int[] idArrays = {R.id.tab_device_sn, R.id.tab_device_lan, R.id.tab_device_domain};
    /**
     * Transaction shared by setFragment and hideFragment; setFragment assigns it before calling
     * hideFragment, which queues its hide calls on this same transaction.
     */
    private FragmentTransaction beginTransaction;
    /**
     * Created the first time position 0 is shown and reused after that; null until then.
     */
    private DeviceSnFragment deviceSnFragment;
    private AddDeviceTypeSelectFragment addDeviceTypeSelectFragment;
    private final String TAG = "AddDeviceActivity";
    /**
     * Performs the bound-device query whose observable inquireEquipment subscribes to.
     */
    private OrderIdModel orderIdModel = new OrderIdModel();
    /**
     * The caller's own devices, read from the launch intent on each inquireEquipment call and
     * compared with the queried device to tell whether this account or another holds it.
     */
    DeviceInfoBeans deviceInfoBeans;

    /**
     * The intent is built from the given context but launched from the current top activity, so
     * the REQ_QR_REQUEST result is delivered to that activity, not necessarily to the context
     * passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddDeviceActivity.class);
        ActivityUtils.getTopActivity().startActivityForResult(intent, Constant.REQ_QR_REQUEST);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initViewIds() {
        tab_device_sn = findViewById(R.id.tab_device_sn);
        tab_device_lan = findViewById(R.id.tab_device_lan);
        tab_device_domain = findViewById(R.id.tab_device_domain);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Position 0 selects the SN tab and 1 the LAN tab; a missing extra defaults to 0.
        int posType = intent.getIntExtra("position", 0);
        type = intent.getStringExtra("type");
        // When the EZ add screen started here returns under ADD_NZ, onActivityResult finishes this
        // activity as well.
        if (posType == 1 && "EZ".equals(type)) {
            //萤石设备直接进入添加流程
            AddDeviceEZActivity.start(this, Constant.ADD_NZ, 1);
        } else {
            setFragment(posType, type);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setLeftImg(R.drawable.ic_return_back);
        toolbar.setRightViewType(CommonToolbar.RIGHT_NONE);
        toolbar.setTitle(getString(R.string.add_device));
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> {
            finish();
        });
        // Tab clicks pass a null type, while initView passes the intent's type; the LAN fragment
        // is built only once, so whichever call creates it first decides its type.
        tab_device_sn.setOnClickListener(v -> {
            setFragment(0, null);
        });
        tab_device_lan.setOnClickListener(v -> {
            setFragment(1, null);
        });
        //暂未开放
        tab_device_domain.setOnClickListener(v -> {
            popupWindowInDevelopment();
        });
    }

    /**
     * Set from the launch intent in initView; the type parameter of inquireEquipment and of the
     * private userBindByTimeWindow shadows it.
     */
    private String type=null;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult_requestCode:" + requestCode);
        Log.d(TAG, "onActivityResult_resultCode:" + resultCode);
        // ADD_NZ is the request code used to start the EZ add screen, so its return closes this
        // activity whatever the result code.
        if (requestCode == Constant.ADD_NZ) {
            finish();
        } else if (requestCode == 1) {
            // Request code 1 forwards productKey, deviceName and token to BindAndUseActivity;
            // nothing happens when data is null or carries no productKey.
            if (data != null && null != data.getStringExtra("productKey")) {
                Bundle bundle = new Bundle();
                bundle.putString("productKey", data.getStringExtra("productKey"));
                bundle.putString("deviceName", data.getStringExtra("deviceName"));
                bundle.putString("token", data.getStringExtra("token"));
                Intent intent = new Intent(this, BindAndUseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (requestCode == Constant.REQ_QR_REQUEST) {
            //扫码结果
            try {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("QR_SCAN_RESULT");
                // Share codes are kept whole under "thing_share" and handled by userBind further
                // down; the productKey parsing is skipped for them.
                if (scanResult.contains("THING_SHARE")){
                    //分享二维码绑定
                    bundle.putString("thing_share",scanResult);
                }else{
                    String productKey, deviceName;
                    // 判断二维码的内容是否是 productKey@deviceName 格式
                    if (scanResult.contains("@")) {
                        // For example "pk1@dev1" splits into two parts and is queried as type
                        // "AJ", while "a@b@c" gives three parts and "pk1@" gives one, because
                        // split drops trailing empty strings; both of those show the invalid-ID
                        // dialog.
                        String[] arr = scanResult.split("@");
                        if (arr.length == 2) {
                            productKey = arr[0];
                            deviceName = arr[1];
                        } else {
                            showExitDialog();
                            return;
                        }
                        bundle.putString("productKey", productKey);
                        if (!TextUtils.isEmpty(deviceName)) {
                            bundle.putString("deviceName", deviceName);
                        }
                        // Returns right after the query so the "EZ" query further down does not
                        // also run for the same scan.
                        inquireEquipment(bundle.getString("productKey"),bundle.getString("deviceName"),"AJ");
                        return;
                    } else {
                        // Any other text is read as query parameters, "pk" as productKey and "dn"
                        // as deviceName; an empty or missing pk shows the invalid-ID dialog, while
                        // a missing dn is just left out of the bundle.
                        Map<String, String> split = UriUtil.getParam(scanResult);
                        productKey = split.get("pk");
                        deviceName = split.get("dn");
                        if (TextUtils.isEmpty(productKey)) {
                            showExitDialog();
                            return;
                        }
                        bundle.putString("productKey", productKey);
                        if (!TextUtils.isEmpty(deviceName)) {
                            bundle.putString("deviceName", deviceName);
                        }
                    }
                }
                //设备是否绑定
                if (bundle.getString("productKey")!=null) {
                    // The "@" form has already returned above, so this "EZ" query serves the
                    // parameter form; a missing deviceName reaches it as null.
                    inquireEquipment(bundle.getString("productKey"),bundle.getString("deviceName"),"EZ");
                }

                //分享二维码绑定
                if (bundle.getString("thing_share")!=null) {
                    //是否包含
                    if (bundle.getString("thing_share").contains("THING_SHARE")) {
                        userBind(bundle.getString("thing_share"));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }

        }else if (requestCode == Constant.ADD_AJ) {  // 绑定完成时的回调
            // ADD_AJ is used as both request and result code: this screen closes only when the AJ
            // flow returned that same value as its result.
            if (resultCode == Constant.ADD_AJ) {
                finish();   // 关闭当前界面
            }
        }

    }

    /**
     * 查询设备是否被绑定
     */
    private void inquireEquipment(String productKeyDevice,String deviceNameDevice,String type) {
        // A successful query means the device is already bound somewhere, so onSuccess only
        // reports whose it is; a missing extra leaves deviceInfoBeans null, which is reported as
        // bound by another user.
        Serializable inquireEquipment = getIntent().getSerializableExtra("deviceInfoBeans");
        deviceInfoBeans = (DeviceInfoBeans) inquireEquipment;
        Map tokenHead = new HashMap<>();
        // Bearer header built from the stored access token; the query parameters pk and dn may be
        // null.
        tokenHead.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));
        //查询设备参数
        Map<String, String> mosGuestParam1 = new HashMap<>();
        mosGuestParam1.put("pk", productKeyDevice);
        mosGuestParam1.put("dn", deviceNameDevice);
        // Results are observed on the main thread, so the callbacks can show toasts and start
        // activities directly.
        orderIdModel.inquireEquipment(tokenHead, mosGuestParam1).compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "inquireEquipment:" + deviceInfoBeans);
                // Set when an entry of the account's list matches both keys. Example: list holds
                // (pk1, dev1) and the query is (pk1, dev2), so no match and the "bound by another
                // user" toast shows, as it also does for a null or empty list.
                boolean repeatedFlag = false;
                //同一个帐号进行判断
                if (!(deviceInfoBeans == null)) {
                    List<DeviceInfoBean> deviceInfoBeanList = deviceInfoBeans.getDeviceInfoBeans();
                    Log.d(TAG, "inquireEquipment:" + deviceInfoBeanList);
                    if (!(deviceInfoBeanList == null || deviceInfoBeanList.isEmpty())) {
                        for (DeviceInfoBean tempInfoBean : deviceInfoBeanList) {
                            String productKey = tempInfoBean.getProductKey();
                            String deviceName = tempInfoBean.getDeviceName();
                            // A device counts as the user's own only when both productKey and
                            // deviceName match. This needs a non-null productKeyDevice.
                            if (productKeyDevice.equals(productKey) && TextUtils.equals(deviceNameDevice, deviceName)) {
                                repeatedFlag = true;
                                break;
                            }
                        }
                        if (repeatedFlag) {
                            ToastUtils.showLong("设备已被您绑定，无法重复绑定");
                        } else {
                            ToastUtils.showLong("设备已被他人绑定，无法重复绑定");
                        }
                    } else {
                        ToastUtils.showLong("设备已被他人绑定，无法重复绑定");
                    }
                } else {
                    ToastUtils.showLong("设备已被他人绑定，无法重复绑定");
                }
            }
            @Override
            public void onFail(String tips) {
                Log.d(TAG, "inquireEquipment_onFail_onFail" + tips);
                // Only this exact not-bound message moves on to binding, keeping the same type;
                // any other failure text is shown as a toast and the flow stops.
                if ("设备未被用户绑定信息。".equals(tips)) {
                    userBindByTimeWindow(productKeyDevice,deviceNameDevice,type);
                }else {
                    ToastUtils.showLong(tips);
                }
            }
        });
    }

    /**
     * @param productKey 设备对应 productKey
     * @param deviceName 设备对应 deviceName
     */
    private void userBindByTimeWindow(String productKey,String deviceName,String type) {
        // Binds the device to the current account while its bind time window is open, sending
        // productKey and deviceName with iotAuth authentication.
        Map<String, Object> params = new HashMap<>(2);
        params.put("productKey", productKey);
        params.put("deviceName", deviceName);
        IoTRequest request = new IoTRequestBuilder().setPath("/awss/time/window/user/bind")
                .setApiVersion("1.0.8")
                .setParams(params).setAuthType("iotAuth").build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Failures mentioning the bind window become a restart hint, others show their own
                // message, and an empty message shows nothing.
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().toString().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else {
                        ToastUtils.showLong(e.getLocalizedMessage().toString());
                    }
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                // Only code 200 counts as bound: the data is parsed with fastjson into a
                // BindIodBean whose iotId is handed to setNickName.
                if (response.getCode() == 200) {
                    JSONObject data = new JSONObject();
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(response.getData()));
                    BindIodBean bindIodBean = JSON.toJavaObject(jsonObject, BindIodBean.class);
                    ToastUtils.showLong("绑定设备成功");
                    //设置设备别名
                    setNickName(bindIodBean.getIotId());
                } else {
                    if (!TextUtils.isEmpty(response.getLocalizedMsg().toString())) {
                        if (response.getLocalizedMsg().toString().contains("设备不在绑定窗口中")) {
                            ToastUtils.showLong("设备链接超时，请重启设备！");
                        } else if (response.getLocalizedMsg().toString().contains("设备不在线，请检查设备运行状态")) {
                            if ("AJ".equals(type)) {
                                AddAjActivity.start(AddDeviceActivity.this);
                            } else if ("EZ".equals(type)) {
                                AddDeviceEZActivity.start(AddDeviceActivity.this, Constant.ADD_NZ, 1);
                            }
                        } else {
                            ToastUtils.showLong(response.getLocalizedMsg().toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown for scan text that yields no usable productKey; the button only closes the dialog,
     * leaving the user on this screen to scan again.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("设备ID不正确，请重新扫描汉邦高科产品设备ID二维码")
                .setPositiveButton("确定",null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setFragment(int pos, String type) {
        // Each call opens a new transaction, hides whichever fragments exist, then adds or shows
        // the requested one, so at most one of the two is visible after the commit.
        beginTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment();
        switch (pos) {
            case 0://设备SN
                if (deviceSnFragment == null) {
                    deviceSnFragment = new DeviceSnFragment();
                    deviceSnFragment.setDeviceSnOnClick(this);
                    beginTransaction.add(R.id.fl_layout, deviceSnFragment);
                } else {
                    beginTransaction.show(deviceSnFragment);
                }
                break;
            case 1://局域网设备
                if (addDeviceTypeSelectFragment == null) {
                    addDeviceTypeSelectFragment = new AddDeviceTypeSelectFragment(this, type);
                    beginTransaction.add(R.id.fl_layout, addDeviceTypeSelectFragment);
                } else {
                    beginTransaction.show(addDeviceTypeSelectFragment);
                }
                break;
            // Positions 2 and 3 only hide both fragments and add nothing.
            case 2://域名设备
                break;
            case 3:
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved.
        beginTransaction.commitAllowingStateLoss();
        // Example: pos 3 highlights the LAN tab at index 1, while pos 2 highlights the domain tab
        // though no fragment is shown for it.
        if (pos == 1 || pos == 3) {
            //保持为局域网设备添加方式
            refreshBottomStatus(1);
        } else {
            refreshBottomStatus(pos);
        }
    }

    /**
     * 切换底部Tab状态
     *
     * @param position position
     */
    private void refreshBottomStatus(int position) {
        // Selects only the tab whose index equals position, so a position outside 0 to 2 leaves
        // every tab unselected.
        for (int i = 0; i < idArrays.length; i++) {
            View tabView = findViewById(idArrays[i]);
            tabView.setSelected(position == i);
        }
    }

    /**
     * Only fragments already created are hidden; nothing is committed here, setFragment does that
     * after adding or showing.
     */
    private void hideFragment() {
        if (deviceSnFragment != null) {
            beginTransaction.hide(deviceSnFragment);
        }
        if (addDeviceTypeSelectFragment != null) {
            beginTransaction.hide(addDeviceTypeSelectFragment);
        }
    }

    private void userBind(String qrKey) {
        Map<String, Object> params = new HashMap<>(2);
        // Only the text before the first "&HBGK&" is sent as qrKey, so "abc&HBGK&xyz" sends "abc"
        // and text without the delimiter is sent whole.
        params.put("qrKey", qrKey.split("&HBGK&")[0]);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/scanBindByShareQrCode")
                .setApiVersion("1.0.8")
                .setParams(params).setAuthType("iotAuth").build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                    if (e.getLocalizedMessage().toString().contains("设备不在绑定窗口中")) {
                        ToastUtils.showLong("设备链接超时，请重启设备！");
                    } else {
                        ToastUtils.showLong(e.getLocalizedMessage().toString());
                    }
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                // Handled like the time-window bind except there is no offline branch; on success
                // the full scanned text, not the trimmed key, is acknowledged through ShareUtil.
                if (response.getCode() == 200) {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(String.valueOf(response.getData()));
                    BindIodBean bindIodBean = JSON.toJavaObject(jsonObject, BindIodBean.class);
                    ToastUtils.showLong("绑定设备成功");
                    //设置设备别名
                    setNickName(bindIodBean.getIotId());
                    ShareUtil.getInstance().ackShareCode(AddDeviceActivity.this, qrKey);
                } else {
                    if (!TextUtils.isEmpty(response.getLocalizedMsg().toString())) {
                        if (response.getLocalizedMsg().toString().contains("设备不在绑定窗口中")) {
                            ToastUtils.showLong("设备链接超时，请重启设备！");
                        } else {
                            ToastUtils.showLong(response.getLocalizedMsg().toString());
                        }
                    }
                }
            }
        });
    }

    private void setNickName(String iotId) {
        Map<String, Object> params = new HashMap<>(2);
        //查询列表
        List<DeviceInfoBean> deviceInfoBeans = SpUtils.getDeviceInfoBeanList(this);
        int index = 1;
        if (deviceInfoBeans != null && !deviceInfoBeans.isEmpty()) {
            index = index + deviceInfoBeans.size();
        }
        params.put("iotId", iotId);
        // The nickname is a fixed prefix followed by the index, so the example above gives the
        // prefix plus "4".
        params.put("nickName", "设备" + index);
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/setDeviceNickName")
                .setApiVersion("1.0.6")
                .setParams(params).setAuthType("iotAuth").build();
        // The request runs asynchronously; the UserEvent after it is posted at once, so listeners
        // receive one event now and another on a 200 response.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showShort(e.getMessage().toString());
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                if (response.getCode() == 200) {
                    Object object = response.getData();
                    // A 200 response posts a refresh event, then returns without finishing when
                    // the data is null or not an org.json JSONObject.
                    EventBus.getDefault().post(new UserEvent("", 2));
                    if (object == null) return;
                    if (!(object instanceof JSONObject)) return;
                }

                // Non-200 responses, and 200 responses carrying an org.json JSONObject, show the
                // message unless it is empty or "iotId required", then finish the activity.
                if (!TextUtils.isEmpty(response.getMessage()) && !"iotId required".equals(response.getMessage())) {
                    ToastUtils.showShort(response.getMessage().toString());
                }
                finish();
            }
        });
        //发出通知
        EventBus.getDefault().post(new UserEvent("", 2));
    }
    /**
     * 设备开发中
     */
    private void popupWindowInDevelopment() {
        //加载弹出框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_in_development, null, false);
        // The popup takes focus so a tap outside dismisses it.
        PopupWindow sharePop = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        //用于点击屏幕其他地方消失
        sharePop.setBackgroundDrawable(null);
        //设置popupwindow可点击
        sharePop.setFocusable(true);
        //解除原先在popupwindow上的输入法的遮盖
        sharePop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //背景变暗
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dimming the window is undone whenever the popup is dismissed.
        layoutParams.alpha = 0.7f;
        // The same LayoutParams object is captured by the dismiss listener and the confirm button,
        // so both paths write alpha 1 back through it.
        getWindow().setAttributes(layoutParams);
        sharePop.setOnDismissListener(() -> {
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        });
        //在界面根布局下显示
        sharePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Confirm restores alpha itself before the dismiss listener sets the same value again.
        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePop.dismiss();
                //背景恢复
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }

    /**
     * Called by DeviceSnFragment with a typed productKey and deviceName; four listed keys are
     * queried as type "EZ", three as "AJ", and any other key is ignored without a message.
     */
    @Override
    public void userBindByTimeWindow(String productKey,String deviceName) {
        Log.d(TAG,"设备绑定成功了阿萨德");
        if ("a11CeX7gtYZ".equals(productKey)||"a1d4bLTAvRg".equals(productKey) || "a11WVzbbyeH".equals(productKey) || "a13VJM6DE3I".equals(productKey) ) {
            inquireEquipment(productKey,deviceName, "EZ");
        } else if ("a1qZNjafBLC".equals(productKey) || "a1BgRkXu0X7".equals(productKey) || "a16tvxOJ3A4".equals(productKey)) {
            inquireEquipment(productKey,deviceName, "AJ");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1003 opens the QR scanner from the top activity; its result returns under
        // REQ_QR_REQUEST and is parsed in onActivityResult.
        if (requestCode == 1003) {
            //启动扫码
            Intent intent2 = new Intent(this, CaptureActivity.class);
            ActivityUtils.getTopActivity().startActivityForResult(intent2, Constant.REQ_QR_REQUEST);
        }
    }

    /**
     * Shows a bottom list of two network-setup choices; the chosen text is compared with the same
     * string resources and only logged.
     */
    private void popupWindowAllocationNetworkEZ() {
        //配网方式
        new XPopup.Builder(this)
                .asBottomList(null, new String[]{getString(R.string.string_sonic_distribution_network_added), getString(R.string.string_the_ap_hotspot_connection_was_added)},
                        (position, text) -> {
                            if (text.equals(getResources().getString(R.string.string_sonic_distribution_network_added))) {
                                Log.d(TAG, "XPopup.Builder_声波配网添加");
                            } else if (text.equals(getResources().getString(R.string.string_the_ap_hotspot_connection_was_added))) {
                                Log.d(TAG, "XPopup.Builder_AP热点连接添加");
                            }
                        })
                .show();
    }

}
