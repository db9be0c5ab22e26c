/*
 * Serves the share screens to a ViewPager from the caller's list. Once a page's fragment has been
 * created, the manager keeps it, so replacing that list entry later does not change the page.
 */
package com.velririo.hiveview.adapter.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the share flow: the given fragments in list order, held by reference.
 */
public class ShareViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ShareViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Pages off screen stay STARTED, and only the current page reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
