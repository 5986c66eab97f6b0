/*
 * Reads a StatusResult from a Parcel in the same field layout that StatusResult.writeToParcel
 * writes. Field 1 holds the Status; fields with any other number are skipped.
 */
package fusedlocation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import safeparcel.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {

	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		// The returned position marks the end of this object, and the loop stops there.
		int end = ParcelReader.validateObjectHeader(parcel);
		Status status = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The cast to char keeps the low 16 bits of the header, which hold the field number.
			if ((char) header != 1) {
				ParcelReader.skipUnknownField(parcel, header);
			} else {
				status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
			}
		}
		// If field 1 is absent, the result holds a null status.
		ParcelReader.ensureAtEnd(parcel, end);
		return new StatusResult(status);
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int i) {
		return new StatusResult[i];
	}
}
