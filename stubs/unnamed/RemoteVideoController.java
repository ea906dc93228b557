// Stand-in for the Google ads SDK's remote video controller, which no registry serves here.
// VideoController hands it the lifecycle callbacks; the remote call may fail with a RemoteException.
package unnamed;

import android.os.RemoteException;

public interface RemoteVideoController {

    void setLifecycleCallbacks(VideoLifecycleCallbacksStub callbacks) throws RemoteException;
}
