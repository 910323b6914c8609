/*
 * Manages fragment pages for a ViewPager and keeps each page's saved state under a stable long
 * item id rather than its position, so a page that moves can get its state back. instantiateItem
 * and destroyItem queue adds and removes on one pending FragmentTransaction, which finishUpdate
 * commits. The pager's startUpdate, instantiate or destroy, then finishUpdate sequence is
 * therefore required. activeFragments maps ids to live fragments and savedStates maps ids to state
 * snapshots. saveState and restoreState carry both maps through a Bundle across recreation.
 * Subclasses supply getItem and getItemId.
 */
package com.core.imosys.ui.adapter;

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

public abstract class SavingFragmentPagerAdapter extends PagerAdapter {
    @Nullable
    private FragmentTransaction currentTransaction = null;
    @Nullable
    private Fragment currentPrimaryFragment = null;

    @NonNull
    private final LongSparseArray<Fragment> activeFragments = new LongSparseArray<>();
    @NonNull
    private final LongSparseArray<Fragment.SavedState> savedStates = new LongSparseArray<>();
    @NonNull
    private final FragmentManager fragmentManager;

    public SavingFragmentPagerAdapter(@NonNull FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * @param position the item position at current transaction
     */
    public abstract Fragment getItem(int position);

    /**
     * @param position the item position at current transaction
     */
    public abstract long getItemId(int position);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added into the container by its id, so a container without one cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long itemId = getItemId(position);

        // An id that is already live returns its existing fragment, so no second add is queued.
        Fragment fragment = activeFragments.get(itemId);
        if (fragment != null) {
            return fragment;
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        fragment = getItem(position);
        Fragment.SavedState savedState = savedStates.get(itemId);
        if (savedState != null) {
            // State saved when this id's page was last destroyed is applied before the fragment is
            // added.
            fragment.setInitialSavedState(savedState);
        }

        // Pages start hidden; only setPrimaryItem turns the menu and the hint on.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        activeFragments.put(itemId, fragment);
        // The tag "f" plus the id matches the keys saveState writes; for example, id 42 gives f42.
        currentTransaction.add(container.getId(), fragment, "f" + itemId);

        return fragment;
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @Nullable Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (currentTransaction != null) {
            // The commit runs synchronously, even after the host's state is saved, so the
            // fragments are attached before the pager next asks about them.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @SuppressWarnings("ReferenceEquality")
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        Fragment fragment = (Fragment) object;

        // The subclass reports POSITION_NONE when the page is no longer in its data.
        int fragmentIndexInPager = getItemPosition(fragment);

        int activeFragmentIndex = activeFragments.indexOfValue(fragment);
        // The key stays -1 when the fragment is not found in activeFragments.
        long itemId = -1;
        if (activeFragmentIndex != -1) {
            itemId = activeFragments.keyAt(activeFragmentIndex);
            activeFragments.removeAt(activeFragmentIndex);
        }


        // State is kept only for pages still in the data, so a page scrolled away can restore
        // later, while a removed page's snapshot is dropped.
        if (fragment.isAdded() && fragmentIndexInPager != POSITION_NONE) {
            savedStates.put(itemId, fragmentManager.saveFragmentInstanceState(fragment));
        } else {
            savedStates.remove(itemId);
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        currentTransaction.remove(fragment);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }


    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);

            // Both maps are rebuilt from scratch. "states" lists the ids whose snapshots are
            // stored under their decimal string keys.
            long[] savedStatesKeys = bundle.getLongArray("states");
            savedStates.clear();
            activeFragments.clear();
            if (savedStatesKeys != null) {
                for (long key : savedStatesKeys) {
                    savedStates.put(key, bundle.getParcelable(Long.toString(key)));
                }
            }

            for (String key : bundle.keySet()) {
                // Keys starting with f hold fragment references; the rest of the key parsed as a
                // long is the item id, so f42 gives 42.
                if (key.startsWith("f")) {
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        f.setMenuVisibility(false);
                        activeFragments.put(Long.parseLong(key.substring(1)), f);
                    } else {
                        Log.w("FragmentPagerAdapter", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    @Nullable
    public Parcelable saveState() {
        Bundle state = null;
        // When both maps yield nothing to store, no Bundle is built and null is returned.
        if (savedStates.size() > 0) {
            state = new Bundle();
            long[] stateKeys = new long[savedStates.size()];

            for (int i = 0; i < savedStates.size(); i++) {
                Fragment.SavedState fragState = savedStates.valueAt(i);
                stateKeys[i] = savedStates.keyAt(i);
                state.putParcelable(Long.toString(stateKeys[i]), fragState);

            }
            state.putLongArray("states", stateKeys);
        }

        for (int i = 0; i < activeFragments.size(); i++) {
            Fragment f = activeFragments.valueAt(i);
            // Only fragments attached to the manager can be stored by reference.
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + activeFragments.keyAt(i);
                fragmentManager.putFragment(state, key, f);
            }
        }
        return state;
    }

}
