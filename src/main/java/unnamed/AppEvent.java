package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pin change on the Apps tab: the app's package and whether it is pinned now. Parcelable, since
 * AppsInstalledFragment hands it on in a Message's Bundle.
 */
public abstract class AppEvent implements Parcelable {
    private final String packageName;
    private final boolean pinned;

    protected AppEvent(String packageName, boolean pinned) {
        this.packageName = packageName;
        this.pinned = pinned;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
    }
}
