/*
 * Abstract Binder base for implementing the advertising-ID interface; it defines TRANSACTION_NONE
 * as zero.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public final static int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }
}
