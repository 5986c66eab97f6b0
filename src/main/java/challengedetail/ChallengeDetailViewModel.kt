/*
 * Holds one lesson and the state its screen builds from it: a progress counter, a live list of
 * content items and one-shot string-pair events.
 */
package challengedetail

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.LessonItem

class ChallengeDetailViewModel(
    val lessonItem: LessonItem
) : BaseViewModel() {
    var progress: Int = 0
    val contentItems = MutableLiveData<List<ContentItem>>()
    val pairEvents = SingleLiveEvent<Pair<String, String>>()
}
