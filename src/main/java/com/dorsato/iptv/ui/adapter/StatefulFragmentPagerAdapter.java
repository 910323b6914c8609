/*
 * Keeps ViewPager pages as fragments and remembers each removed page's state under its item id, so
 * a page that returns at a different position still starts from its old state. instantiateItem and
 * destroyItem queue their fragment adds and removes into one shared transaction, which
 * finishUpdate commits in a single step. When a page is destroyed, its state is kept only if
 * getItemPosition does not report POSITION_NONE for it. saveState and restoreState carry both the
 * kept states and the live fragments through a Bundle, keyed by item id. setPrimaryItem turns menu
 * visibility and the user-visible hint on for the current page only.
 */
package com.dorsato.iptv.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * {@link PagerAdapter} that keys its fragments and their saved states by item id,
 * so a page keeps its state when its position changes.
 */
public abstract class StatefulFragmentPagerAdapter extends PagerAdapter
{
    /**
     * Get {@link Fragment} associated with {@code position} to display it in {@link androidx.viewpager.widget.ViewPager}.
     *
     * @param position Position in which fragment is displayed.
     * @return Fragment associated with {@code position}.
     */
    public abstract Fragment getItem(int position);

    /**
     * Get persistent ID of the item with {@code position}.
     *
     * @param position Position in which fragment is displayed.
     * @return ID associated with {@code position}.
     */
    public abstract long getItemId(int position);

    /**
     * Pending transaction shared by instantiateItem and destroyItem during one update; null when
     * nothing is queued, created on first need and cleared by finishUpdate.
     */
    @Nullable private FragmentTransaction currentTransaction = null;
    /**
     * Page whose menu and user-visible hint are currently on; compared by identity in
     * setPrimaryItem.
     */
    @Nullable private Fragment            currentPrimaryFragment = null;

    @NonNull private final FragmentManager                    fragmentManager;
    /**
     * Live fragments keyed by item id; instantiateItem returns the stored one for a known id
     * instead of calling getItem again.
     */
    @NonNull private final LongSparseArray<Fragment>          fragments   = new LongSparseArray<>();
    /**
     * States of removed pages keyed by item id, applied to the next fragment created for that id.
     */
    @NonNull private final LongSparseArray<Fragment.SavedState> savedStates = new LongSparseArray<>();

    public StatefulFragmentPagerAdapter(@NonNull FragmentManager fm)
    {
        this.fragmentManager = fm;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object)
    {
        Fragment fragment = (Fragment) object;

        // PagerAdapter's default getItemPosition returns POSITION_UNCHANGED, so states are dropped
        // only when a subclass reports POSITION_NONE for this fragment.
        int fragmentPosition = getItemPosition(fragment);
        // Reverse lookup by value; LongSparseArray.indexOfValue compares by identity, and an
        // untracked fragment leaves fragmentID at -1, so its state is filed or removed under key
        // -1.
        int fragmentIndex = fragments.indexOfValue(fragment);
        long fragmentID = -1;
        if (fragmentIndex != -1) {
            fragmentID = fragments.keyAt(fragmentIndex);
            fragments.removeAt(fragmentIndex);
        }

        // Keep the fragment's state unless the item is gone from the adapter
        if (fragment.isAdded() && fragmentPosition != POSITION_NONE)
            savedStates.put(fragmentID, fragmentManager.saveFragmentInstanceState(fragment));
        else
            savedStates.remove(fragmentID);

        // The removal joins any adds already queued in this update, so they all commit together.
        if (currentTransaction == null)
            currentTransaction = fragmentManager.beginTransaction();

        currentTransaction.remove(fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container)
    {
        // commitNowAllowingStateLoss runs the queued work synchronously and does not throw when
        // called after the host has saved its state; resetting the field makes the next update
        // begin a new transaction.
        if (currentTransaction != null) {
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        long itemID = getItemId(position);
        Fragment fragment = fragments.get(itemID);
        // A page already held for this id is reused as is, with no transaction needed.
        if (fragment != null) return fragment;
        if (currentTransaction == null)
            currentTransaction = fragmentManager.beginTransaction();

        fragment = getItem(position);
        // State left by an earlier destroyItem or by restoreState; it can only be applied before
        // the fragment is added.
        Fragment.SavedState fragmentState = savedStates.get(itemID);
        if (fragmentState != null) fragment.setInitialSavedState(fragmentState);
        // New pages start hidden; setPrimaryItem switches them on once they become current.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        fragments.put(itemID, fragment);
        // The tag is "f" plus the id, e.g. id 42 gives "f42", the same key form saveState uses.
        currentTransaction.add(container.getId(), fragment, "f" + itemID);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return ((Fragment) object).getView() == view;
    }

    @Override public void restoreState(@Nullable Parcelable state, ClassLoader loader)
    {
        if (state != null) {
            // The state is expected to be the Bundle built by saveState; setting the class loader
            // lets the SavedState parcelables be read back.
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            long[] ids = bundle.getLongArray("states");
            // Both maps are emptied first so only what the Bundle holds survives.
            savedStates.clear();
            fragments.clear();

            if (ids != null) {
                for (long id : ids) {
                    // Each state sits under its id in decimal, e.g. id 7 under "7".
                    Fragment.SavedState savedState = bundle.getParcelable(Long.toString(id));
                    savedStates.put(id, savedState);
                }
            }
            // Only fragment entries start with "f" ("states" and the numeric keys do not); "f42"
            // maps back to id 42.
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        f.setMenuVisibility(false);
                        fragments.put(Long.parseLong(key.substring(1)), f);
                    } else {
                        // A fragment the manager cannot find is logged and skipped.
                        Log.w("FragmentPagerAdapter", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Nullable @Override public Parcelable saveState()
    {
        // Returns null when there are neither kept states nor added fragments.
        Bundle state = null;
        if (savedStates.size() > 0) {
            state = new Bundle();
            long[] ids = new long[savedStates.size()];
            // ids is filled in step with the Bundle entries so restoreState can find each state by
            // id.
            for (int i = 0; i < savedStates.size(); i++) {
                Fragment.SavedState entry = savedStates.valueAt(i);
                ids[i] = savedStates.keyAt(i);
                state.putParcelable(Long.toString(ids[i]), entry);
            }
            state.putLongArray("states", ids);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.valueAt(i);
            // Only added fragments can be stored through putFragment; the Bundle is created lazily
            // if no states were saved.
            if (f != null && f.isAdded()) {
                if (state == null) state = new Bundle();
                String key = "f" + fragments.keyAt(i);
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, @Nullable Object object)
    {
        Fragment fragment = (Fragment) object;
        // Same page again is a no-op; otherwise the old page is switched off before the new one is
        // switched on.
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }

            // object may be null when there is no current page.
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container)
    {
        // instantiateItem adds fragments into container.getId(), so a pager without an id cannot
        // host them.
        if (container.getId() == View.NO_ID)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
