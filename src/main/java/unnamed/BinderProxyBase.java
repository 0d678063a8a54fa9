/*
 * Base for hand-written binder clients: a method calls obtainRequest, writes its arguments after
 * the interface token, then calls transact, which sends and consumes the request and returns the
 * reply for the caller to read and recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: requests carry the interface token, replies are checked for
 * a remote exception.
 */
public abstract class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // On failure the reply is recycled here; on success the caller owns it.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled in every case, so callers must not touch it after transact.
            data.recycle();
        }
        return reply;
    }
}
