/*
 * Holds the same fragment list and optional title array as the common adapter, but on
 * FragmentStatePagerAdapter, which destroys off-screen fragments and keeps only their saved state,
 * so getItem can be asked again for a page shown before. isViewFromObject matches a page view to
 * the fragment the pager holds for it.
 */
package com.lz.commonlibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import java.util.List;

/**
 * viewPager的适配器
 */
public class QuestionFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null with the FragmentManager-only constructor; getCount then reports zero pages.
     */
    private List<Fragment> fragmentsList;
    private String[] titleArr = null;

    public QuestionFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public QuestionFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentsList) {
        super(fragmentManager);
        this.fragmentsList = fragmentsList;
    }

    public QuestionFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentsList, String[] titleArr) {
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
        if (titleArr == null) {
            return "";
        }

        if (position >= titleArr.length) {
            return "";
        }
        return titleArr[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is what instantiateItem returned, a Fragment for this base class, so a page
        // matches when that fragment's root view is the given view; a null object never matches.
        if (object == null) {
            return false;
        }
        return ((Fragment) object).getView() == view;
    }

}
