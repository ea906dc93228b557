// Stand-in for the Google ads SDK's ad listener, which no registry serves here.
// The stand-in network never fills, so a load only ever ends in onAdFailedToLoad.
package unnamed;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
