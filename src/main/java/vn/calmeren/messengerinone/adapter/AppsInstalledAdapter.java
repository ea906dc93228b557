/*
 * Feeds a RecyclerView with rows for a list of AppEntry objects, each showing the app's icon from
 * the PackageManager, its label and a pin toggle. The list is held by reference, so its owner
 * changes that same list and calls notifyDataSetChanged instead of passing in a new one. Each bind
 * rereads the pinned flag from the cache's apps_installed table. A tap flips the flag and the icon
 * at once and reports an AddAppEvent or AppRemovedEvent to the listener; this class only reads the
 * cache and never writes it.
 */
package vn.calmeren.messengerinone.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import unnamed.AddAppEvent;
import unnamed.AppActionListener;
import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppRemovedEvent;

import vn.calmeren.messengerinone.R;

public class AppsInstalledAdapter extends RecyclerView.Adapter {

    private List<AppEntry> apps;
    private AppDatabase cache;
    private AppActionListener listener;
    private PackageManager packageManager;

    public AppsInstalledAdapter(Context context, List<AppEntry> apps, AppDatabase cache, AppActionListener listener) {
        this.apps = apps;
        this.cache = cache;
        this.listener = listener;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Fields are package-private so the companion binding class can assign and clear them;
     * ButterKnife.bind fills them from R.id.icon, R.id.appName and R.id.action.
     */
    static class AppInstalledViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.appName)
        TextView appName;

        @BindView(R.id.action)
        ImageButton action;

        public AppInstalledViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindAppViewHolder((AppInstalledViewHolder) holder, position);
    }

    public AppInstalledViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps_installed, parent, false);
        return new AppInstalledViewHolder(view);
    }

    public void bindAppViewHolder(final AppInstalledViewHolder holder, int position) {
        final AppEntry app = apps.get(position);
        holder.icon.setImageDrawable(getAppIcon(app.getPackageName()));
        holder.appName.setText(app.getLabel());

        // The stored state overrides the entry's in-memory flag each time the row is bound, so a
        // recycled row shows what the cache holds.
        app.setPinned(cache.isInTable(app.getPackageName(), "apps_installed"));
        if (app.isPinned()) {
            holder.action.setImageResource(R.drawable.ic_pin_dark);
        } else {
            holder.action.setImageResource(R.drawable.ic_pin_light_transparent);
        }
        // The listener closes over this row's entry and holder and is replaced on every bind, so a
        // recycled holder never acts on an earlier entry.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isPinned()) {
                    listener.onAppEvent(new AppRemovedEvent(app.getPackageName()));
                    holder.action.setImageResource(R.drawable.ic_pin_light_transparent);
                    app.setPinned(false);
                } else {
                    listener.onAppEvent(new AddAppEvent(app.getPackageName(), app.getLabel()));
                    holder.action.setImageResource(R.drawable.ic_pin_dark);
                    app.setPinned(true);
                }
            }
        });
    }

    /**
     * Returns null when the lookup throws, for example for a package that is no longer installed;
     * setImageDrawable(null) then leaves the row without an icon.
     */
    public Drawable getAppIcon(String packageName) {
        Drawable icon;
        try {
            icon = packageManager.getApplicationIcon(packageName);
        } catch (Exception e) {
            icon = null;
            e.printStackTrace();
        }
        return icon;
    }
}
