/*
 * Pairs a variant string with an include flag, with equality and hashing over both values. Parcel
 * has no Boolean write method in use here, so the flag travels as an int. The writer and the
 * reader must keep the order: variant first, then the flag.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class BehaviourCoachingItem(
  val variant: String,
  val include: Boolean
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BehaviourCoachingItem) return false

    if (variant != other.variant) return false
    if (include != other.include) return false

    return true
  }

  override fun hashCode(): Int {
    var result = variant.hashCode()
    result = 31 * result + include.hashCode()
    return result
  }

  override fun toString(): String {
    return "BehaviourCoachingItem(variant=$variant, include=$include)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(variant)
    // true becomes 1 and false becomes 0.
    dest.writeInt(if (include) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<BehaviourCoachingItem> {
    override fun createFromParcel(parcel: Parcel): BehaviourCoachingItem {
      // Any nonzero int reads back as true, so a written 1 gives include = true and a 0 gives
      // false.
      return BehaviourCoachingItem(
        variant = parcel.readString()!!,
        include = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<BehaviourCoachingItem?> {
      return arrayOfNulls(size)
    }
  }
}
