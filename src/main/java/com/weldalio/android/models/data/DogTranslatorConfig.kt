/*
 * Carries optional thresholds and four optional behavior configurations read from JSON by Gson,
 * and moves them between Android components as a Parcelable. Every field is nullable, so each is
 * written as an int presence flag, 0 for null and 1 otherwise, followed by the value only when
 * present. The Parcel constructor reads the same six flag-value pairs in the same order; its six
 * arguments are evaluated left to right, which keeps the reads aligned with the writes.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DogTranslatorConfig(
    @SerializedName("dogProbThreshold")
    val dogProbThreshold: Double?,
    @SerializedName("maxBarkDurationAfterDetectingSec")
    val maxBarkDurationAfterDetectingSec: Double?,
    @SerializedName("happyExcited")
    val happyExcited: BehaviorConfig?,
    @SerializedName("overarousal")
    val overarousal: BehaviorConfig?,
    @SerializedName("territorial")
    val territorial: BehaviorConfig?,
    @SerializedName("signal")
    val signal: BehaviorConfig?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a null threshold writes just 0; a threshold of 0.8 writes 1 then 0.8.
        if (dogProbThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dogProbThreshold)
        }

        if (maxBarkDurationAfterDetectingSec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxBarkDurationAfterDetectingSec)
        }

        // Nested configs are written in place by their own writeToParcel, so the reader must call
        // the matching creator right after the flag.
        if (happyExcited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            happyExcited.writeToParcel(dest, flags)
        }

        if (overarousal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            overarousal.writeToParcel(dest, flags)
        }

        if (territorial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            territorial.writeToParcel(dest, flags)
        }

        if (signal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            signal.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            BehaviorConfig.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            BehaviorConfig.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            BehaviorConfig.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            BehaviorConfig.CREATOR.createFromParcel(parcel)
        }
    )

    companion object CREATOR : Parcelable.Creator<DogTranslatorConfig> {
        override fun createFromParcel(parcel: Parcel): DogTranslatorConfig {
            return DogTranslatorConfig(parcel)
        }

        override fun newArray(size: Int): Array<DogTranslatorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
