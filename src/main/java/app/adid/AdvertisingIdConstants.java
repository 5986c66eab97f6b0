/*
 * Holds the constant VALUE_NONE, which is set to zero when the class is initialised.
 */
package app.adid;

public final class AdvertisingIdConstants {
    public final static int VALUE_NONE;

    public AdvertisingIdConstants() {
    }

    static {
        VALUE_NONE = 0;
        AdvertisingIdConstants.class.getClassLoader();
    }
}
