/*
 * Holds one course with its display texts, availability, lesson status, type and optional lesson
 * list, and carries it between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order, and the CREATOR companion reads them back in that same order, so the two must
 * always change together. The lesson list is written behind a presence flag, and each LessonItem
 * writes and reads itself inside the same parcel. equals, hashCode and toString cover all fifteen
 * constructor fields, including the two mutable ones, courseLessonStatus and list.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * list defaults to an empty list but may also be null, and the parcel format keeps these two cases
 * apart.
 */
class CourseItem(
   val courseName: String,
   val courseDescription: String,
   val courseFullName: String,
   val courseLongDescription: String,
   val coursePicture: String,
   val id: Int,
   val isAvailable: Boolean,
   var courseLessonStatus: CourseLessonStatus,
   val courseType: CourseType,
   var list: List<LessonItem>? = emptyList(),
   val introTitle: String? = null,
   val introDescription: String? = null,
   val introDescriptionNoRendatiaTraining: String? = null,
   val weldeLioPreview: String? = null,
   val cardPreview: String? = null

) : Parcelable {
   val courseId: Int get() = id
   /**
    * lessons reads and writes the same backing value as list, so an assignment through either name
    * is seen by the other and by equals and hashCode.
    */
   var lessons: List<LessonItem>? get() = list; set(value) { list = value }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(courseName)
      parcel.writeString(courseDescription)
      parcel.writeString(courseFullName)
      parcel.writeString(courseLongDescription)
      parcel.writeString(coursePicture)
      parcel.writeInt(id)
      // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
      val isAvailableInt = if (isAvailable) 1 else 0
      parcel.writeInt(isAvailableInt)
      // Enums are sent as their constant names, and valueOf on the read side throws
      // IllegalArgumentException for a name it does not know.
      parcel.writeString(courseLessonStatus.name)
      parcel.writeString(courseType.name)
      // Presence flag: 0 means null and nothing more follows; 1 is followed by the size and then
      // each item, so an empty list writes 1 and then 0.
      if (list == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         list?.let {
            parcel.writeInt(it.size)
            for (item in it) {
               item.writeToParcel(parcel, flags)
            }
         }
      }
      // writeString accepts null, so these nullable texts need no flag, and readString returns
      // null for them on the other side.
      parcel.writeString(introTitle)
      parcel.writeString(introDescription)
      parcel.writeString(introDescriptionNoRendatiaTraining)
      parcel.writeString(weldeLioPreview)
      parcel.writeString(cardPreview)
   }

   companion object CREATOR : Parcelable.Creator<CourseItem> {
      override fun createFromParcel(parcel: Parcel): CourseItem {
         // Reads must follow the exact write order above; the !! holds because writeToParcel
         // writes these values only from non-null properties.
         val courseName = parcel.readString()!!
         val courseDescription = parcel.readString()!!
         val courseFullName = parcel.readString()!!
         val courseLongDescription = parcel.readString()!!
         val coursePicture = parcel.readString()!!
         val id = parcel.readInt()
         val isAvailable = parcel.readInt() != 0
         val status = CourseLessonStatus.valueOf(parcel.readString()!!)
         val type = CourseType.valueOf(parcel.readString()!!)
         // Mirrors the flag written for list: 0 restores null, otherwise the size is read and that
         // many LessonItems are rebuilt in order, e.g. flag 1 then size 2 reads two items into an
         // ArrayList.
         val lessons = if (parcel.readInt() == 0) null else {
            val listSize = parcel.readInt()
            val tempList = ArrayList<LessonItem>(listSize)
            for (i in 0 until listSize) {
               tempList.add(LessonItem.CREATOR.createFromParcel(parcel))
            }
            tempList
         }
         val introTitle = parcel.readString()
         val introDescription = parcel.readString()
         val introDescriptionNoRendatiaTraining = parcel.readString()
         val weldeLioPreview = parcel.readString()
         val cardPreview = parcel.readString()

         return CourseItem(
            courseName,
            courseDescription,
            courseFullName,
            courseLongDescription,
            coursePicture,
            id,
            isAvailable,
            status,
            type,
            lessons,
            introTitle,
            introDescription,
            introDescriptionNoRendatiaTraining,
            weldeLioPreview,
            cardPreview
         )
      }

      override fun newArray(size: Int): Array<CourseItem?> {
         return arrayOfNulls(size)
      }
   }

   /**
    * Structural equality over every field; list is compared with List.equals, which goes element
    * by element, and two null lists count as equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CourseItem) return false

      if (courseName != other.courseName) return false
      if (courseDescription != other.courseDescription) return false
      if (courseFullName != other.courseFullName) return false
      if (courseLongDescription != other.courseLongDescription) return false
      if (coursePicture != other.coursePicture) return false
      if (id != other.id) return false
      if (isAvailable != other.isAvailable) return false
      if (courseLessonStatus != other.courseLessonStatus) return false
      if (courseType != other.courseType) return false
      if (list != other.list) return false
      if (introTitle != other.introTitle) return false
      if (introDescription != other.introDescription) return false
      if (introDescriptionNoRendatiaTraining != other.introDescriptionNoRendatiaTraining) return false
      if (weldeLioPreview != other.weldeLioPreview) return false
      if (cardPreview != other.cardPreview) return false

      return true
   }

   /**
    * Combines the same fields as equals with the multiply-by-31 scheme, using 0 for null values,
    * so equal objects hash equal; changing courseLessonStatus or list changes the hash.
    */
   override fun hashCode(): Int {
      var result = courseName.hashCode()
      result = 31 * result + courseDescription.hashCode()
      result = 31 * result + courseFullName.hashCode()
      result = 31 * result + courseLongDescription.hashCode()
      result = 31 * result + coursePicture.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + isAvailable.hashCode()
      result = 31 * result + courseLessonStatus.hashCode()
      result = 31 * result + courseType.hashCode()
      result = 31 * result + (list?.hashCode() ?: 0)
      result = 31 * result + (introTitle?.hashCode() ?: 0)
      result = 31 * result + (introDescription?.hashCode() ?: 0)
      result = 31 * result + (introDescriptionNoRendatiaTraining?.hashCode() ?: 0)
      result = 31 * result + (weldeLioPreview?.hashCode() ?: 0)
      result = 31 * result + (cardPreview?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String {
      return "CourseItem(courseName=$courseName, courseDescription=$courseDescription, courseFullName=$courseFullName, courseLongDescription=$courseLongDescription, coursePicture=$coursePicture, id=$id, isAvailable=$isAvailable, courseLessonStatus=$courseLessonStatus, courseType=$courseType, list=$list, introTitle=$introTitle, introDescription=$introDescription, introDescriptionNoRendatiaTraining=$introDescriptionNoRendatiaTraining, weldeLioPreview=$weldeLioPreview, cardPreview=$cardPreview)"
   }

}
