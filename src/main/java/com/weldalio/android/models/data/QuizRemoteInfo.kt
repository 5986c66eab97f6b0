/*
 * Pairs a nullable variant string with an Int type from JSON and implements Parcelable by hand,
 * unlike PaywallTypeRemoteInfo, whose type is a string.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class QuizRemoteInfo(
        @JsonKey("variant") val variant: String?,
        @JsonKey("type") val type: Int): Parcelable {

    companion object CREATOR : Parcelable.Creator<QuizRemoteInfo> {
        /**
         * Reads a string and then an int, matching writeToParcel; reading in any other order would
         * misread the parcel data.
         */
        override fun createFromParcel(source: Parcel): QuizRemoteInfo {
            return QuizRemoteInfo(
                    source.readString(),
                    source.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.variant)
        dest.writeInt(this.type)
    }
}
