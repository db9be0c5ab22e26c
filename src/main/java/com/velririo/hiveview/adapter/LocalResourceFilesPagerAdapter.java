/*
 * Serves a caller-supplied list of TimelineFragment pages to a ViewPager through
 * FragmentPagerAdapter. Page i is the list's i-th fragment, and the page count is the list size.
 */
package com.velririo.hiveview.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.common.swiptimeline.TimelineFragment;

import java.util.List;

public class LocalResourceFilesPagerAdapter extends FragmentPagerAdapter{
    /**
     * Held by reference, so the caller's list decides the pages.
     */
    private List<TimelineFragment> localSourceFragments;

    public LocalResourceFilesPagerAdapter(FragmentManager fm, List<TimelineFragment> localSourceFragments) {
        super(fm);
        this.localSourceFragments = localSourceFragments;
    }

    private void initData() {

    }

    @Override
    public Fragment getItem(int position) {
        return localSourceFragments.get(position);
    }

    @Override
    public int getCount() {
        return localSourceFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Every page gets an empty title.
        return "";
    }
}
