/*
 * Carries a result code and an optional Bundle across Binder: the stub receives transaction 1 and
 * calls onResult, while the proxy writes the same parcel layout (interface token, code, presence
 * flag, bundle) and sends it one-way. asInterface returns the local object when the binder lives
 * in this process and a Proxy otherwise, so callers use either one through onResult.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteResultReceiver extends IInterface {

    abstract class ResultReceiverStub extends Binder implements RemoteResultReceiver {
        public ResultReceiverStub() {
            attachInterface(this, "androidx.core.os.IResultReceiver");
        }

        public static RemoteResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("androidx.core.os.IResultReceiver");
            // A binder with no local RemoteResultReceiver under this descriptor is wrapped in a
            // Proxy; a null binder gives null.
            return (localInterface == null || !(localInterface instanceof RemoteResultReceiver)) ? new Proxy(binder) : (RemoteResultReceiver) localInterface;
        }

        public static RemoteResultReceiver getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("androidx.core.os.IResultReceiver");
                // The int after the result code is a presence flag: non-zero means a Bundle
                // follows, zero means onResult gets null. This must mirror the writes in
                // Proxy.onResult.
                onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Answers the interface query with the same descriptor that asInterface and
                // enforceInterface use.
                reply.writeString("androidx.core.os.IResultReceiver");
                return true;
            }
        }

        static class Proxy implements RemoteResultReceiver {
            /**
             * Static and not assigned in this file; when set, it receives results whose transact
             * call returns false.
             */
            public static RemoteResultReceiver defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int resultCode, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.core.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting and no reply parcel is passed; the
                    // fallback runs only when transact returns false and a default is set.
                    if (!this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY) && ResultReceiverStub.getDefaultImpl() != null) {
                        ResultReceiverStub.getDefaultImpl().onResult(resultCode, bundle);
                    }
                } finally {
                    // Recycled in finally, so the parcel goes back to the pool even if writing or
                    // transact throws.
                    data.recycle();
                }
            }
        }
    }

    void onResult(int resultCode, Bundle bundle) throws RemoteException;
}
