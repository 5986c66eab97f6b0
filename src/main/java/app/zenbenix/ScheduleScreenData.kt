/*
 * Parcelable navigation payload for the schedule screen. It carries a key, ZenbeNixParams and a
 * list of schedule items. The list is written as a count followed by each item, and CREATOR
 * rebuilds it by reading that count and then exactly that many items. The write and read orders
 * must stay identical.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.models.domain.ScheduleItem

class ScheduleScreenData(
  override val key: String,
  val zenbeNixParams: ZenbeNixParams,
  val scheduleItems: List<ScheduleItem>,
) : Keyed {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    zenbeNixParams.writeToParcel(dest, flags)
    // The size prefix tells the reader how many items follow, for example 2 followed by two item
    // records. An empty list writes just 0.
    dest.writeInt(scheduleItems.size)
    for (item in scheduleItems) {
      item.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ScheduleScreenData> = object : Parcelable.Creator<ScheduleScreenData> {
      override fun createFromParcel(parcel: Parcel): ScheduleScreenData {
        val key = parcel.readString()!!
        val params = ZenbeNixParams.CREATOR.createFromParcel(parcel)
        val size = parcel.readInt()
        // Preallocated to the stored count. repeat then reads exactly that many items, so with a
        // count of 0 the result is an empty list.
        val items = ArrayList<ScheduleItem>(size)
        repeat(size) {
          items.add(ScheduleItem.CREATOR.createFromParcel(parcel))
        }
        return ScheduleScreenData(
          key,
          params,
          items
        )
      }
      override fun newArray(size: Int): Array<ScheduleScreenData?> = arrayOfNulls(size)
    }
  }
}
