/*
 * Parcelable result holding an account, a Bundle of extras, an array of yg.d_2 and an int code.
 * writeToParcel serializes these four fields, and AuthResultCreator rebuilds an instance through
 * the int constructor before setting each public field.
 */
package app.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ch.a_2;
import ch.c_2;

public final class AuthResult extends a_2 {
    public static final Parcelable.Creator<AuthResult> CREATOR = new AuthResultCreator();
    public CatalogueArgs account;
    public Bundle extras;
    public yg.d_2[] results;
    public int resultCode;

    public AuthResult() {
    }

    // Fields are written with ids 1 to 4, as read back by AuthResultCreator.
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = c_2.h(parcel, 20293);
        c_2.a(parcel, 1, this.extras);
        c_2.e(parcel, 2, this.results, i);
        int code = this.resultCode;
        // Field 3 has no helper writer here: c_2.g is called with id 3 and 4, then the raw int
        // follows, and the creator reads it back with b_2.i.
        c_2.g(parcel, 3, 4);
        parcel.writeInt(code);
        c_2.c(parcel, 4, this.account, i);
        c_2.i(parcel, header);
    }

    public AuthResult(int i) {
    }
}
