/*
 * Binder plumbing for the Custom Tabs service interface: the interface lists eight calls, Stub
 * receives them on the service side and Proxy sends them from a client. A client turns a binder
 * into an ICustomTabsService with Stub.asInterface, which returns a Proxy when the binder is not a
 * local Stub. Each Proxy method writes the interface token and its arguments into a Parcel, calls
 * transact with a fixed code and reads the reply. Stub.onTransact reads the same fields in the
 * same order, calls the matching abstract method and writes the result back. Codes 2 to 9 and each
 * argument layout must stay identical on both sides.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;

import java.util.List;

/**
 * Each method maps to one transaction code, from 2 for warmup through 9 for validateRelationship.
 * Those codes and the argument order form the contract between Stub and Proxy, so any change must
 * be made in both places together.
 */
public interface ICustomTabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException;

    Bundle extraCommand(String commandName, Bundle args) throws RemoteException;

    boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) throws RemoteException;

    boolean updateUri(ICustomTabsCallback callback, Uri uri) throws RemoteException;

    int postMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException;

    boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) throws RemoteException;

    /**
     * Abstract service-side base: a subclass implements the eight calls, and incoming transactions
     * reach onTransact, which unpacks them.
     */
    public abstract static class Stub extends Binder implements ICustomTabsService {

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns
            // this object and asInterface can skip the Proxy within one process.
            this.attachInterface(this, "android.support.customtabs.ICustomTabsService");
        }

        /**
         * Returns null for a null binder and the local object when queryLocalInterface finds one
         * implementing this interface. Otherwise it returns a Proxy that sends every call through
         * transact.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
                // instanceof also rejects null, so a binder with no local interface falls through
                // to a new Proxy.
                return localInterface != null && localInterface instanceof ICustomTabsService?(ICustomTabsService)localInterface:new ICustomTabsService.Stub.Proxy(binder);
            }
        }

        /**
         * A Stub is itself the Binder, so it returns itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches on the transaction code. Each case checks the interface token, reads
         * arguments exactly in the order the matching Proxy method wrote them, calls the abstract
         * method, and writes writeNoException followed by the result. Returning true marks the
         * code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch(code) {
                case 2:
                    // enforceInterface throws SecurityException when the token in the parcel is
                    // not this descriptor, so no method runs for a mismatched parcel.
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    result = this.warmup(data.readLong());
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false; Proxy treats any
                    // non-zero value as true.
                    reply.writeInt(result?1:0);
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    result = this.newSession(ICustomTabsCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                case 4:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // Reads the callback binder, the Uri flag and Uri, the Bundle flag and Bundle,
                    // then the typed list, mirroring Proxy.mayLaunchUrl.
                    ICustomTabsCallback launchCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Uri launchUri;
                    // An int flag precedes each nullable parcelable: 0 means null and nothing more
                    // follows, while non-zero means the object's data comes next. Skipping a flag
                    // read would shift every later field.
                    if(data.readInt() != 0) {
                        launchUri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        launchUri = null;
                    }

                    Bundle launchExtras;
                    if(data.readInt() != 0) {
                        launchExtras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        launchExtras = null;
                    }

                    // Returns null when the sender passed a null list, because writeTypedList then
                    // writes -1 as the size.
                    List<Bundle> otherLikelyBundles = data.createTypedArrayList(Bundle.CREATOR);
                    boolean launched = this.mayLaunchUrl(launchCallback, launchUri, launchExtras, otherLikelyBundles);
                    reply.writeNoException();
                    reply.writeInt(launched?1:0);
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    // The command name is read before the args flag, the order in which
                    // Proxy.extraCommand writes them.
                    String commandName = data.readString();
                    Bundle commandArgs;
                    if(data.readInt() != 0) {
                        commandArgs = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        commandArgs = null;
                    }

                    Bundle commandResult = this.extraCommand(commandName, commandArgs);
                    reply.writeNoException();
                    // The result Bundle carries the same presence flag, so Proxy.extraCommand can
                    // return null.
                    if(commandResult != null) {
                        reply.writeInt(1);
                        commandResult.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 6:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback visualsCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Bundle visuals;
                    if(data.readInt() != 0) {
                        visuals = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        visuals = null;
                    }

                    result = this.updateVisuals(visualsCallback, visuals);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                case 7:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback uriCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    Uri updatedUri;
                    if(data.readInt() != 0) {
                        updatedUri = Uri.CREATOR.createFromParcel(data);
                    } else {
                        updatedUri = null;
                    }

                    result = this.updateUri(uriCallback, updatedUri);
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return true;
                case 8:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback messageCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // The message string sits between the callback binder and the extras flag.
                    String message = data.readString();
                    Bundle messageExtras;
                    if(data.readInt() != 0) {
                        messageExtras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        messageExtras = null;
                    }

                    int messageResult = this.postMessage(messageCallback, message, messageExtras);
                    reply.writeNoException();
                    // postMessage's int is sent unchanged, with no boolean mapping.
                    reply.writeInt(messageResult);
                    return true;
                case 9:
                    data.enforceInterface("android.support.customtabs.ICustomTabsService");
                    ICustomTabsCallback relationCallback = ICustomTabsCallback.Stub.asInterface(data.readStrongBinder());
                    // relation is a plain int read before the origin flag, matching the write
                    // order in Proxy.validateRelationship.
                    int relation = data.readInt();
                    Uri origin;
                    if(data.readInt() != 0) {
                        origin = Uri.CREATOR.createFromParcel(data);
                    } else {
                        origin = null;
                    }

                    Bundle relationExtras;
                    if(data.readInt() != 0) {
                        relationExtras = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        relationExtras = null;
                    }

                    boolean validated = this.validateRelationship(relationCallback, relation, origin, relationExtras);
                    reply.writeNoException();
                    reply.writeInt(validated?1:0);
                    return true;
                // Answers a query for the descriptor, which lets the other side check which
                // interface this binder serves.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("android.support.customtabs.ICustomTabsService");
                    return true;
                default:
                    // Binder's own onTransact handles the remaining system codes and returns false
                    // for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ICustomTabsService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, not this Proxy, so passing it on hands out
                // the real connection.
                return this.remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                // result starts true and failure is false; a reply int of 0 switches result to
                // false, so any other value, e.g. 1 or 5, yields true.
                boolean result = true;
                boolean failure = false;
                // Both parcels come from a shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    this.remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the Stub wrote in place of
                    // writeNoException. It has to be read before the result, which follows it in
                    // the reply.
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                boolean result = true;
                boolean failure = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // Only the callback's binder crosses the process boundary; the Stub rebuilds a
                    // callback object from it.
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    // A null callback is sent as a null binder. The Stub side then gets null from
                    // ICustomTabsCallback.Stub.asInterface.
                    data.writeStrongBinder(callbackBinder);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
                boolean result = true;
                boolean failure = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    // Writes the presence flag and then the Uri, the layout case 4 in onTransact
                    // reads back; the extras and the list follow in that order.
                    if(url != null) {
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if(extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Writes the list size first, or -1 for a null list, then each Bundle.
                    data.writeTypedList(otherLikelyBundles);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle extraCommand(String commandName, Bundle args) throws RemoteException {
                // Stays null unless the reply's presence flag is non-zero.
                Bundle commandResult = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeString(commandName);
                    if(args != null) {
                        data.writeInt(1);
                        args.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() != 0) {
                        commandResult = Bundle.CREATOR.createFromParcel(reply);
                    }

                    return commandResult;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
                boolean result = true;
                boolean failure = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    if(bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateUri(ICustomTabsCallback callback, Uri uri) throws RemoteException {
                boolean result = true;
                boolean failure = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    if(uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                // Declared outside the try so the value can be returned after finally has recycled
                // both parcels.
                int messageResult;
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    data.writeString(message);
                    if(extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    // The service's raw int, returned unchanged.
                    messageResult = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return messageResult;
            }

            @Override
            public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) throws RemoteException {
                boolean result = true;
                boolean failure = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    IBinder callbackBinder = null;
                    if(callback != null) {
                        callbackBinder = callback.asBinder();
                    }

                    data.writeStrongBinder(callbackBinder);
                    // relation is written before the origin flag, the order Stub reads them in.
                    data.writeInt(relation);
                    if(origin != null) {
                        data.writeInt(1);
                        origin.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if(extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    if(reply.readInt() == 0) {
                        result = failure;
                    }

                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
