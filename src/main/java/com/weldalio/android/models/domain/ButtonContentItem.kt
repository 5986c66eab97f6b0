/*
 * ContentItem subtype for a button, with a title and a ButtonType alongside the id and type. The
 * parcel holds four strings in order: id, type name, title, buttonType name. createFromParcel
 * reads them back in that order. Both enums are restored with valueOf, which needs exact constant
 * names.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ButtonContentItem(
  override val id: String,
  override val type: ContentType,
  val title: String,
  val buttonType: ButtonType
) : ContentItem(id, type), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * This order must match the reads in createFromParcel exactly.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(type.name)
    dest.writeString(title)
    dest.writeString(buttonType.name)
  }

  companion object CREATOR : Parcelable.Creator<ButtonContentItem> {
    override fun createFromParcel(parcel: Parcel): ButtonContentItem {
      return ButtonContentItem(
        id = parcel.readString()!!,
        type = ContentType.valueOf(parcel.readString()!!),
        title = parcel.readString()!!,
        buttonType = ButtonType.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<ButtonContentItem?> {
      return arrayOfNulls(size)
    }
  }
}
