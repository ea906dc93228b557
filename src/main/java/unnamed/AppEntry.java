package unnamed;

/**
 * One messenger app: its label and package name, read by Gson from config.json and the server
 * list, and stored by AppDatabase. lastLaunch is 0 until the app is launched from here.
 */
public class AppEntry {
    private String label;
    private String packageName;
    private boolean pinned;
    private long lastLaunch;

    public AppEntry(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public long getLastLaunch() {
        return lastLaunch;
    }

    void setLastLaunch(long lastLaunch) {
        this.lastLaunch = lastLaunch;
    }
}
