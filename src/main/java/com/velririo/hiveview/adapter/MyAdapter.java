/*
 * Adapter for a drag-sortable list of SortData items held in the inherited ts list. Each row shows
 * the item's name, plus its image loaded with Glide when the item has one; the image view is
 * hidden otherwise.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.SortData;
import com.velririo.hiveview.view.draglist.AD_DragBase;

public class MyAdapter extends AD_DragBase<SortData> {
    private Context mContext;
    LayoutInflater inflater;

    public MyAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View initItemView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed view is not reused.
        view = inflater.inflate(R.layout.item, null);
        TextView tv_nick_name = view.findViewById(R.id.tv_nick_name);
        AppCompatImageView productImg = view.findViewById(R.id.product_img);
        tv_nick_name.setText(ts.get(position).getName());
        if (ts.get(position).getImage() != null) {
            productImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ts.get(position).getImage()).into(productImg);
        } else {
            productImg.setVisibility(View.GONE);
        }
        return view;
    }
}
