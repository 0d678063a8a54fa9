/*
 * Binder interface for reading an id and setting an opt-out flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean setOptOut(boolean optOut) throws RemoteException;
}
