package com.common.library.bravh_rvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：每一项按同一个布局创建，由子类在 {@link #convert} 里绑定数据。
 * 通过 {@link RecyclerViewHolder#addOnClickListener(int)} 登记的子控件被点击时，
 * 回调 {@link OnItemChildClickListener}，带上该项的位置。
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    /** The context of the RecyclerView, known once the first row has been created. */
    protected Context mContext;
    protected final int mLayoutResId;
    protected List<T> mData;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show after a notify call.
     * A null list is taken as empty.
     */
    public BaseRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Binds one item to the row of the given holder.
     */
    protected abstract void convert(VH helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return (VH) new RecyclerViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the whole list (by reference) and redraws. A null list is taken as empty.
     */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * Appends the items to the end of the list. A list that cannot grow (such as an empty list
     * constant) is first replaced by a copy that can.
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        int start = mData.size();
        try {
            mData.addAll(newData);
        } catch (UnsupportedOperationException e) {
            mData = new ArrayList<T>(mData);
            mData.addAll(newData);
        }
        notifyItemRangeInserted(start, newData.size());
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Called when a child view registered through RecyclerViewHolder#addOnClickListener is clicked.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }
}
