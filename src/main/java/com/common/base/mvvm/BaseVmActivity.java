/*
 * Base activity that, in onCreate, inflates the subclass's ViewBinding and obtains its ViewModel
 * by reading the generic type arguments. It then calls the initData, initWidget, initClick and
 * processLogic hooks in that fixed order, and registers with EventBus when useEventBus says so.
 * Subclasses must extend it directly with concrete types, for example BaseVmActivity<MainVm,
 * ActivityMainBinding>. A single loading popup is created lazily and reused by showProcess,
 * dismissProcess and isShow.
 */
package com.common.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.util.ClassUtils;
import com.common.util.StatusBarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 ViewModel+ViewBinding Activity的基类
 */
public abstract class BaseVmActivity<VM extends BaseViewModel, T extends ViewBinding> extends AppCompatActivity {

    /**
     * 视图实体
     */
    public T binding;
    public String TAG = this.getClass().getSimpleName();

    /**
     * viewModel 对象
     */
    public VM viewModel;

    private com.lxj.xpopup.core.BasePopupView basePopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must exist before setContentView.
        binding = getBinding();
        setContentView(binding.getRoot());
        initStatusBar();
        // The ViewModel is obtained before any hook runs, so initData and the later hooks can rely
        // on viewModel being set.
        viewModel = createViewModel(); //创建ViewModel对象

        //初始化数据和UI控件
        initData(savedInstanceState);
        initWidget();

        initClick();
        processLogic();

        if (useEventBus()) {
            // Registration happens after the hooks. onDestroy checks useEventBus again to decide
            // whether to unregister, so an override should return the same value every time.
            EventBus.getDefault().register(this);
        }
    }

    public boolean useEventBus() {
        return false;
    }

    public void showProcess() {
        // The popup is built on the first call and reused afterwards, so repeated calls show the
        // same instance.
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(this)
                    .asLoading("正在加载中");
            basePopupView.show();
        } else {
            basePopupView.show();
        }
    }

    public void dismissProcess() {
        // Dismissing only happens when the popup exists and is showing, so calling this before
        // showProcess does nothing.
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
    }

    private void initStatusBar() {
        StatusBarUtils.setWindowStatusBarDefaultColor(this);
    }

    /**
     * 初始化ViewBinding
     */
    protected T getBinding() {
        try {
            // For MainActivity extends BaseVmActivity<MainVm, ActivityMainBinding>, index 1 gives
            // ActivityMainBinding, and its static inflate(LayoutInflater) is invoked with a null
            // receiver.
            Type type = getClass().getGenericSuperclass();
            //noinspection ConstantConditions
            Type vbType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Method inflate = ClassUtils.getRawType(vbType).getMethod("inflate", LayoutInflater.class);
            return (T) inflate.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure ends up here, including a superclass that is not
            // parameterized. The result is an IllegalStateException, so the activity never
            // continues with a null binding.
            throw new IllegalStateException("Failed to inflate ViewBinding for " + getClass().getName(), e);
        }
    }


    /**
     * 创建ViewModel对象
     */
    private VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        // Index 0 is the ViewModel class. Unlike getBinding, this cast is not guarded.
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * 初始化点击事件
     */
    protected void initClick() {

    }

    /**
     * 初始化
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
    }

    /**
     * 初始化事件
     */
    protected void processLogic() {
    }

    /**
     * 判断当前的进度条显示为true
     *
     * @return true 当前显示，false 当前未显示
     */
    public boolean isShow() {
        return basePopupView != null && basePopupView.isShow();
    }
}
