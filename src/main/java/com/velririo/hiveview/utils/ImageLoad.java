package com.velririo.hiveview.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.swiptimeline.ImageLoadEngine;
import com.velririo.hiveview.R;

/**
 * 本地资源时间轴的图片加载：用 Glide 加载截图，录像（mp4）显示其画面。
 */
public class ImageLoad implements ImageLoadEngine {

    private final Context context;

    /**
     * Pass the application context, since the engine outlives the screens that show it.
     */
    public ImageLoad(Context context) {
        this.context = context;
    }

    /**
     * Loads the image or video frame at path (a local file path or URL) into imageView, with the
     * default image while loading and on failure.
     */
    @Override
    public void loadImage(ImageView imageView, String path) {
        Glide.with(context)
                .load(path)
                .placeholder(R.mipmap.image_default)
                .error(R.mipmap.image_default)
                .centerCrop()
                .into(imageView);
    }
}
