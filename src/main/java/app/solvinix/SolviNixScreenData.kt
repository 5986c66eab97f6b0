/*
 * Parcelable arguments used to open a lesson screen. The secondary constructor sets the key to a
 * constant, so every instance built through it shares the same key. It also defaults startStep to
 * -1 and course to null. courseId is read through lessonItem on each access.
 */
package app.solvinix

import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SolviNixScreenData(
    override val key: String,
    val lessonItem: LessonItem,
    val lessonNumber: Int,
    val duration: Int,
    val source: String,
    val startStep: Int,
    val course: String?) : Parcelable, Keyed {

    constructor(
        lessonItem: LessonItem,
        lessonNumber: Int,
        duration: Int,
        source: String,
        startStep: Int = -1,
        course: String? = null
    ) : this("SolviNixScreenData", lessonItem, lessonNumber, duration, source, startStep, course)

    /** The course that the lesson belongs to. */
    val courseId: Int get() = lessonItem.courseId
}
