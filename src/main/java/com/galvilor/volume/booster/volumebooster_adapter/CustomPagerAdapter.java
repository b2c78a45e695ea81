/*
 * Keeps two parallel lists that only addFragment fills, appending to both at once, so index i of
 * each belongs to the same page. getItem, getCount and getPageTitle read those lists at the
 * position the pager asks for. Neither list is ever shortened.
 */
package com.galvilor.volume.booster.volumebooster_adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in the order they were added.
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stays the same length as titles, since addFragment appends to both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on the parallel lists: the title at a position belongs to the fragment that
        // getItem returns for that position.
        return titles.get(position);
    }
}
