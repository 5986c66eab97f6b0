/*
 * Answer record with id, answer text, a correctness flag and a result string, parsed by Gson and
 * passed as a Parcelable. The parcel constructor reads in the order writeToParcel writes: id,
 * answer, flag, resultString.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("id")
    val id: String,
    @SerializedName("answer")
    val answer: String,
    @SerializedName("isCorrect")
    val isCorrect: Boolean,
    @SerializedName("resultString")
    val resultString: String
) : Parcelable {
    /**
     * The non-null assertions throw if a string slot reads back null, so the parcel must come from
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(answer)
        // The flag travels as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeString(resultString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            return Result(parcel)
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
