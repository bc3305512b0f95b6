/*
 * Binder interface with one call, send, which passes a Bundle across a binder and returns an int.
 * Stub.asInterface returns the local implementation when the binder belongs to this process, and
 * otherwise wraps it in Proxy, which marshals the call into parcels.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    public abstract int send(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements ReceiverService {

        public static final class Proxy implements ReceiverService {

            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final int send(Bundle bundle)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The descriptor goes first as the interface token, which the receiving side
                    // checks against its own descriptor.
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // marks the bundle as present
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int fallback = Stub.FALLBACK_VALUE;
                    }
                    // readException rethrows any exception the remote side wrote, before the int
                    // result is read.
                    reply.readException();
                    int result = reply.readInt();
                    return result;
                } finally {
                    // The finally block recycles both pooled parcels on every exit, whether send
                    // returns or throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        public static final int FALLBACK_VALUE = 0;

        public static ReceiverService asInterface(IBinder binder) {
            // A local interface is found only when the binder's owner is in this process and
            // registered this descriptor; otherwise calls go through the proxy.
            IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if ((localInterface != null) && ((localInterface instanceof ReceiverService))) {
                return (ReceiverService) localInterface;
            }
            return new Proxy(binder);
        }
    }
}
