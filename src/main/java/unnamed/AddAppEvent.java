/*
 * An AppEvent for an app joining the list; unlike its parent, it also carries the app's label
 * across the parcel.
 */
package unnamed;

import android.os.Parcel;

/** An app joins the messenger list. */
public class AddAppEvent extends AppEvent {
    private final String label;

    public AddAppEvent(String packageName, String label) {
        // Always pinned, and the flag is never parcelled, so this constructor restores it when the
        // event is read back.
        super(packageName, true);
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(label);
    }

    public static final Creator<AddAppEvent> CREATOR = new Creator<AddAppEvent>() {
        @Override
        public AddAppEvent createFromParcel(Parcel source) {
            // Reads the strings in the order they were written: first the package name written by
            // AppEvent, then the label.
            return new AddAppEvent(source.readString(), source.readString());
        }

        @Override
        public AddAppEvent[] newArray(int size) {
            return new AddAppEvent[size];
        }
    };
}
