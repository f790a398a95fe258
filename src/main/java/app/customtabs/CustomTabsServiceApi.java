/*
 * Client side of a Binder service with four boolean calls. asInterface returns the local
 * implementation when one lives in the same process and otherwise wraps the binder in
 * ServiceProxy. Each proxy method obtains two Parcels and writes the interface token and then its
 * arguments in a fixed order. It transacts with a fixed code, rethrows any remote exception, reads
 * an int result where nonzero means true, and recycles both Parcels. ParcelListHelper supplies the
 * nullable-object and list encodings.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsServiceApi extends IInterface {
    /**
     * Must equal the descriptor the remote side enforces, or every call fails the token check.
     */
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle extras, List otherLikelyBundles) throws RemoteException;
    boolean newSession(CustomTabsCallback sessionToken) throws RemoteException;
    boolean validateRelationship(CustomTabsCallback sessionToken, Bundle originAsBundle) throws RemoteException;
    boolean warmup(long flags) throws RemoteException;

    abstract class ParcelListHelper {
        /**
         * Encodes null as -1; otherwise it writes the size and then each element with its presence
         * flag. For example, two Bundles become 2, 1, bundle, 1, bundle. Each element is cast to
         * Parcelable, so any other element type throws ClassCastException.
         */
        private static void writeList(Parcel parcel, List list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                writeParcelable(parcel, (Parcelable) list.get(index), flags);
            }
        }

        /**
         * Writes 1 followed by the object, or 0 for null, matching the layout that readParcelable
         * on the receiving side expects.
         */
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }



    abstract class ServiceStub extends Binder implements CustomTabsServiceApi {

        /**
         * A null binder gives null. A same-process object implementing this interface is returned
         * as is, so its calls skip marshalling, and any other binder is wrapped in a ServiceProxy.
         */
        public static CustomTabsServiceApi asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof CustomTabsServiceApi)) {
                return new ServiceProxy(binder);
            }
            return (CustomTabsServiceApi) queryLocalInterface;
        }

        private static class ServiceProxy implements CustomTabsServiceApi {

            /**
             * Set once in the constructor. Every proxy method transacts on it, and asBinder
             * returns it.
             */
            private IBinder remoteBinder;

            ServiceProxy(IBinder binder) {
                this.remoteBinder = binder;
            }

            public IBinder asBinder() {
                return this.remoteBinder;
            }

            /**
             * Writes the token, the callback's binder, the Uri, the Bundle and then the list, in
             * this order, which the service must read back identically; the call uses code 4.
             */
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri, Bundle bundle, List likelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    ParcelListHelper.writeParcelable(data, uri, 0);
                    ParcelListHelper.writeParcelable(data, bundle, 0);
                    ParcelListHelper.writeList(data, likelyBundles, 0);

                    this.remoteBinder.transact(4, data, reply, 0);
                    // readException rethrows an exception the service wrote into the reply, so the
                    // result int is read only after a successful call.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    // Sends only the token and the callback binder, using transaction code 3.
                    this.remoteBinder.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean validateRelationship(CustomTabsCallback callback, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    ParcelListHelper.writeParcelable(data, bundle, 0);

                    // Uses transaction code 10, with the Bundle encoded as nullable after the
                    // callback.
                    this.remoteBinder.transact(10, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    // Code 2 carries a single long argument after the token.
                    this.remoteBinder.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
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
