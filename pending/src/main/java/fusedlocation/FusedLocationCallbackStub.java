/*
 * Receives fused location callback transactions from the remote side and routes status results to
 * an operation. Codes reach dispatchTransaction through BinderStub.onTransact, which checks the
 * interface token first for call codes.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends BinderStub implements FusedLocationCallback {
	public FusedLocationCallbackStub(String str) {
		super(str);
	}

	@Override // fusedlocation.BinderStub
	public final boolean dispatchTransaction(Parcel parcel, int i) throws RemoteException {
		// Code 1 carries a StatusResult, whose status goes to the owning operation's f method; the
		// cast means this must be a LocationCallbackStub.
		if (i == 1) {
			StatusResult statusResult = ParcelableHelper.readParcelable(parcel, StatusResult.CREATOR);
			((LocationCallbackStub) this).operation.f(statusResult.status);
			return true;
		}
		// Code 2 is accepted with no action; any other code returns false, so it counts as
		// unhandled.
		if (i != 2) {
			return false;
		}
		return true;
	}
}
