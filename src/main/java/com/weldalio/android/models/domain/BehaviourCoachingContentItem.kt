/*
 * ContentItem subtype carrying only the id and type it passes to its superclass. It overrides both
 * properties and implements Parcelable on its own. The parcel holds the id string and then the
 * type's constant name. createFromParcel reads both back in that order, and ContentType.valueOf
 * turns the name back into the enum.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class BehaviourCoachingContentItem(
  override val id: String,
  override val type: ContentType
) : ContentItem(id, type), Parcelable {

  /**
   * Only id and type are compared, and no superclass equals is called, so this class decides
   * equality by itself.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BehaviourCoachingContentItem) return false

    if (id != other.id) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "BehaviourCoachingContentItem(id=$id, type=$type)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    // The enum is stored by name, so the reader must apply ContentType.valueOf to an exact
    // constant name.
    dest.writeString(type.name)
  }

  companion object CREATOR : Parcelable.Creator<BehaviourCoachingContentItem> {
    override fun createFromParcel(parcel: Parcel): BehaviourCoachingContentItem {
      return BehaviourCoachingContentItem(
        id = parcel.readString()!!,
        type = ContentType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<BehaviourCoachingContentItem?> {
      return arrayOfNulls(size)
    }
  }
}
