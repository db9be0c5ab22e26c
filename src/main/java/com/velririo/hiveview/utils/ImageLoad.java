package com.velririo.hiveview.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.swiptimeline.ImageLoadEngine;

/**
 * Loads the timeline thumbnails with Glide: a picture file, or the first frame of a video file.
 */
public class ImageLoad implements ImageLoadEngine {

    private final Context context;

    public ImageLoad(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(context).load(imageUrl).centerCrop().into(imageView);
    }
}
