/*
 * NotificationTypeItem pairs a variant string with a NotificationType and passes between
 * components as a Parcelable. The variant and the enum name are written in that order and read
 * back in the same order. equals and hashCode use both fields.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class NotificationTypeItem(
        val variant: String,
        val type: NotificationType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTypeItem) return false

        if (variant != other.variant) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variant.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationTypeItem(variant=$variant, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        // Only the constant's name is stored; renaming a NotificationType constant breaks the
        // valueOf lookup in createFromParcel.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationTypeItem> {
        /**
         * The variant must not be null, because of the !! operator. An unknown type name makes
         * valueOf throw IllegalArgumentException, and no default is substituted.
         */
        override fun createFromParcel(parcel: Parcel): NotificationTypeItem {
            return NotificationTypeItem(
                    parcel.readString()!!,
                    NotificationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NotificationTypeItem?> {
            return arrayOfNulls(size)
        }
    }
}
