// Stand-in for the Google ads SDK's process-wide flag, which no registry serves here.
// Holds the last flag set, false until then.
package unnamed;

public final class FlagStore {
    private static volatile boolean flag;

    private FlagStore() {
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }
}
