/*
 * Backs a view pager with a list of DetailFragment pages, one page per list entry. addFragment and
 * removeFragment edit that list and then call notifyDataSetChanged. The pager then asks
 * getItemPosition where each existing fragment now sits. A fragment is matched by page id,
 * ignoring case, and gets POSITION_NONE when no entry matches.
 */
package com.dorsato.iptv.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.dorsato.iptv.ui.detail.DetailFragment;

import java.util.List;

public class DetailPagerAdapter extends StatefulFragmentPagerAdapter {
    /**
     * Held by reference, not copied, so the pager sees a caller's edits to this list only after
     * notifyDataSetChanged.
     */
    private List<DetailFragment> fragments;

    public DetailPagerAdapter(@NonNull FragmentManager fm, List<DetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void addFragment(DetailFragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int pos) {
        fragments.remove(pos);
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
        return fragments.get(position).getTimeOffsetMillis();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        String pageId = ((DetailFragment) object).getPageId();
        int pos = PagerAdapter.POSITION_NONE;
        // If several entries share the id, the last one wins, because the loop does not stop at
        // the first match.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getPageId().equalsIgnoreCase(pageId))
                pos = i;
        }
        return pos;
    }
}
