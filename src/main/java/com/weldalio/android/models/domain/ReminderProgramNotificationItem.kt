/*
 * Holds a reminder's start time, end time, interval and optional turnOn, mapped to JSON keys
 * through Gson, and moves it through an Android Parcel. writeToParcel and CREATOR share one fixed
 * order: three strings, then the nullable flag encoded as one or two ints.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

data class ReminderProgramNotificationItem(
    @JsonKey("startTime") val startTime: String,
    @JsonKey("endTime") val endTime: String,
    @JsonKey("interval") val interval: String,
    @JsonKey("turnOn") val turnOn: Boolean?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReminderProgramNotificationItem> = object :
            Parcelable.Creator<ReminderProgramNotificationItem> {

            override fun createFromParcel(parcel: Parcel): ReminderProgramNotificationItem {
                return ReminderProgramNotificationItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // a presence flag precedes the optional turnOn value
                    parcel.readInt().let { hasTurnOn ->
                        if (hasTurnOn != 0)
                            // Read only when the flag was set; for example, the ints 1, 0 decode
                            // to false, and a lone 0 decodes to null without reading further.
                            parcel.readInt() != 0
                        else
                            null
                    }
                )
            }

            override fun newArray(size: Int): Array<ReminderProgramNotificationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(interval)
        if (turnOn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (turnOn) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

    }
}
