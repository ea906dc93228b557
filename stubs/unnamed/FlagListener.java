// Stand-in for the Google ads SDK's flag listener, which no registry serves here.
// FlagForwarder implements it and passes the flag to FlagStore.
package unnamed;

public interface FlagListener {

    void applyFlag(boolean flag);
}
