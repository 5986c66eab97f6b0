/*
 * Parcelable navigation data carrying the learning lesson, identified by its key.
 */
package app.firstsession

import com.weldalio.android.models.domain.LessonItem
import app.navigation.Keyed
import kotlinx.parcelize.Parcelize

@Parcelize
class FirstSessionLearningScreenData(
    override val key: String,
    val learningLessonItem: LessonItem
) : Keyed
