/*
 * Supplies a list of DetailFragment pages to the state-saving pager base class. Each page's item
 * id, which keys its saved state, comes from its getTimeWithOffset value. A page's current
 * position is found by a case-insensitive page-id match. Adding or removing a page notifies the
 * pager.
 */
package com.core.imosys.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.core.imosys.ui.detail.DetailFragment;

import java.util.List;

public class DetailFragmentPagerAdapter extends SavingFragmentPagerAdapter{

    /**
     * The list is held by reference, so any change made without addFragment or removeFragment
     * needs its own notifyDataSetChanged.
     */
    private List<DetailFragment> fragments;

    public DetailFragmentPagerAdapter(@NonNull FragmentManager fm, List<DetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void addFragment(DetailFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int idx) {
        fragments.remove(idx);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).getTimeWithOffset();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        DetailFragment f = (DetailFragment) object;
        // pages no longer in the list report POSITION_NONE so the pager drops them
        int pos = POSITION_NONE;
        String pageId = f.getPageId();
        for (int i = 0; i < fragments.size(); i++) {
            // With no break, the last matching index wins when page ids repeat.
            if(fragments.get(i).getPageId().equalsIgnoreCase(pageId)) pos = i;
        }
        return pos;
    }
}
