/*
 * Base fragment that reflectively inflates its ViewBinding (type argument 0) and fetches its
 * ViewModel (type argument 1), which is the opposite order from the activity base. The root view
 * is cached, so later onCreateView calls return the same view. The initData, initClick and
 * processLogic hooks run only on the first onViewCreated. A lazily created CompositeDisposable
 * collects subscriptions and is cleared in onDetach.
 */
package com.common.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.common.util.ClassUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @描述 ViewModel+ViewBind Fragment的基类
 */
public abstract class BaseVmFragment<T extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * 是否视图初始化了的标识
     */
    private boolean isViewInit = false;
    /**
     * 视图实体
     */
    protected T binding;
    /**
     * 缓存的根视图
     */
    private View lastView = null;
    /**
     * viewModel 对象
     */
    protected VM viewModel;
    public final String TAG = getClass().getSimpleName();

    protected CompositeDisposable mDisposable;

    protected void addDisposable(Disposable disposable) {
        // The composite is created on the first add, so it stays null for fragments that never add
        // anything.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once per fragment instance. When the view is recreated, the
        // cached root is returned again.
        if (lastView == null) {
            binding = getBinding(container);
            lastView = binding.getRoot();
        }
        // This runs on every onCreateView, but the fragment-scoped provider returns the same
        // ViewModel instance each time.
        viewModel = createViewModel(); //创建ViewModel对象
        return lastView;
    }

    /**
     * 初始化ViewBinding
     */
    protected T getBinding(ViewGroup container) {
        try {
            Type type = getClass().getGenericSuperclass();
            //noinspection ConstantConditions
            Type vbType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The three-argument inflate uses the container for layout parameters. Passing false
            // leaves attaching the returned view to the fragment machinery.
            Method inflate = ClassUtils.getRawType(vbType).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (T) inflate.invoke(null, getLayoutInflater(), container, false);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Failed to inflate ViewBinding for " + getClass().getName(), e);
        }
    }

    /**
     * 创建ViewModel对象
     */
    private VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return new ViewModelProvider(this).get(modelClass);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        //每个fragment只能实现一次加载
        if (!isViewInit) {
            super.onViewCreated(view, savedInstanceState);

            //初始化数据
            initData(savedInstanceState);

            //初始化事件
            initClick();
            processLogic();

            // The flag is set after the hooks, so they run once per fragment instance even though
            // onViewCreated runs again for the cached view.
            isViewInit = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mDisposable != null) {
            // clear disposes every added subscription while keeping the composite usable, so
            // addDisposable can still be called after reattachment.
            mDisposable.clear();
        }
    }

    /**
     * 初始化一些数据
     */
    protected void initData(Bundle savedInstanceState){

    }

    /**
     * 初始化点击事件
     */
    protected void initClick() {
    }

    public String getName() {
        // Unlike TAG, which holds the simple name, this returns the fully qualified class name.
        return this.getClass().getName();
    }


    /**
     * 各种逻辑代码
     */
    protected void processLogic() {
    }
}
