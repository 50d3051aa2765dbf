/*
 * Supplies a ViewPager with a fixed list of fragments, one page per list entry, where page i is
 * list element i.
 */
package com.elrolix.closet.privatealbums.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // Only the visible page is moved to RESUMED and the other pages stop at STARTED. The list
        // is kept by reference, not copied.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        // Every page is rebuilt when the data changes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
