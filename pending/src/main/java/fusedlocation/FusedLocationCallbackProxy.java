/*
 * Binder proxy for the fused location callback interface, created from a remote binder and that
 * interface's descriptor.
 */
package fusedlocation;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxy implements FusedLocationCallback {
	public FusedLocationCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}
}
