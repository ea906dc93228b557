// Stand-in for the frag-nav library's FragNavController, which no registry serves here. Written
// from MainActivity's calls only: one root fragment per tab in a container, the chosen one attached
// and the others detached (a tab left is paused and its view destroyed; a tab shown again makes
// its view anew and is resumed), the current index kept across a saved state.
//
// Beside the tab calls, MainActivity calls:
//   executePendingTransactions() runs the transactions committed so far at once, so the first tab
//       is in place when onCreate returns;
//   holdTabSwitches() (in onPause): a switch made while held only records the index, so no
//       transaction is committed after the activity's state may have been saved;
//   applyHeldTabSwitch() (in onResumeFragments) ends the hold and applies the last switch held.
package com.ncapdevi.fragnav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragNavTabConfig;

public class FragNavController {

    private static final String KEY_CURRENT_INDEX = "fragnav.current_index";
    private static final String TAG_PREFIX = "fragnav.tab.";
    private static final int NO_TAB = -1;

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final FragNavTabConfig tabConfig;
    private final List<Fragment> fragments;
    // Whether each tab's fragment is in the container (added by us or found after a restore).
    private final boolean[] added;

    private int currentIndex;
    // The tab whose fragment this controller last showed, or NO_TAB before the first switch.
    private int shownIndex = NO_TAB;
    private boolean held;
    private boolean switchHeld;

    private FragNavController(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        tabConfig = builder.tabConfig;
        fragments = new ArrayList<>(builder.rootFragments);
        added = new boolean[fragments.size()];

        // After a restore the FragmentManager already holds the tab fragments: reuse those.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment existing = fragmentManager.findFragmentByTag(tagFor(i));
            if (existing != null) {
                fragments.set(i, existing);
                added[i] = true;
            }
        }

        currentIndex = NO_TAB;
        if (builder.savedInstanceState != null) {
            int saved = builder.savedInstanceState.getInt(KEY_CURRENT_INDEX, NO_TAB);
            if (saved >= 0 && saved < fragments.size()) {
                currentIndex = saved;
            }
        }
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager,
                                     int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    /** Attaches the root fragment of tab {@code index} and detaches the others. */
    public void switchTab(int index) {
        if (index < 0 || index >= fragments.size()) {
            throw new IndexOutOfBoundsException("No tab at index " + index + " of " + fragments.size());
        }
        currentIndex = index;
        if (held) {
            switchHeld = true;
            return;
        }
        showCurrent();
    }

    /** The index of the current tab, or -1 before any tab has been chosen. */
    public int getCurrentStackIndex() {
        return currentIndex;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_INDEX, currentIndex);
    }

    /** Runs the committed transactions now. */
    public void executePendingTransactions() {
        if (!held) {
            fragmentManager.executePendingTransactions();
        }
    }

    /** Holds tab switches until {@link #applyHeldTabSwitch()}. */
    public void holdTabSwitches() {
        held = true;
    }

    /** Ends the hold and applies the switch made while it lasted, if any. */
    public void applyHeldTabSwitch() {
        held = false;
        if (switchHeld) {
            switchHeld = false;
            showCurrent();
        }
    }

    private void showCurrent() {
        if (currentIndex == shownIndex && added[currentIndex]) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The very first tab appears without animation; later switches slide.
        if (tabConfig != null && shownIndex != NO_TAB) {
            transaction.setCustomAnimations(tabConfig.getEnterAnimation(), tabConfig.getExitAnimation());
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == currentIndex) {
                if (added[i]) {
                    transaction.attach(fragment);
                } else {
                    transaction.add(containerId, fragment, tagFor(i));
                    added[i] = true;
                }
            } else if (added[i]) {
                transaction.detach(fragment);
            }
        }
        transaction.commit();
        shownIndex = currentIndex;
    }

    private static String tagFor(int index) {
        return TAG_PREFIX + index;
    }

    public static class Builder {

        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private FragNavTabConfig tabConfig;
        private final List<Fragment> rootFragments = new ArrayList<>();

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder defaultTransactionOptions(FragNavTabConfig config) {
            tabConfig = config;
            return this;
        }

        public Builder rootFragments(List<Fragment> fragments) {
            rootFragments.clear();
            rootFragments.addAll(fragments);
            return this;
        }

        public FragNavController build() {
            if (rootFragments.isEmpty()) {
                throw new IllegalStateException("At least one root fragment is needed");
            }
            return new FragNavController(this);
        }
    }
}
