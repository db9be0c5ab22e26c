/*
 * Fragment counterpart of the activity base. onCreateView inflates getLayout without attaching it
 * to the container, and onViewCreated then runs the init hooks with that view, so subclasses look
 * up children through the passed view. It keeps its own lazily built loading popup.
 */
package com.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * @描述 Fragment的基类：创建 getLayout() 的视图后，依次调用 initViewIds、initView、initData、initListener
 */
public abstract class BaseFragment extends Fragment {


    private BasePopupView basePopupView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means the fragment has no view of its own.
        return getLayout() == 0 ? null : inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs each time a view is created, so after the view is recreated, for example when the
        // fragment comes back from the back stack, every hook, initData included, runs again.
        super.onViewCreated(view, savedInstanceState);
        initViewIds(view);
        initView(view);
        initData(savedInstanceState);
        initListener();
    }

    public abstract int getLayout();

    public abstract void initViewIds(View view);

    public abstract void initView(View view);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void initListener() {
    }

    public void showProcess() {
        if (basePopupView == null) {
            // getContext is null while the fragment is not attached, so call this only while
            // attached.
            basePopupView = new XPopup.Builder(getContext()).asLoading("正在加载中");
        }
        basePopupView.show();
    }

    public void dismissProcess() {
        if (basePopupView != null && basePopupView.isShow()) {
            basePopupView.dismiss();
        }
    }
}
