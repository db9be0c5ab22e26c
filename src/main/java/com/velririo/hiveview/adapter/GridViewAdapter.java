/*
 * Feeds a drag-sortable grid of HSVData menu tiles, each drawn as a TagView. A tile's icon, label,
 * looping animation and selected state come from its item and from flags read from the shared
 * VideoGridViewModel every time the tile is bound. The adapter keeps its own list: setData
 * replaces it and onItemMoved reorders it in place when the grid reports a drag. setInEditMode
 * only stores its flag and redraws.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.velririo.hiveview.R;
import com.velririo.hiveview.em.HSVData;
import com.velririo.hiveview.model.VideoGridViewModel;
import com.velririo.hiveview.utils.DensityUtil;
import com.velririo.hiveview.widget.TagView;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter implements OnItemMovedListener {
    private final String TAG = "GridViewAdapter";
    private Context context;
    private GridView mGridView;
    private boolean inEditMode;
    private List<HSVData> mDatas = new ArrayList<HSVData>();
    VideoGridViewModel videoGridViewModel;


    /**
     * Copies the caller's entries into the adapter's own list, so later changes to the passed list
     * do not change the grid.
     */
    public GridViewAdapter(Context context, List<HSVData> datas, VideoGridViewModel videoGridViewModel) {
        this.context = context;
        inEditMode = false;
        this.videoGridViewModel = videoGridViewModel;
        mDatas.addAll(datas);
    }

    public void setData(List<HSVData> listData) {
        mDatas.clear();
        mDatas.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, so edits by the caller show up at the next refresh.
     */
    public List<HSVData> getData() {
        return mDatas;
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public HSVData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        TagView tvMenu;
        // The parent is captured on the first bind only and is assumed to be the GridView.
        if (mGridView == null) {
            mGridView = (GridView) parent;
        }
        Log.d(TAG, "HSVData:" + getItem(position));
        // A new TagView is built only when there is no recycled view, and recycled views are cast
        // back, so every cell must be a TagView.
        if (convertView == null) {
            tvMenu = new TagView(context);
            tvMenu.setMaxLines(1);
            tvMenu.setHeight(DensityUtil.dip2px(context,80));
            tvMenu.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            view = tvMenu;
        } else {
            view = convertView;
            tvMenu = (TagView) convertView;
        }

        // The item's default icon, its label and a cleared animation are applied first because
        // recycled views keep the icon and animation of their previous item; the branches below
        // then override them for active states.
        tvMenu.showDeleteIcon(context,true,getItem(position).getImage());
        tvMenu.setText(getItem(position).getName());
        tvMenu.clearAnimation();

        // Items are compared by reference against the HSVData constants.
        if (getItem(position) == HSVData.VIDEO) {
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.alpha_loop);
            Log.d(TAG, "record:" + videoGridViewModel.getRecord());
            if (videoGridViewModel.getRecord()) {
                tvMenu.startAnimation(animation);
            }
        } else if (getItem(position) == HSVData.TALK_BACK) {
            Log.d(TAG, "speak:" + videoGridViewModel.getSpeak());
            if (videoGridViewModel.getSpeak()) {
                tvMenu.showDeleteIcon(context,true,R.drawable.talkback_selected);

            }
        } else if (getItem(position) == HSVData.VOICE) {
            Log.d(TAG, "voice:" + videoGridViewModel.getVoice());
            if (videoGridViewModel.getVoice()) {
                tvMenu.showDeleteIcon(context,true,R.drawable.ico_voice1_yes_dis);
            }
        } else if (getItem(position) == HSVData.HD) {
            Log.d(TAG, "HD:" + videoGridViewModel.getHD());
            // An HD value of 0 picks the first label, and any other value picks the second.
            tvMenu.setText(videoGridViewModel.getHD() == 0 ? "流畅":"超清");
        } else if (getItem(position) == HSVData.DRIVE) {
            Log.d(TAG, "drive:" +videoGridViewModel.getDrive());
            // A DRIVE tile always gets the menu_drive icon, which replaces the item's own image,
            // and it loops its animation only while getDrive is true.
            tvMenu.showDeleteIcon(context,true,R.drawable.menu_drive);
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.alpha_loop);
            if (videoGridViewModel.getDrive()) {
                tvMenu.startAnimation(animation);
            }
        } else if (getItem(position) == HSVData.LANTERN) {

        }
        tvMenu.setSelected(getItem(position).isSelect());
        return view;
    }

    @Override
    public boolean isFixed(int position) {
        // No position is pinned, so every tile can be dragged.
        return false;
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Removing and then inserting shifts the items in between; for example, [A,B,C] with from
        // 0 and to 2 becomes [B,C] and then [B,C,A].
        HSVData moved = mDatas.remove(from);
        mDatas.add(to, moved);
    }
}
