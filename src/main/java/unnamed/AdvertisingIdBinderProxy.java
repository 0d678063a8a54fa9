/*
 * Client-side Binder proxy for the advertising-id service. Each call takes a request Parcel from
 * the base class, sends it with a numeric transaction code, reads the reply and recycles it. Code
 * 1 returns the id string. Code 2 sends the opt-out flag and reads back a boolean.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdBinderProxy extends BinderProxyBase implements AdvertisingIdService
    {
          public AdvertisingIdBinderProxy(    IBinder iBinder) {
            // The interface descriptor string goes to the base class together with the binder that
            // calls are sent through.
            super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        }

        @Override
        public final boolean setOptOut(    boolean optOut) throws RemoteException {
            Parcel data    =obtainRequest();
            ParcelHelper.writeBoolean(data, optOut);
            // Code 2 carries the boolean written just above, so the flag must be written before
            // transact is called.
            Parcel reply  = transact(2, data);
            boolean result = ParcelHelper.readBoolean(reply);
            // Only the primitive result is kept, so recycling the reply here leaves nothing that
            // still refers to it.
            reply.recycle();
            return result;
        }

        @Override
        public final String getId(    ) throws RemoteException {
            // Code 1 sends a request with no arguments; the id is the first string in the reply.
            Parcel reply   =transact(1, obtainRequest());
            String readString = reply.readString();
            reply.recycle();
            return readString;
        }
    }
