package com.velririo.hiveview.view.draglist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter base for DragListView. It keeps the caller's list by reference, so a row dragged to a
 * new place reorders that list too, and getTs returns it in the new order. Subclasses build each
 * row in initItemView; the row being dragged is kept invisible while its image follows the finger.
 */
public abstract class AD_DragBase<T> extends BaseAdapter {
    protected Context context;
    protected List<T> ts = new ArrayList<>();
    private int hiddenPosition = -1;

    public AD_DragBase(Context context) {
        this.context = context;
    }

    /**
     * Takes the list itself, not a copy. A null list counts as empty.
     */
    public void setDatas(List<T> ts) {
        this.ts = ts != null ? ts : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getTs() {
        return ts;
    }

    @Override
    public int getCount() {
        return ts.size();
    }

    @Override
    public T getItem(int position) {
        return ts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = initItemView(position, convertView, parent);
        view.setVisibility(position == hiddenPosition ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    public abstract View initItemView(int position, View view, ViewGroup parent);

    /**
     * Moves the item at from to to by swapping neighbours, so the rows between shift by one, and
     * tells the list to redraw. The moved row stays hidden while the drag goes on.
     */
    void moveItem(int from, int to) {
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            Collections.swap(ts, i, i + step);
        }
        hiddenPosition = to;
        notifyDataSetChanged();
    }

    void setHiddenPosition(int position) {
        hiddenPosition = position;
        notifyDataSetChanged();
    }
}
