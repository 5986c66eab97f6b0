/*
 * Describes a titled section of courses with a layout type and either a list of courses, a single
 * course, both or neither. It parcels the title, the layout's enum name, then each nullable part
 * behind a presence marker, and CREATOR reads them in that same order, relying on Kotlin
 * evaluating constructor arguments left to right. Equality, hashing and toString are spelled out
 * over the same four fields. The nested Course carries one tapped course plus the flags that
 * choose its screen.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class CourseDataContainer(
    val courseDataContainerTitle: String,
    val courseDataContainerType: CourseDataContainerType,
    val courseDataList: List<CourseItem>?,
    val courseElement: CourseItem?,
): Parcelable{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CourseDataContainer) return false

        if (courseDataContainerTitle != other.courseDataContainerTitle) return false
        if (courseDataContainerType != other.courseDataContainerType) return false
        // Lists compare element by element, so order matters and a null list equals only another
        // null list.
        if (courseDataList != other.courseDataList) return false
        if (courseElement != other.courseElement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseDataContainerTitle.hashCode()
        result = 31 * result + courseDataContainerType.hashCode()
        // Absent parts add 0 to the hash, matching equals treating two nulls as equal.
        result = 31 * result + (courseDataList?.hashCode() ?: 0)
        result = 31 * result + (courseElement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CourseDataContainer(courseDataContainerTitle=$courseDataContainerTitle, courseDataContainerType=$courseDataContainerType, courseDataList=$courseDataList, courseElement=$courseElement)"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0 (absent) or 1 (present) marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseDataContainerTitle)
        dest.writeString(courseDataContainerType.name)
        if(courseDataList == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Example: a list of two courses and no single course writes title, type name, 1, 2,
            // the two courses, then 0.
            dest.writeInt(courseDataList.size)
            courseDataList.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if(courseElement == null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            courseElement.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CourseDataContainer> {
        override fun createFromParcel(parcel: Parcel): CourseDataContainer {
            return CourseDataContainer(
                parcel.readString()!!,
                CourseDataContainerType.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) {
                        null
                }else{
                    // Read only after a 1 marker; the count then bounds the loop that rebuilds
                    // each course inline.
                    val size = parcel.readInt()
                    ArrayList<CourseItem>(size).apply {
                        for (i in 0 until size) {
                            add(CourseItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if(parcel.readInt() == 0) {
                    null
                }else {
                    CourseItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CourseDataContainer?> {
            return arrayOfNulls(size)
        }
    }

    // The list without tabs (TrainingWithoutTabsFragment) asks whether a section is a pro
    // section, whose "see all" opens its category; the sections of this app's content are not.
    interface Pro {
        val trainingsCategory: String
    }

    /**
     * The data class is final and does not implement Pro, so this is false for every instance.
     */
    val isPro: Boolean get() = (this as Any) is Pro

    // A course tapped in that list, with what decides the screen that it opens
    class Course(
        val course: CourseItem,
        val isPro: Boolean = false,
        val isExercise: Boolean = false,
        val hasAccess: Boolean = course.isAvailable,
        val isAccessPro: Boolean = false,
        val isShowChallengeInfo: Boolean = false,
        val isShowNoChallengeState: Boolean = false
    ) {
        /**
         * Read from the course on each access, whereas hasAccess takes course.isAvailable once
         * when the object is built.
         */
        val title: String? get() = course.courseName
    }
}

enum class CourseDataContainerType {
    /**
     * Names are written to Parcels and read back with valueOf, so renaming a constant breaks
     * reading any Parcel holding the old name.
     */
    HORIZONTAL, HORIZONTAL_ONE_ROW, HORIZONTAL_TWO_ROW, VERTICAL, UNKNOWN;

    /** The course list's adapter reads the builder's kinds of row under these names. */
    companion object {
        /**
         * Aliases are the same constant objects, so they compare equal to HORIZONTAL and the rest;
         * JvmField exposes them to Java as static fields.
         */
        @JvmField val HORIZONTAL_COURSE = HORIZONTAL
        @JvmField val VERTICAL_COURSE = VERTICAL
        @JvmField val LESSON_CAROUSEL = HORIZONTAL_TWO_ROW // the games' two rows
        @JvmField val LESSON_SNAPPING = HORIZONTAL_ONE_ROW // the tricks' row
    }
}
