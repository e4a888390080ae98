/*
 * Feeds a fixed list of survey page fragments to a view pager, one page per list entry.
 */
package com.instabug.survey.ui.survey.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class a extends FragmentPagerAdapter {

    public final List g;

    public a(FragmentManager fm, List surveys) {
        super(fm);
        this.g = surveys;
    }

    @Override
    public final int getCount() {
        return g.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Each entry is cast to the survey page fragment type, so an entry of any other type
        // throws ClassCastException when its page is requested.
        return (com.instabug.survey.ui.survey.a) g.get(position);
    }

}
