/*
 * Describes one item inside a behavior entry, with its media links, question text, results and
 * orientation, mapped by Gson and passed between Android components as a Parcelable. The Parcel
 * constructor mirrors writeToParcel field by field: five strings, the result count and results,
 * the free flag as an int, then orientation. A change on one side must be made on the other in the
 * same position, or every later read shifts.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DogBehaviorElement(
    @SerializedName(value = "levelId")
    val levelId: String,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "videoUrl")
    val videoUrl: String,
    @SerializedName(value = "question")
    val question: String,
    @SerializedName(value = "previewImage")
    val previewImage: String,
    @SerializedName(value = "results")
    val results: List<Result>,
    @SerializedName(value = "isFree")
    val isFree: Boolean,
    @SerializedName(value = "orientation")
    val orientation: String
) : Parcelable {
    /**
     * Each readString is asserted non-null, so a parcel holding a null in one of these string
     * slots throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<Result>(count).apply {
                repeat(count) { add(Result.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(levelId)
        parcel.writeString(id)
        parcel.writeString(videoUrl)
        parcel.writeString(question)
        parcel.writeString(previewImage)
        // Result count, then each result written in place without a null marker
        parcel.writeInt(results.size)
        for (result in results) {
            result.writeToParcel(parcel, flags)
        }
        // Written after the results, so it is read after them too.
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DogBehaviorElement> {
        override fun createFromParcel(parcel: Parcel): DogBehaviorElement {
            return DogBehaviorElement(parcel)
        }

        override fun newArray(size: Int): Array<DogBehaviorElement?> {
            return arrayOfNulls(size)
        }
    }
}
