/*
 * LessonItem carries one lesson of a course, with its content items, steps, status and display
 * data, and travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because Parcel stores
 * values by position and not by name. Nullable ints, the nullable enum and the nullable list are
 * each preceded by a 0/1 presence flag. Enums travel as their names and are rebuilt with valueOf.
 * equals and hashCode are written by hand over all twenty constructor properties.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * courseLessonStatus is the only var, and it takes part in equals and hashCode, so changing it on
 * an item held in a hash-based set or map leaves the item under its old hash.
 */
class LessonItem(
        val courseId: Int,
        val lessonId: Int?,
        val lessonTitle: String?,
        val lessonDescription: String?,
        val isFree: Boolean,
        val previewImage: String?,
        val lessonType: LessonType?,
        val contents: List<ContentItem>,
        var courseLessonStatus: CourseLessonStatus,
        val lessonContentId: String,
        val steps: List<StepItem> = emptyList(),
        val badge: String? = null,
        val helpCourseId: Int? = null,
        val analytic: String? = null,

        val internalContentId: String? = null,

        val optionalData: String? = null,
        val contentStepItems: List<ContentStepItem>? = null,
        val lessonContentType: LessonContentType = LessonContentType.ARTICLE,
        val lessonDurationMinutes:Int =5,
        val level:String?=null
):Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Each property is compared in turn and the first difference returns false. Lists compare
     * element by element, so two items with equal but separately built contents lists are equal
     * only if every ContentItem element also reports equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LessonItem) return false
        if (this.courseId != other.courseId) return false
        if (this.lessonId != other.lessonId) return false
        if (this.lessonTitle != other.lessonTitle) return false
        if (this.lessonDescription != other.lessonDescription) return false
        if (this.isFree != other.isFree) return false
        if (this.previewImage != other.previewImage) return false
        if (this.lessonType != other.lessonType) return false
        if (this.contents != other.contents) return false
        if (this.courseLessonStatus != other.courseLessonStatus) return false
        if (this.lessonContentId != other.lessonContentId) return false
        if (this.steps != other.steps) return false
        if (this.badge != other.badge) return false
        if (this.helpCourseId != other.helpCourseId) return false
        if (this.analytic != other.analytic) return false

        if (this.internalContentId != other.internalContentId) return false
        if (this.optionalData != other.optionalData) return false
        if (this.contentStepItems != other.contentStepItems) return false
        if (this.lessonContentType != other.lessonContentType) return false
        if (this.lessonDurationMinutes != other.lessonDurationMinutes) return false
        if (this.level != other.level) return false
        return true
    }

    /**
     * The usual 31-multiplier fold over the same properties that equals checks, with a null
     * counting as 0. For example, courseId 3 and a null lessonId give 3 * 31 + 0 = 93 before
     * lessonTitle is folded in.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + (lessonId?.hashCode() ?: 0)
        result = 31 * result + (lessonTitle?.hashCode() ?: 0)
        result = 31 * result + (lessonDescription?.hashCode() ?: 0)
        result = 31 * result + isFree.hashCode()
        result = 31 * result + (previewImage?.hashCode() ?: 0)
        result = 31 * result + (lessonType?.hashCode() ?: 0)
        result = 31 * result + (contents?.hashCode() ?: 0)
        result = 31 * result + courseLessonStatus.hashCode()
        result = 31 * result + (lessonContentId?.hashCode() ?: 0)
        result = 31 * result + (steps?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (helpCourseId?.hashCode() ?: 0)
        result = 31 * result + (analytic?.hashCode() ?: 0)

        result = 31 * result + (internalContentId?.hashCode() ?: 0)
        result = 31 * result + (optionalData?.hashCode() ?: 0)
        result = 31 * result + (contentStepItems?.hashCode() ?: 0)
        result = 31 * result + lessonContentType.hashCode()
        result = 31 * result + lessonDurationMinutes.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(courseId)
        // A Parcel int cannot hold null, so a flag is written first and the value only when the
        // flag is 1; createFromParcel reads the flag and then reads the value only when the flag
        // is not 0.
        if (lessonId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lessonId)
        }
        parcel.writeString(lessonTitle)
        parcel.writeString(lessonDescription)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(previewImage)
        if (lessonType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the enum name is written, so the reading side fails in valueOf if that constant
            // no longer exists.
            parcel.writeString(lessonType.name)
        }

        // The size comes first so the reader knows how many elements follow. writeParcelable also
        // records each element's class, which lets readParcelable rebuild subclasses of
        // ContentItem.
        parcel.writeInt(contents.size)
        contents.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeString(courseLessonStatus.name)
        parcel.writeString(lessonContentId)

        parcel.writeInt(steps.size)
        // Steps are written without a class name, so the reader must call StepItem.CREATOR
        // directly, and StepItem's read must consume exactly what its writeToParcel produced.
        steps.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(badge)

        if (helpCourseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(helpCourseId)
        }

        parcel.writeString(analytic)

        parcel.writeString(internalContentId)

        parcel.writeString(optionalData)
        // The flag keeps null apart from an empty list: null writes just 0, while an empty list
        // writes 1 and then 0 and is read back as an empty ArrayList.
        if (contentStepItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentStepItems.size)
            contentStepItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(lessonContentType.name)
        parcel.writeInt(lessonDurationMinutes)
        parcel.writeString(level)
    }

    override fun toString(): String {
        return "LessonItem(courseId=$courseId, lessonId=$lessonId, lessonTitle=$lessonTitle, lessonDescription=$lessonDescription, isFree=$isFree, previewImage=$previewImage, lessonType=$lessonType, contents=$contents, courseLessonStatus=$courseLessonStatus, lessonContentId=$lessonContentId, steps=$steps, badge=$badge, helpCourseId=$helpCourseId, analytic=$analytic, internalContentId=$internalContentId, optionalData=$optionalData, contentStepItems=$contentStepItems, lessonContentType=$lessonContentType, lessonDurationMinutes=$lessonDurationMinutes, level=$level)"
    }

    companion object CREATOR : Parcelable.Creator<LessonItem> {
        /**
         * Reads mirror writeToParcel step by step; reading one value too many or too few shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): LessonItem {
            val courseId = parcel.readInt()
            val lessonId = if (parcel.readInt() == 0) null else parcel.readInt()
            val lessonTitle = parcel.readString()
            val lessonDescription = parcel.readString()
            val isFree = (parcel.readInt() != 0)
            val previewImage = parcel.readString()
            val lessonType =
                    if (parcel.readInt() == 0) null else LessonType.valueOf(parcel.readString()!!)

            val lessonContentsSize = parcel.readInt()
            val contents = ArrayList<ContentItem>(lessonContentsSize)
            for (i in 0 until lessonContentsSize) {
                // A null element ends in a NullPointerException from the !! operator, so every
                // stored content item must rebuild.
                contents += parcel.readParcelable<ContentItem>(LessonItem::class.java.classLoader)!!
            }
            // valueOf throws IllegalArgumentException if the stored name matches no
            // CourseLessonStatus constant.
            val courseLessonStatus = CourseLessonStatus.valueOf(parcel.readString()!!)
            val lessonContentId = parcel.readString()!!

            val stepsLength = parcel.readInt()
            val steps = ArrayList<StepItem>(stepsLength).also { list ->
                repeat(stepsLength) {
                    list.add(StepItem.CREATOR.createFromParcel(parcel))
                }
            }
            val badge = parcel.readString()

            val helpCourseId = if (parcel.readInt() == 0) null else parcel.readInt()
            val analytic = parcel.readString()

            val internalContentId = parcel.readString()

            val optionalData = parcel.readString()
            // A 0 flag gives null and no length is read; otherwise the length read next sizes the
            // list and drives the repeat loop.
            val contentStepItemsLength = if (parcel.readInt() == 0) null else parcel.readInt()
            val contentStepItems =
                    contentStepItemsLength?.let { length ->
                        ArrayList<ContentStepItem>(length).also { list ->
                            repeat(length) {
                                list.add(ContentStepItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

            val lessonContentType =
                    LessonContentType.valueOf(parcel.readString()!!)
            val lessonDurationMinutes = parcel.readInt()
            val level = parcel.readString()



            return LessonItem(
                    courseId,
                    lessonId,
                    lessonTitle,
                    lessonDescription,
                    isFree,
                    previewImage,
                    lessonType,
                    contents,
                    courseLessonStatus,
                    lessonContentId,
                    steps,
                    badge,
                    helpCourseId,
                    analytic,

                    internalContentId,

                    optionalData,
                    contentStepItems,
                    lessonContentType,
                    lessonDurationMinutes,
                    level
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<LessonItem?> = arrayOfNulls(size)
    }
}

/**
 * Written by name in writeToParcel and read back with valueOf; ARTICLE is the constructor default.
 */
enum class LessonContentType { ARTICLE, EXERCISE, VIDEO, HIDDEN }
