package com.velririo.hiveview.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velririo.hiveview.fragment.PlayBackFragment;

import java.util.List;

/**
 * Pages of the playback calendar: one PlayBackFragment per month, in list order. The list is held
 * by reference, so months the caller adds later show after notifyDataSetChanged.
 */
public class PlayBackAdapter extends FragmentPagerAdapter {
    private final List<PlayBackFragment> fragments;

    public PlayBackAdapter(FragmentManager fm, List<PlayBackFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
