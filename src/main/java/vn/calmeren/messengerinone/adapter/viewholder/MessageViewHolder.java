/*
 * Holds a message row's icon, app name and last-used views, found once by id in the constructor so
 * a BaseViewHolder-based adapter can fill them without repeated lookups.
 */
package vn.calmeren.messengerinone.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import vn.calmeren.messengerinone.R;

public class MessageViewHolder extends BaseViewHolder {

    public ImageView icon;
    public TextView appName;
    public TextView lastUsed;

    public MessageViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.icon);
        appName = view.findViewById(R.id.appName);
        lastUsed = view.findViewById(R.id.lastUsed);
    }
}
