/*
 * Supplies a ViewPager with fragments taken from a list held by reference, plus optional tab
 * titles from an array indexed by page position. As a FragmentPagerAdapter it keeps created
 * fragments in the FragmentManager and only detaches them when they go off screen.
 */
package com.lz.commonlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null when built with the FragmentManager-only constructor, which getCount reports as zero
     * pages.
     */
    private List<Fragment> fragmentsList;
    private String[] titleArr = null;

    public CommonFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public CommonFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentsList) {
        super(fragmentManager);
        this.fragmentsList = fragmentsList;
    }

    public CommonFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentsList, String[] titleArr) {
        super(fragmentManager);
        this.fragmentsList = fragmentsList;
        this.titleArr = titleArr;
    }


    @Override
    public int getCount() {
        return fragmentsList != null ? fragmentsList.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentsList.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: no array, or a position past its end such as 3 with two titles,
        // gives an empty title rather than an exception.
        if (titleArr == null) {
            return "";
        }

        if (position >= titleArr.length) {
            return "";
        }
        return titleArr[position];
    }

}
