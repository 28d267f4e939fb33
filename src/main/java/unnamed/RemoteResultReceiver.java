package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for delivering a result code and an optional Bundle across processes. The
 * descriptor string must match on both sides.
 */
public interface RemoteResultReceiver extends IInterface {

    abstract class ResultReceiverStub extends Binder implements RemoteResultReceiver {
        public ResultReceiverStub() {
            attachInterface(this, "androidx.core.os.IResultReceiver");
        }

        /**
         * Returns the local object when the binder lives in this process. Otherwise it wraps the
         * binder in a Proxy that marshals the calls.
         */
        public static RemoteResultReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.core.os.IResultReceiver");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteResultReceiver)) ? new Proxy(iBinder) : (RemoteResultReceiver) queryLocalInterface;
        }

        public static RemoteResultReceiver getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Transaction 1 is onResult. It reads the int code, then a presence flag. A non-zero
            // flag means a Bundle follows.
            if (i == 1) {
                parcel.enforceInterface("androidx.core.os.IResultReceiver");
                onResult(parcel.readInt(), parcel.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(parcel) : null);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("androidx.core.os.IResultReceiver");
                return true;
            }
        }

        static class Proxy implements RemoteResultReceiver {
            public static RemoteResultReceiver defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(int i, Bundle bundle) throws RemoteException {
                // Write order must mirror onTransact: token, code, presence flag, then the bundle.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.core.os.IResultReceiver");
                    obtain.writeInt(i);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // No reply parcel is passed. If transact returns false, the default
                    // implementation, when one is set, gets the call locally.
                    if (!this.remote.transact(1, obtain, null, 1) && ResultReceiverStub.getDefaultImpl() != null) {
                        ResultReceiverStub.getDefaultImpl().onResult(i, bundle);
                    }
                } finally {
                    // Recycled in finally, even if transact throws.
                    obtain.recycle();
                }
            }
        }
    }

    void onResult(int i, Bundle bundle) throws RemoteException;
}
