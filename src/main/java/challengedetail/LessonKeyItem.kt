/*
 * Pairs a key with a lesson in a Keyed, Parcelable form so the lesson can be passed in navigation.
 */
package challengedetail

import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem
import kotlinx.parcelize.Parcelize

@Parcelize
class LessonKeyItem(
    override val key: String,
    val lessonDetail: LessonItem
) : Keyed, Parcelable
