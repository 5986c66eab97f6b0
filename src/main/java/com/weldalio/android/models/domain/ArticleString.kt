/*
 * Typed article line with an int id, text and an ArticleStringType. Equality and hashing cover all
 * three values. The parcel layout is an int, then the text, then the enum constant's name, and the
 * reader must take them in that order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ArticleString(
  val id: Int,
  val text: String,
  val type: ArticleStringType
) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleString) return false

    if (id != other.id) return false
    if (text != other.text) return false
    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String {
    return "ArticleString(id=$id, text=$text, type=$type)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeString(text)
    // Writing the name rather than the ordinal means reordering ArticleStringType does not change
    // how stored values map back to constants.
    dest.writeString(type.name)
  }

  companion object CREATOR : Parcelable.Creator<ArticleString> {
    override fun createFromParcel(parcel: Parcel): ArticleString {
      // valueOf needs the exact constant name and throws IllegalArgumentException for any name
      // that is not a constant.
      return ArticleString(
        id = parcel.readInt(),
        text = parcel.readString()!!,
        type = ArticleStringType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<ArticleString?> {
      return arrayOfNulls(size)
    }
  }
}

/**
 * Line kinds that parcels restore by their exact constant name.
 */
enum class ArticleStringType { TITLE, PART_TITLE, BULLET, ITALIC, IMAGE, PRODUCT, UNKNOWN }
