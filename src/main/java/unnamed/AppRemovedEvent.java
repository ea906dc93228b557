/*
 * An AppEvent for an app leaving the list; only the package name crosses the parcel.
 */
package unnamed;

import android.os.Parcel;

/** An app leaves the messenger list. */
public class AppRemovedEvent extends AppEvent {

    public AppRemovedEvent(String packageName) {
        // Always unpinned, so CREATOR does not need to parcel the flag.
        super(packageName, false);
    }

    public static final Creator<AppRemovedEvent> CREATOR = new Creator<AppRemovedEvent>() {
        @Override
        public AppRemovedEvent createFromParcel(Parcel source) {
            return new AppRemovedEvent(source.readString());
        }

        @Override
        public AppRemovedEvent[] newArray(int size) {
            return new AppRemovedEvent[size];
        }
    };
}
