/*
 * Callback stub bound to one LocationOperation, so that the status received with code 1 completes
 * that operation.
 */
package fusedlocation;

public final class LocationCallbackStub extends FusedLocationCallbackStub {
	public final LocationOperation operation;

	public LocationCallbackStub(LocationOperation locationOperation) {
		super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
		this.operation = locationOperation;
	}
}
