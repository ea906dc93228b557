/*
 * Shows the pinned messenger apps in a RecyclerView, each with its icon, label and last-launch
 * time. The list field that backs the adapter is filled from AppDatabase on every resume and on
 * every AppEvent arriving over EventBus. A tap broadcasts the app's package name instead of
 * starting the app directly.
 */
package vn.calmeren.messengerinone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppEvent;
import unnamed.AppIconLoader;
import unnamed.BaseFragment;

import vn.calmeren.messengerinone.R;
import vn.calmeren.messengerinone.adapter.viewholder.MessageViewHolder;

/**
 * The Messages tab: the messenger list with each app's icon, name and last use. A tap launches the
 * app the way the chat head does. The list is read again on resume and after each pin change.
 */
public class MessageAppFragment extends BaseFragment {

    private final List<AppEntry> apps = new ArrayList<>();
    private RecyclerView.Adapter<MessageViewHolder> adapter;

    public static Fragment newInstance() {
        return new MessageAppFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so an event can arrive
        // before setupViews has built the adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_app;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        adapter = new RecyclerView.Adapter<MessageViewHolder>() {
            @Override
            public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_message_app, parent, false));
            }

            @Override
            public void onBindViewHolder(MessageViewHolder holder, int position) {
                final AppEntry app = apps.get(position);
                // The icon is loaded synchronously on every bind, on the main thread.
                holder.icon.setImageDrawable(AppIconLoader.load(getContext(), app.getPackageName()));
                holder.appName.setText(app.getLabel());
                // A lastLaunch of 0 means the app was never launched from here; otherwise this
                // shows a relative span such as "5 minutes ago".
                holder.lastUsed.setText(app.getLastLaunch() == 0 ? getString(R.string.never_used)
                        : DateUtils.getRelativeTimeSpanString(app.getLastLaunch()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whatever receives this broadcast does the launching; this code only
                        // passes the package name under extra_package_name.
                        Intent i = new Intent("vn.calmeren.messengerinone.action.CLICK_VIEW_IN_REMOTEVIEWS");
                        i.putExtra("extra_package_name", app.getPackageName());
                        v.getContext().sendBroadcast(i);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        };
        // getView() is non-null here because setupViews is called from onViewCreated.
        RecyclerView list = getView().findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up any database changes made while the fragment was not in
        // front.
        reload();
    }

    @Subscribe
    public void onEvent(AppEvent event) {
        reload();
    }

    private void reload() {
        // Returns early until setupViews has created the adapter, for example when an event
        // arrives before the view exists.
        if (adapter == null) {
            return;
        }
        // Each reload uses a new helper, which is closed right after the read.
        AppDatabase db = new AppDatabase(getContext());
        apps.clear();
        // getApps orders by rowid, so the apps appear in the order they joined the list.
        apps.addAll(db.getApps());
        db.close();
        // The whole list has been replaced, so the adapter is told that everything changed.
        adapter.notifyDataSetChanged();
    }
}
