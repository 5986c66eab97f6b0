/*
 * Binder interface for sending a notification to another process. Its Proxy writes the interface
 * token, package name, id, a null tag and the notification into a parcel. It then sends the parcel
 * to the remote binder as one-way transaction code 1.
 */
package app.sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {

  /**
   * The dollar signs are replaced with dots when the interface loads, so the token written to
   * parcels is the dotted name.
   */
  String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

  void notify(String str, int i, Notification notification) throws RemoteException;

  abstract class Stub extends Binder implements INotificationSideChannel {

    public static final int NO_TRANSACTION;

    static {
      NO_TRANSACTION = 0;
    }

    public static final class Proxy implements INotificationSideChannel {

      public IBinder remote;

      @Override
      public final void notify(String packageName, int id, Notification notification)
          throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
          obtain.writeInterfaceToken(DESCRIPTOR);
          obtain.writeString(packageName);
          obtain.writeInt(id);
          // the tag is always sent empty
          obtain.writeString(null);
          obtain.writeTypedObject(notification, 0);
          // FLAG_ONEWAY makes transact return without waiting for the other side, which is why no
          // reply parcel is passed.
          this.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY);
        } finally {
          // Recycling in finally returns the parcel to the pool even when transact throws.
          obtain.recycle();
        }
      }

      @Override
      public final IBinder asBinder() {
        return this.remote;
      }
    }
  }
}
