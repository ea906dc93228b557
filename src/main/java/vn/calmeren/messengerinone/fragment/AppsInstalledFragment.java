/*
 * Lists every installed application and lets the user pin or unpin apps and filter them by name,
 * with pinned apps first and each group sorted by lower-cased label. LoadAppsTask scans the
 * PackageManager off the main thread and publishes entries one at a time; each is inserted in
 * order into both visibleApps and allApps. Pin taps come back from the adapter through onAppEvent,
 * wait on a Handler, are written to the AppDatabase and are reposted on the EventBus. The search
 * menu stays hidden until loading ends, and SearchEvent posts arrive only while the fragment is
 * resumed.
 */
package vn.calmeren.messengerinone.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddAppEvent;
import unnamed.AppActionListener;
import unnamed.AppDatabase;
import unnamed.AppEntry;
import unnamed.AppEvent;
import unnamed.AppRemovedEvent;
import unnamed.BaseFragment;
import unnamed.SearchClosedEvent;
import unnamed.SearchEvent;
import unnamed.SearchOpenedEvent;

import vn.calmeren.messengerinone.R;
import vn.calmeren.messengerinone.adapter.AppsInstalledAdapter;

public class AppsInstalledFragment extends BaseFragment implements AppActionListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.list)
    RecyclerView mList;

    /**
     * Set once loading completes; until then onPrepareOptionsMenu hides both search and close.
     */
    private boolean loaded;

    private AppsInstalledAdapter adapter;
    private LinearLayoutManager layoutManager;

    private boolean searchMode;
    private LoadAppsTask loadTask;

    /**
     * visibleApps is what the adapter renders, and allApps keeps every loaded entry so a search
     * can be undone. Both hold the same AppEntry objects, so a pin toggled in the list is seen by
     * later searches.
     */
    private List<AppEntry> visibleApps = new ArrayList<>();
    private List<AppEntry> allApps = new ArrayList<>();

    private AppDatabase cache;

    private Handler handler;
    private final String bundleKey = "data";

    public static Fragment newInstance() {
        return new AppsInstalledFragment();
    }

    public AppsInstalledFragment() {
        // AddAppEvent stores the event's own pinned flag and AppRemovedEvent always stores false;
        // any other AppEvent is neither stored nor reposted.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data = msg.getData();

                AppEvent appEvent = data.getParcelable(bundleKey);

                if (appEvent instanceof AddAppEvent) {
                    cache.setFlag(appEvent.getPackageName(), appEvent.isPinned());
                    EventBus.getDefault().post(appEvent);
                } else if (appEvent instanceof AppRemovedEvent) {
                    cache.setFlag(appEvent.getPackageName(), false);
                    EventBus.getDefault().post(appEvent);
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cache = new AppDatabase(getContext());
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so SearchEvent posts made while paused are
        // not delivered; search mode is also reset on every resume.
        EventBus.getDefault().register(this);
        searchMode = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setupList();
        showRefresh();

        loadTask = new LoadAppsTask();
        loadTask.execute(cache);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps_installed;
    }

    private void showRefresh() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mRefresh.setRefreshing(true);
    }

    private void setupList() {
        adapter = new AppsInstalledAdapter(getContext(), visibleApps, cache, this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mList.setLayoutManager(layoutManager);
        mList.setAdapter(adapter);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        Message message = new Message();
        Bundle data = new Bundle();
        data.putParcelable(bundleKey, event);
        message.setData(data);
        // The event travels in a Bundle, so AppEvent must be Parcelable; the 100 ms delay puts the
        // database write and the repost after the adapter's click handler has returned.
        handler.sendMessageDelayed(message, 100);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_search).setVisible(!searchMode && loaded);
        menu.findItem(R.id.action_close).setVisible(searchMode && loaded);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_apps, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            EventBus.getDefault().post(new SearchOpenedEvent());
            searchMode = true;
            getActivity().invalidateOptionsMenu();
        } else if (item.getItemId() == R.id.action_close) {
            EventBus.getDefault().post(new SearchClosedEvent());

            visibleApps.clear();
            visibleApps.addAll(allApps);
            adapter.notifyDataSetChanged();

            searchMode = false;
            getActivity().invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(SearchEvent event) {
        String query = event.getQuery();
        // An empty query matches every label, because contains("") is true, so it shows all apps.
        if (query.length() >= 0) {
            visibleApps.clear();
            for (AppEntry app : allApps) {
                if (app.getLabel().toLowerCase().contains(query.toLowerCase())) {
                    // Pinned matches are each inserted at index 0, so they lead the result in the
                    // reverse of their allApps order; if pinned P1 and P2 and unpinned U all
                    // match, the result is P2, P1, U.
                    if (app.isPinned())
                        visibleApps.add(0, app);
                    else
                        visibleApps.add(app);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // cancel(true) interrupts the background scan and keeps onPostExecute from running; the
        // cache is closed only after the cancel.
        loadTask.cancel(true);
        cache.close();
        super.onDestroyView();
    }

    class LoadAppsTask extends AsyncTask<AppDatabase, AppEntry, List<AppEntry>> {

        /**
         * Count of pinned entries at the head of both lists: the pinned range is [0, pinnedCount),
         * and unpinned entries follow it.
         */
        private int pinnedCount = 0;

        private LoadAppsTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both lists are emptied first because addEntry requires them to match in order and
            // length.
            visibleApps.clear();
            allApps.clear();
        }

        @Override
        protected List<AppEntry> doInBackground(AppDatabase... params) {
            return loadApps(params);
        }

        @Override
        protected void onPostExecute(List<AppEntry> appEntries) {
            onLoadFinished(appEntries);
        }

        @Override
        protected void onProgressUpdate(AppEntry... values) {
            addEntry(values);
        }

        protected List<AppEntry> loadApps(AppDatabase... caches) {
            PackageManager packageManager = getContext().getPackageManager();
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            List<AppEntry> appEntries = new ArrayList<>();
            for (ApplicationInfo app : apps) {
                String packageName = app.packageName;
                String appName = packageManager.getApplicationLabel(app).toString();

                AppEntry entry = new AppEntry(appName, packageName);
                entry.setPinned(caches[0].isInTable(packageName, "apps_installed"));

                appEntries.add(entry);
                // Each entry reaches addEntry on the main thread through onProgressUpdate, so rows
                // appear while the scan continues.
                publishProgress(entry);
            }
            return appEntries;
        }

        protected void addEntry(AppEntry... appEntries) {
            super.onProgressUpdate(appEntries);

            // Insertion by lower-cased label: a pinned entry goes before the first pinned entry
            // that sorts after it, or at pinnedCount if none does, and an unpinned entry goes
            // before the first later-sorting unpinned entry, or at the end. With [Bee(pinned),
            // ant, cat] and pinnedCount 1, unpinned "Bat" lands at index 2, then pinned "Ace"
            // lands at index 0 and pinnedCount becomes 2.
            if (appEntries[0].isPinned()) {
                int size = visibleApps.size();
                for (int i = 0; i < pinnedCount; i++) {
                    if (appEntries[0].getLabel().toLowerCase().compareTo(visibleApps.get(i).getLabel().toLowerCase()) < 0) {
                        visibleApps.add(i, appEntries[0]);
                        allApps.add(i, appEntries[0]);
                        break;
                    }
                }
                // An unchanged size means the loop found no later-sorting entry, so the new entry
                // goes at the end of its group.
                if (visibleApps.size() == size) {
                    visibleApps.add(pinnedCount, appEntries[0]);
                    allApps.add(pinnedCount, appEntries[0]);
                }
                pinnedCount++;
            } else {
                int size = visibleApps.size();
                for (int i = pinnedCount; i < size; i++) {
                    if (appEntries[0].getLabel().toLowerCase().compareTo(visibleApps.get(i).getLabel().toLowerCase()) < 0) {
                        visibleApps.add(i, appEntries[0]);
                        allApps.add(i, appEntries[0]);
                        break;
                    }
                }
                if (visibleApps.size() == size) {
                    visibleApps.add(appEntries[0]);
                    allApps.add(appEntries[0]);
                }
            }

            adapter.notifyDataSetChanged();
        }

        protected void onLoadFinished(List<AppEntry> data) {
            adapter.notifyDataSetChanged();
            mRefresh.setRefreshing(false);
            // Disabling the layout stops a swipe from triggering a reload after the first load,
            // and invalidateOptionsMenu shows the search item now that loaded is true.
            mRefresh.setEnabled(false);
            loaded = true;
            getActivity().invalidateOptionsMenu();
        }
    }
}
