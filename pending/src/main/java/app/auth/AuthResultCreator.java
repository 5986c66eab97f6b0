/*
 * Rebuilds an AuthResult from a Parcel. It reads field headers up to the end position returned by
 * b_2.m and sends each field to the b_2 reader for its id. It then passes that end position to
 * b_2.f and copies the collected values into a new instance.
 */
package app.auth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import ch.b_2;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new AuthResult[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.m(parcel);
        // A field missing from the parcel keeps its default here: 0 for the code and null for the
        // bundle, array and account.
        int code = 0;
        Bundle bundle = null;
        yg.d_2[] features = null;
        CatalogueArgs catalogueArgs = null;
        // Each field header carries its id in the low 16 bits
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a header of 0x00080003 gives id 3 and
            // is read as the code.
            char c = (char) header;
            if (c == 1) {
                bundle = b_2.a(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        // Any id other than 1 to 4 goes to b_2.l with its header and sets no
                        // field.
                        b_2.l(parcel, header);
                    } else {
                        catalogueArgs = b_2.b(parcel, header, CatalogueArgs.CREATOR);
                    }
                } else {
                    code = b_2.i(parcel, header);
                }
            } else {
                features = b_2.d(parcel, header, yg.d_2.CREATOR);
            }
        }
        b_2.f(parcel, end);
        AuthResult authResult = new AuthResult(0);
        authResult.extras = bundle;
        authResult.results = features;
        authResult.resultCode = code;
        authResult.account = catalogueArgs;
        return authResult;
    }
}
