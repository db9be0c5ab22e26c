/*
 * Hosts four bottom tabs whose fragments are created on first selection and afterwards only hidden
 * and shown. processLogic fetches the profile with the stored access token. Success stores the
 * profile, opens the user's database and selects the device tab, and a plain failure still selects
 * that tab. Token errors send the user to login and clear the task. The screen also receives
 * account and device events through EventBus, plus results from the scan and setup screens, and
 * forwards both to the device or mine fragment once those exist.
 */
package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.base.BaseObserver;
import com.common.http.base.RxJavaHelper;
import com.common.http.bean.UserBean;
import com.velririo.hiveview.R;
import com.velririo.hiveview.activity.addDevice.AddDeviceActivity;
import com.velririo.hiveview.databinding.ActivityMainBinding;
import com.velririo.hiveview.databinding.IncludeMainBottomBinding;
import com.velririo.hiveview.event.UserEvent;
import com.velririo.hiveview.fragment.mainFragment.MainCloudStorageFragment;
import com.velririo.hiveview.fragment.mainFragment.MainDeviceListFragment;
import com.velririo.hiveview.fragment.mainFragment.MainMessageFragment;
import com.velririo.hiveview.fragment.mainFragment.MainMineFragment;
import com.velririo.hiveview.inter.activity.MainInterface;
import com.velririo.hiveview.mvp.UserInfoModel;
import com.velririo.hiveview.popupwindow.BpPopupWindow;
import com.velririo.hiveview.sqlite.SqliteUtil;
import com.velririo.hiveview.utils.Constant;
import com.velririo.hiveview.utils.DeviceUtil;
import com.velririo.hiveview.utils.ShareUtil;
import com.velririo.hiveview.utils.SpUtils;
import com.velririo.hiveview.utils.UriUtil;
import com.velririo.hiveview.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：底部四个标签（设备、消息、云存储、我的），每个标签一个 Fragment。启动时取个人信息并保存，
 * 打开该用户的分组数据库，再显示设备列表。
 */
public class MainActivity extends BaseVmActivity<BaseViewModel, ActivityMainBinding> implements MainInterface {

    /**
     * Bound to the included bottom bar, which initWidget finds inside the root view.
     */
    private IncludeMainBottomBinding bottom;
    /**
     * Holds the created tabs, keyed by their bottom view id; selectTab adds a fragment once and
     * afterwards only hides or shows it.
     */
    private final Map<Integer, Fragment> tabs = new HashMap<>();
    /**
     * Set when the device tab is created and null until then, which is why every caller checks it
     * first.
     */
    private MainDeviceListFragment deviceFragment;
    private MainMineFragment mineFragment;
    /**
     * Id of the selected tab view. It stays 0 until the first selection because resource ids are
     * never 0, and mine and onFail use that to open the device tab only once.
     */
    private int currentTab;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The tabs are built on demand, the device tab once the profile is in (see mine), so a screen
     * that the system builds again (turned, or its process restored) starts them afresh instead of
     * restoring them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initWidget() {
        // The bottom bar is found by id and then wrapped in its own binding.
        bottom = IncludeMainBottomBinding.bind(binding.getRoot().findViewById(R.id.ll_bottom));
        binding.toolbar.setLeftImg(R.drawable.video_grid_normal);
        binding.toolbar.setRightImg(R.drawable.main_add);
    }

    @Override
    protected void initClick() {
        // One listener serves all tabs: the tapped view's id is both the key in tabs and the
        // choice in createTab.
        View.OnClickListener listener = v -> selectTab(v.getId());
        bottom.tabDevice.setOnClickListener(listener);
        bottom.tabNews.setOnClickListener(listener);
        bottom.tabCouldStorage.setOnClickListener(listener);
        bottom.tabMe.setOnClickListener(listener);
        // The device tab's mode menu: normal list or big pictures.
        binding.toolbar.setOnLeftClickListener(v -> {
            BpPopupWindow mode = new BpPopupWindow(this);
            mode.setPopupWindowOnClick(isBig -> {
                // If the device fragment does not exist yet, the choice is dropped.
                if (deviceFragment != null) deviceFragment.setIsBig(isBig);
            });
            mode.showAsDropDown(v, 0, 0, Gravity.START);
        });
        // The add menu: scan a code or add a device.
        binding.toolbar.setOnRightClickListener(v -> {
            PopupWindow add = new PopupWindow(this);
            add.setPopupWindowOnClick(this::addDevice);
            add.showAsDropDown(v, 0, 0, Gravity.END);
        });
    }

