/*
 * Parcelable arguments for the lesson steps screen under a fixed default key; a null courseName
 * selects the view model's alternate analytics payload.
 */
package app.lessondetails

import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem
import kotlinx.parcelize.Parcelize

@Parcelize
class LessonDetailsStepsScreenData(
    override val key: String = "LessonDetailsStepsScreenData",
    val lessonItem: LessonItem,
    val lessonIndex: Int,
    val courseId: Int,
    val lessonNumber: Int = -1,
    val courseName: String? = null
) : Parcelable, Keyed
