package com.velririo.hiveview.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.mvvm.BaseViewModel;
import com.common.base.mvvm.BaseVmActivity;
import com.common.http.bean.UserBean;
import com.velririo.hiveview.R;
import com.velririo.hiveview.databinding.ActivityMainBinding;
import com.velririo.hiveview.databinding.IncludeMainBottomBinding;
import com.velririo.hiveview.inter.activity.MainInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页面：底部四个标签（设备、消息、云存储、我的），每个标签一个 Fragment
 */
public class MainActivity extends BaseVmActivity<BaseViewModel, ActivityMainBinding> implements MainInterface {

    private IncludeMainBottomBinding bottom;
    private final Map<Integer, Fragment> tabs = new HashMap<>();
    private int currentTab;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initWidget() {
        bottom = IncludeMainBottomBinding.bind(binding.getRoot().findViewById(R.id.ll_bottom));
    }

    @Override
    protected void initClick() {
        View.OnClickListener listener = v -> selectTab(v.getId());
        bottom.tabDevice.setOnClickListener(listener);
        bottom.tabNews.setOnClickListener(listener);
        bottom.tabCouldStorage.setOnClickListener(listener);
        bottom.tabMe.setOnClickListener(listener);
    }

    @Override
    protected void processLogic() {
        selectTab(R.id.tab_device);
    }

    /**
     * The fragment of a tab; null where the tab has none.
     */
    private Fragment createTab(int tabId) {
        return null;
    }

    private void selectTab(int tabId) {
        currentTab = tabId;
        for (LinearLayout tab : new LinearLayout[]{bottom.tabDevice, bottom.tabNews, bottom.tabCouldStorage, bottom.tabMe}) {
            tab.setSelected(tab.getId() == tabId);
        }
        binding.toolbar.setTitle(getString(tabId == R.id.tab_news ? R.string.tab_news
                : tabId == R.id.tab_could_storage ? R.string.tab_cloud_storage
                : tabId == R.id.tab_me ? R.string.tab_me : R.string.tab_device));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabs.values()) {
            transaction.hide(fragment);
        }
        Fragment fragment = tabs.get(tabId);
        if (fragment == null) {
            fragment = createTab(tabId);
            if (fragment != null) {
                tabs.put(tabId, fragment);
                transaction.add(R.id.fl_layout, fragment);
            }
        }
        if (fragment != null) {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void scanQRCodes() {
    }

    @Override
    public void addDevice() {
    }

    @Override
    public void mine(UserBean userBean) {
    }

    @Override
    public void run() {
    }

    @Override
    public void onFail(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDismissProcess() {
        dismissProcess();
    }

    @Override
    public void onAccessInvalidToken(String name) {
    }

    @Override
    public void onRefreshInvalidToken(String name) {
    }
}
