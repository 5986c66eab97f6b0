/*
 * Parcelable navigation payload for the start feeding lesson. It carries a key, the lesson item,
 * its index, the lesson count and a source string. The fields are written in the order key,
 * lesson, index, count, source, and CREATOR reads them back in that exact order.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

class StartFeedingScreenData(
  override val key: String,
  val lessonDetail: LessonItem,
  val lessonIndex: Int,
  val lessonCount: Int,
  val source: String,
) : Keyed {

  /**
   * The parameter order here (index, count, lesson, source) differs from the primary
   * constructor's, so positional calls must follow this signature. The key is filled in
   * automatically.
   */
  constructor(lessonIndex: Int, lessonCount: Int, lessonDetail: LessonItem, source: String) : this(
    "StartFeedingScreenData",
    lessonDetail,
    lessonIndex,
    lessonCount,
    source
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    lessonDetail.writeToParcel(parcel, flags)
    parcel.writeInt(lessonIndex)
    parcel.writeInt(lessonCount)
    parcel.writeString(source)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<StartFeedingScreenData> {

      override fun createFromParcel(parcel: Parcel): StartFeedingScreenData {
        // Arguments follow the write order. Both strings are asserted non-null, so a payload
        // written with a null source throws when it is read.
        return StartFeedingScreenData(
          parcel.readString()!!,
          LessonItem.CREATOR.createFromParcel(parcel),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<StartFeedingScreenData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
