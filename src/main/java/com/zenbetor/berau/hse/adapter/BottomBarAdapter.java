/*
 * Supplies a FragmentPagerAdapter with fragments held in a plain list, so a page's position is its
 * index in the order addFragments was called, and the page count is the list size.
 */
package com.zenbetor.berau.hse.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the main screen's bottom bar, in the order they are added.
 */
public class BottomBarAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public BottomBarAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to the end, so the first fragment added becomes page 0.
     */
    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
