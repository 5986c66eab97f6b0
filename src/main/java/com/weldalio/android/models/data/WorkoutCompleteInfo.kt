/*
 * Holds a millisecond timestamp, an optional courseId and a dayComplete count. Gson field names
 * let it be read from JSON, and the Parcelable part lets it pass between Android components.
 * Equality and the hash use all three values. writeToParcel and CREATOR.createFromParcel must keep
 * one layout: long, then the presence int plus the optional int, then an int.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

class WorkoutCompleteInfo(
  @JsonField("lastCompleteTimeInMillis")
  val lastCompleteTimeInMillis: Long,
  @JsonField("courseId")
  val courseId: Int?,
  @JsonField("dayComplete")
  val dayComplete: Int
): Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WorkoutCompleteInfo) return false

    if (lastCompleteTimeInMillis != other.lastCompleteTimeInMillis) return false
    if (courseId != other.courseId) return false
    if (dayComplete != other.dayComplete) return false

    return true
  }

  override fun hashCode(): Int {
    // Long.hashCode folds both 32-bit halves of the timestamp, so times that differ only in the
    // high bits still hash differently.
    var result = lastCompleteTimeInMillis.hashCode()
    result = 31 * result + (courseId?.hashCode() ?: 0)
    result = 31 * result + dayComplete.hashCode()
    return result
  }

  override fun toString(): String {
    return "WorkoutCompleteInfo(lastCompleteTimeInMillis=$lastCompleteTimeInMillis, courseId=$courseId, dayComplete=$dayComplete)"
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(lastCompleteTimeInMillis)
    // presence flag, followed by the value when present
    if (courseId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(courseId)
    }
    dest.writeInt(dayComplete)
  }

  companion object CREATOR : Parcelable.Creator<WorkoutCompleteInfo> {
    override fun createFromParcel(parcel: Parcel): WorkoutCompleteInfo {
      // Kotlin evaluates the arguments left to right, so the reads follow the written order; for
      // example, flag 1 then 7 restores courseId 7, and flag 0 reads no id.
      return WorkoutCompleteInfo(
        lastCompleteTimeInMillis = parcel.readLong(),
        courseId = if (parcel.readInt() == 0) null else parcel.readInt(),
        dayComplete = parcel.readInt()
      )
    }

    /**
     * Gives an array of the requested size filled with nulls, which Android fills while
     * unparcelling.
     */
    override fun newArray(size: Int): Array<WorkoutCompleteInfo?>? {
      return arrayOfNulls(size)
    }
  }
}
