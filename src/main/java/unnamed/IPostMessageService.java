/*
 * Binder interface whose Stub unmarshals incoming transactions in onTransact and passes each one
 * to one of the two a overloads, which a subclass implements. Both transactions carry a callback
 * binder and an optional Bundle, and code 3 also carries a string. The sending side must write
 * these fields in exactly the order they are read here, or the parcel is misread.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

public interface IPostMessageService extends IInterface {
    void a(ICustomTabsCallback callback, Bundle extras) throws RemoteException;

    void a(ICustomTabsCallback callback, String message, Bundle extras)
            throws RemoteException;


    abstract class Stub extends Binder implements IPostMessageService {
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under the descriptor string, so queryLocalInterface with that
            // descriptor returns it within the same process.
            attachInterface(this, "android.support.customtabs.IPostMessageService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the same string that
                // attachInterface and enforceInterface use.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.customtabs.IPostMessageService");
                    return true;
                }
                case 2: {
                    // Rejects a parcel whose interface token does not match the descriptor before
                    // any field is read.
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Bundle extras = null;
                    // A leading int tells whether a Bundle follows: 0 gives a null extras, and any
                    // other value means the Bundle is parceled next.
                    if (data.readInt() != 0) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    a(callback, extras);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("android.support.customtabs.IPostMessageService");
                    ICustomTabsCallback callback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    String message = data.readString();
                    Bundle extras = null;
                    if (data.readInt() != 0) {
                        extras = android.os.Bundle.CREATOR.createFromParcel(data);
                    }
                    a(callback, message, extras);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any other code goes to Binder, which handles the standard system
                    // transactions and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
