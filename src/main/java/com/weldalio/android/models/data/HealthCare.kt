/*
 * Holds one health care entry mapped by Gson from JSON and makes it Parcelable so it can be passed
 * between Android components. All four fields are strings written and read in the same order: id,
 * stringFile, title, contentId.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HealthCare(
    @SerializedName("id")
    val id: String,
    @SerializedName("stringFile")
    val stringFile: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("contentId")
    val contentId: String
) : Parcelable {
    /**
     * Since every field is a string, reordering these reads against writeToParcel would swap
     * values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(stringFile)
        parcel.writeString(title)
        parcel.writeString(contentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthCare> {
        override fun createFromParcel(parcel: Parcel): HealthCare {
            return HealthCare(parcel)
        }

        override fun newArray(size: Int): Array<HealthCare?> {
            return arrayOfNulls(size)
        }
    }
}