    @Override
    protected void processLogic() {
        // A Bearer header is built from the stored access token, and an empty second map is passed
        // along with it.
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + SpUtils.getAccessToken(this));
        new UserInfoModel().main_mine(header, new HashMap<>())
                .compose(RxJavaHelper.observeOnMainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        mine(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        MainActivity.this.onFail(message);
                    }

                    @Override
                    public void onAccessInvalidToken(String message) {
                        MainActivity.this.onAccessInvalidToken(message);
                    }

                    @Override
                    public void onRefreshInvalidToken(String message) {
                        MainActivity.this.onRefreshInvalidToken(message);
                    }
                });
    }

    /**
     * The fragment of a tab.
     */
    private Fragment createTab(int tabId) {
        // Any id other than the three named ones, including tab_device, falls through to the
        // device fragment. The device and mine fragments are also kept in fields as they are
        // returned.
        if (tabId == R.id.tab_news) {
            return MainMessageFragment.Companion.actionStart(this);
        } else if (tabId == R.id.tab_could_storage) {
            return new MainCloudStorageFragment();
        } else if (tabId == R.id.tab_me) {
            return mineFragment = new MainMineFragment();
        }
        return deviceFragment = new MainDeviceListFragment(false, this);
    }

    private void selectTab(int tabId) {
        currentTab = tabId;
        // Only the view whose id matches is marked selected.
        for (LinearLayout tab : new LinearLayout[]{bottom.tabDevice, bottom.tabNews, bottom.tabCouldStorage, bottom.tabMe}) {
            tab.setSelected(tab.getId() == tabId);
        }
        // Nested ternaries pick the title; any id other than the three named ones gets tab_device.
        binding.toolbar.setTitle(getString(tabId == R.id.tab_news ? R.string.tab_news
                : tabId == R.id.tab_could_storage ? R.string.tab_cloud_storage
                : tabId == R.id.tab_me ? R.string.tab_me : R.string.tab_device));
        // The mode and add menus belong to the device tab, so both toolbar sides are hidden on the
        // other tabs.
        int menus = tabId == R.id.tab_device ? View.VISIBLE : View.GONE;
        binding.toolbar.findViewById(R.id.rl_left_view).setVisibility(menus);
        binding.toolbar.findViewById(R.id.rl_right_view).setVisibility(menus);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Everything already created is hidden first, and then only the chosen fragment is shown,
        // in the same transaction.
        for (Fragment fragment : tabs.values()) {
            transaction.hide(fragment);
        }
        Fragment fragment = tabs.get(tabId);
        if (fragment == null) {
            fragment = createTab(tabId);
            tabs.put(tabId, fragment);
            transaction.add(R.id.fl_layout, fragment);
        }
        transaction.show(fragment);
        // The transaction runs immediately, so the fragment is added and shown when this method
        // returns, even if state has already been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Events that other screens post about the account and the devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 1 needs only the mine fragment, so it is handled before the device fragment check.
        if (event.getType() == 1) {
            if (mineFragment != null) mineFragment.event();
            return;
        }
        if (deviceFragment == null) {
            return;
        }
        if (event.getType() == 2) {
            deviceFragment.refreshAdapter();
        } else if (event.getType() == 10) {
            deviceFragment.unbindAccount();
        } else if (event.getType() == 11) {
            // Settings screens post "iotId&HBGK&name"; the live view posts {"iotId":…,"nickName":…}.
            String message = event.getMessage();
            if (message.startsWith("{")) {
                JSONObject rename = JSONObject.parseObject(message);
                message = rename.getString("iotId") + "&HBGK&" + rename.getString("nickName");
            }
            // setNiceName always receives the settings form; for example,
            // {"iotId":"a","nickName":"b"} becomes a&HBGK&b.
            deviceFragment.setNiceName(message);
        }
    }

    /**
     * 10001: the code scanned from the add menu. A share code binds the shared camera; a camera's
     * "productKey@deviceName" or pk/dn link is checked and bound. 10003 and 11005: the Wi-Fi setup
     * that binding an offline camera opened has ended.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is read once for every request code and stays null when no data came back.
        String code = data == null ? null : data.getStringExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN);
        // These codes only refresh the device list, and only once the device fragment exists.
        if ((requestCode == Constant.DEVICE_ALLOCATION_REQUEST || requestCode == Constant.ADD_AJ) && deviceFragment != null) {
            deviceFragment.refreshAdapter();
        } else if (requestCode == Constant.REQ_QR_REQUEST && code != null && code.contains("THING_SHARE")) {
            DeviceUtil.getInstance().userBind(this, code, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    // The list refreshes and the share is acknowledged only on code 200, but the
                    // server's message is shown in every case.
                    if (response.getCode() == 200 && deviceFragment != null) deviceFragment.refreshAdapter();
                    ToastUtils.showShort(response.getLocalizedMsg());
                    if (response.getCode() == 200) {
                        ShareUtil.getInstance().ackShareCode(MainActivity.this, code);
                    }
                }
            });
        } else if (requestCode == Constant.REQ_QR_REQUEST && code != null) {
            // A code that splits on @ into exactly two parts, for example "pk1@dev1", is read as
            // productKey and deviceName; otherwise the pk and dn parameters of the code read as a
            // link are used.
            String[] pkDn = code.split("@");
            Map<String, String> link = UriUtil.getParam(code);
            String productKey = pkDn.length == 2 ? pkDn[0] : link.get("pk");
            String deviceName = pkDn.length == 2 ? pkDn[1] : link.get("dn");
            // A missing or empty value in either place means the code is not treated as a device
            // code.
            if (TextUtils.isEmpty(productKey) || TextUtils.isEmpty(deviceName)) {
                ToastUtils.showShort(R.string.add_device_wrong_code);
            } else {
                // The facility type is derived from the productKey and passed along with it.
                DeviceUtil.getInstance().inquireEquipment(this, productKey, deviceName, DeviceUtil.getFacilityType(productKey));
            }
        }
    }

    @Override
    public void scanQRCodes() {
        AddDeviceActivity.start(this);
    }

    @Override
    public void addDevice() {
        AddDeviceActivity.start(this);
    }

    /**
     * The profile: kept for the screens that read it, and the user's group database opened before
     * the device tab reads it.
     */
    @Override
    public void mine(UserBean userBean) {
        SpUtils.putUserBean(this, userBean);
        SqliteUtil.getInstance().create(this, userBean.getUserId());
        if (mineFragment != null) mineFragment.event();
        // Only the first profile result opens the device tab; a later call leaves the user's
        // current tab alone.
        if (currentTab == 0) selectTab(R.id.tab_device);
    }

    @Override
    public void run() {
    }

    @Override
    public void onFail(String message) {
        ToastUtils.showShort(message);
        // A failed profile load still opens the device tab, so the screen is not left empty.
        if (currentTab == 0) selectTab(R.id.tab_device);
    }

    @Override
    public void onDismissProcess() {
        dismissProcess();
    }

    @Override
    public void onAccessInvalidToken(String name) {
        // An invalid access token is handled exactly like an invalid refresh token.
        onRefreshInvalidToken(name);
    }

    @Override
    public void onRefreshInvalidToken(String name) {
        ToastUtils.showShort(R.string.tip_login);
        Intent intent = new Intent(this, LoginActivity1.class);
        // NEW_TASK together with CLEAR_TASK removes every screen of the task, so pressing back
        // from login cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
