/*
 * One page of the picture viewer. newInstance packs the address and placeholder into the fragment
 * arguments, and onCreateView reads them back and has Glide load the address into the image view.
 * Because the values live in arguments rather than fields, a fragment recreated by the framework
 * gets the same values.
 */
package com.velririo.hiveview.pictureviewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.velririo.hiveview.databinding.FragmentImageDetailBinding;

/**
 * 大图浏览的一页：整屏显示一张图片（路径、content 地址或网址），点击关闭浏览页。
 */
public class ImageDetailFragment extends Fragment {

    private static final String ARG_URL = "url";
    private static final String ARG_PLACE_HOLDER = "place_holder";

    static ImageDetailFragment newInstance(String url, int placeHolder) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_PLACE_HOLDER, placeHolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentImageDetailBinding binding = FragmentImageDetailBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        int placeHolder = args.getInt(ARG_PLACE_HOLDER);
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this).load(args.getString(ARG_URL));
        // A placeholder of 0 means none, so neither a loading drawable nor an error drawable is
        // set. Any other value is used both while loading and on failure.
        if (placeHolder != 0) {
            request = request.placeholder(placeHolder).error(placeHolder);
        }
        request.into(binding.image);
        binding.image.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
