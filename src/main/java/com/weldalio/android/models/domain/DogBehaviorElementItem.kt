/*
 * Bundles a level element's identifier, media and question strings, a list of ResultItem results,
 * two boolean flags, an orientation string and a lesson status, and makes them Parcelable.
 * writeToParcel and CREATOR.createFromParcel keep one field order, in which the results are
 * written as a count followed by each ResultItem. equals, hashCode and toString cover all ten
 * fields, including the mutable courseLessonStatus and isPrevLevelCompleted.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class DogBehaviorElementItem(
   val levelId: String,
   val id: String,
   val videoUrl: String,
   val question: String,
   val previewImage: String,
   val results: List<ResultItem>,
   val isFree: Boolean,
   val orientation: String,
   var courseLessonStatus: CourseLessonStatus,
   var isPrevLevelCompleted: Boolean
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(levelId)
      parcel.writeString(id)
      parcel.writeString(videoUrl)
      parcel.writeString(question)
      parcel.writeString(previewImage)
      // results is non-null, so unlike CourseItem's list no presence flag is written: the size
      // comes first and then each item writes itself, e.g. two results give 2 followed by both
      // items.
      parcel.writeInt(results.size)
      for (item in results) {
         item.writeToParcel(parcel, flags)
      }
      // Booleans are sent as 1 or 0 and read back as true for any nonzero value.
      parcel.writeInt(if (isFree) 1 else 0)
      parcel.writeString(orientation)
      parcel.writeString(courseLessonStatus.name)
      parcel.writeInt(if (isPrevLevelCompleted) 1 else 0)
   }

   companion object CREATOR : Parcelable.Creator<DogBehaviorElementItem> {



      override fun createFromParcel(parcel: Parcel): DogBehaviorElementItem {
         // Arguments are evaluated left to right, so the reads run in write order; List(size)
         // calls its lambda once per index in order, and each call consumes one ResultItem from
         // the parcel.
         return DogBehaviorElementItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { ResultItem.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!,
            CourseLessonStatus.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
         )
      }

      override fun newArray(size: Int): Array<DogBehaviorElementItem?> {
         return arrayOfNulls(size)
      }
   }

   /**
    * Compares every field; results uses List.equals element by element, so the order of results
    * matters.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DogBehaviorElementItem) return false

      if (levelId != other.levelId) return false
      if (id != other.id) return false
      if (videoUrl != other.videoUrl) return false
      if (question != other.question) return false
      if (previewImage != other.previewImage) return false
      if (results != other.results) return false
      if (isFree != other.isFree) return false
      if (orientation != other.orientation) return false
      if (courseLessonStatus != other.courseLessonStatus) return false
      if (isPrevLevelCompleted != other.isPrevLevelCompleted) return false

      return true
   }

   /**
    * Uses the same fields as equals with the multiply-by-31 scheme, so equal elements hash equal;
    * updating courseLessonStatus or isPrevLevelCompleted changes the hash.
    */
   override fun hashCode(): Int {
      var result = levelId.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + videoUrl.hashCode()
      result = 31 * result + question.hashCode()
      result = 31 * result + previewImage.hashCode()
      result = 31 * result + results.hashCode()
      result = 31 * result + isFree.hashCode()
      result = 31 * result + orientation.hashCode()
      result = 31 * result + courseLessonStatus.hashCode()
      result = 31 * result + isPrevLevelCompleted.hashCode()
      return result
   }

   override fun toString(): String {
      return "DogBehaviorElementItem(" +
         "levelId=$levelId, " +
         "id=$id, " +
         "videoUrl=$videoUrl, " +
         "question=$question, " +
         "previewImage=$previewImage, " +
         "results=$results, " +
         "isFree=$isFree, " +
         "orientation=$orientation, " +
         "courseLessonStatus=$courseLessonStatus, " +
         "isPrevLevelCompleted=$isPrevLevelCompleted)"
   }

}
