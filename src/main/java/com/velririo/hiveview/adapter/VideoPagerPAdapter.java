package com.velririo.hiveview.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velririo.hiveview.fragment.VideoPreviewFragment;

import java.util.List;

/**
 * Pages of the live-view grid: one VideoPreviewFragment per page, in list order, held by
 * reference. The activity rebuilds the list whenever the split count changes, so pages that leave
 * the pager are removed from the fragment manager, and every position is reported as changed.
 */
public class VideoPagerPAdapter extends FragmentStatePagerAdapter {
    private final List<VideoPreviewFragment> fragmentList;

    public VideoPagerPAdapter(FragmentManager fm, List<VideoPreviewFragment> fragmentList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
