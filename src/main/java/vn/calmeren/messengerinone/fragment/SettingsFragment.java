/*
 * Builds a preference screen from R.xml.settings: newInstance returns a new fragment, and the
 * support preference library calls onCreatePreferences, which inflates that XML under rootKey.
 */
package vn.calmeren.messengerinone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.PreferenceFragmentCompat;

import vn.calmeren.messengerinone.R;

/**
 * The Settings tab: the chat-head settings that ChatHeadService reads.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
