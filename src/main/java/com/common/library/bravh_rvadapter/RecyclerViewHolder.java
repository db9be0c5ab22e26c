package com.common.library.bravh_rvadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a {@link BaseRecyclerAdapter}. Child views are looked up once by id and
 * cached.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final BaseRecyclerAdapter<?, ?> adapter;
    private final View.OnClickListener childClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            BaseRecyclerAdapter.OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemChildClick(adapter, v, position);
            }
        }
    };

    public RecyclerViewHolder(@NonNull View itemView, @NonNull BaseRecyclerAdapter<?, ?> adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * Returns the child view with the given id, or null when the row has none.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public TextView getTextView(@IdRes int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(@IdRes int viewId) {
        return getView(viewId);
    }

    /**
     * Routes clicks on the child view to the adapter's OnItemChildClickListener, with this row's
     * position.
     */
    public RecyclerViewHolder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(childClickListener);
        }
        return this;
    }
}
