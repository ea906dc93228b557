/*
 * Binds one switch to the notification-widget preference and to NotificationWidgetService.
 * setupViews copies the stored flag into the switch before it attaches the listener, so restoring
 * the saved state does not fire that listener. Each later toggle saves the new state and then
 * starts or stops the service to match.
 */
package vn.calmeren.messengerinone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import unnamed.AppPreferences;
import unnamed.BaseFragment;

import vn.calmeren.messengerinone.R;
import vn.calmeren.messengerinone.service.NotificationWidgetService;

/**
 * The Widgets tab: turns the notification widget on and off.
 */
public class WidgetsFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new WidgetsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_widgets;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        final AppPreferences prefs = AppPreferences.getInstance(getContext());
        SwitchCompat notificationSwitch = getView().findViewById(R.id.notification_widget_switch);
        // Must come before setOnCheckedChangeListener: if the order were swapped, showing the
        // saved state would start or stop the service.
        notificationSwitch.setChecked(prefs.isNotificationWidgetEnabled());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                prefs.setNotificationWidgetEnabled(b);
                Intent i = new Intent(getContext(), NotificationWidgetService.class);
                // Checked on, the service is started; checked off, the same component is stopped,
                // so the service follows the stored flag.
                if (b) {
                    getContext().startService(i);
                } else {
                    getContext().stopService(i);
                }
            }
        });
    }
}
