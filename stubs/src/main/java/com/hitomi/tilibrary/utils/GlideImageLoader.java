// Replacement for Transferee's GlideImageLoader: loads an image URL into an ImageView with Glide.
package com.hitomi.tilibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    private final Context mContext;

    private GlideImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public void showImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }
}
