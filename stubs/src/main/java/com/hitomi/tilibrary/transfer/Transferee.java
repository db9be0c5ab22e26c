// Replacement for Transferee's Transferee: shows the images of a TransferConfig full screen in a
// Dialog holding a ViewPager of ImageViews, starting at the config's position; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

public class Transferee {
    private TransferConfig mConfig;
    private Dialog mDialog;

    public Transferee apply(TransferConfig config) {
        mConfig = config;
        return this;
    }

    public void show() {
        final TransferConfig config = mConfig;
        if (config == null || config.recyclerView == null || config.sourceUrls.isEmpty()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Context context = config.recyclerView.getContext();
        // The stub opens a plain full-screen dialog and never reads the config's imageId, whereas
        // the library uses that id to find the thumbnail in the bound RecyclerView and animates
        // the image out of it and back into it.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final SparseArray<ImageView> pages = new SparseArray<>();
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.sourceUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                pages.put(position, image);
                if (!config.justLoadHitPage || position == pager.getCurrentItem()) {
                    load(config, position, image);
                }
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageView image = pages.get(position);
                if (image != null && config.justLoadHitPage) {
                    load(config, position, image);
                }
                if (config.indexIndicator != null) {
                    config.indexIndicator.onShow(position, config.sourceUrls.size());
                }
                if (config.scrollingWithPageChange) {
                    config.recyclerView.scrollToPosition(position);
                }
            }
        });
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        int start = Math.max(0, Math.min(config.position, config.sourceUrls.size() - 1));
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(root);
            config.indexIndicator.onShow(start, config.sourceUrls.size());
        }
        pager.setCurrentItem(start, false);
        dialog.setContentView(root);
        mDialog = dialog;
        dialog.show();
    }

    private static void load(TransferConfig config, int position, ImageView image) {
        String url = config.sourceUrls.get(position);
        if (config.imageLoader != null) {
            config.imageLoader.showImage(url, image);
        } else {
            Glide.with(image).load(url).into(image);
        }
    }
}
