/*
 * Defines a Binder callback interface whose notifications arrive as transactions and are
 * dispatched to abstract methods. CallbackStub is the receiving side: it registers itself under
 * DESCRIPTOR, checks the interface token on incoming calls, and reads arguments in a fixed order
 * per transaction code before calling the matching method. CustomTabsParcelHelper encodes nullable
 * Parcelables with a leading int flag, and both reads and writes must use that layout.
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

public interface CustomTabsCallback extends IInterface {
    /**
     * The replace turns each '$' into '.', giving the dotted name that the caller's interface
     * token must match exactly for enforceInterface to pass.
     */
    static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.') ;

    void notifyChannelReady(Bundle extras);

    void notifyLayout(int left, int top, int right, int bottom, int state, Bundle extras);

    void notifyNavigation(int navigationEvent, Bundle extras);

    void notifyRelationshipResult(int relation, Uri origin, boolean result, Bundle extras);

    void notifyResized(int width, int height, Bundle extras);

    void onPartialReady(Bundle extras);

    void onSessionEnded(Bundle extras);

    void onSessionReady(Bundle extras);

    Bundle sendExtraCallbackForResult(String callbackName, Bundle extras);

    void sendExtraCallback(String callbackName, Bundle extras);

    void handlePostMessage(String message, Bundle extras);

    public static abstract class CustomTabsParcelHelper {
        /**
         * Reads the presence flag written by writeParcelable: zero yields null, and any other
         * value lets the creator read the object that follows.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flag) {
            // Writes 1 followed by the object, or a lone 0 for null, so the reader can tell the
            // two cases apart.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flag);
                return;
            }
            parcel.writeInt(0);
        }
    }

    /**
     * Abstract receiver: subclasses supply the notify and on methods, and this class only decodes
     * transactions and routes them.
     */
    public static abstract class CallbackStub extends Binder implements CustomTabsCallback {

        public CallbackStub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String DESCRIPTOR = CustomTabsCallback.DESCRIPTOR;
            // Codes 1 through 16777215 are the user call range, and each such call must begin with
            // the interface token; enforceInterface throws SecurityException on a mismatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads arguments in the exact order the sender wrote them. Only codes 4, 5
            // and 7 write a reply header, and the others leave the reply empty.
            switch (code) {
                case 2:
                    notifyNavigation(data.readInt(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 3:
                    sendExtraCallback(data.readString(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 4:
                    notifyChannelReady((Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    break;
                case 5:
                    handlePostMessage(data.readString(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    break;
                case 6:
                    // Reads in this order: an int relation, a nullable Uri, a boolean sent as an
                    // int (nonzero means true), and then the extras Bundle.
                    notifyRelationshipResult(data.readInt(), (Uri) CustomTabsParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 7:
                    Bundle sendExtraCallbackForResult = sendExtraCallbackForResult(data.readString(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, and a null result is
                    // written as a lone 0.
                    CustomTabsParcelHelper.writeParcelable(reply, sendExtraCallbackForResult, 1);
                    break;
                case 8:
                    notifyResized(data.readInt(), data.readInt(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 9:
                    onSessionReady((Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 10:
                    notifyLayout(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 11:
                    onPartialReady((Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                case 12:
                    onSessionEnded((Bundle) CustomTabsParcelHelper.readParcelable(data, Bundle.CREATOR));
                    break;
                default:
                    // Codes without a case go to Binder.onTransact, which handles the framework's
                    // own codes and otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
            // Returning true tells the Binder runtime that the code was handled.
            return true;
        }
    }
}
