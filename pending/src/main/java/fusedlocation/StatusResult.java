/*
 * Parcelable result that wraps a Status as field 1. StatusCreator reads it back, and
 * FusedLocationCallbackStub receives it with transaction code 1.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import results.ApiResult;
import safeparcel.ParcelWriter;
import safeparcel.SafeParcelBase;

public final class StatusResult extends SafeParcelBase implements ApiResult {
	public static final Parcelable.Creator<StatusResult> CREATOR;
	public final Status status;

	static {
		new StatusResult(Status.w);
		CREATOR = new StatusCreator();
	}

	public StatusResult(Status status) {
		this.status = status;
	}

	@Override // results.ApiResult
	public final Status getStatus() {
		return this.status;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// beginObjectHeader returns the start position, which finishObjectHeader needs to close
		// the object.
		int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
		// Field number 1 must match the field that StatusCreator reads.
		ParcelWriter.writeParcelable(parcel, 1, this.status, i);
		ParcelWriter.finishObjectHeader(parcel, headerStart);
	}
}
