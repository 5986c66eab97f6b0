/*
 * Builds the lesson's content list for the view model, first resetting the playback of each video
 * in it, then publishes the list through contentItems.
 */
package challengedetail

import androidx.core.util.Consumer
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState

class LoadDataConsumer : Consumer<ChallengeDetailViewModel> {

    override fun accept(vm: ChallengeDetailViewModel) {
        vm.doWork {
            val l = mutableListOf<ContentItem>()
            // Resets playback state of every video in the lesson before publishing the list
            vm.lessonItem.contents.forEach {
                // The type decides the cast; a VIDEO item that is not a VideoContentItem throws
                // ClassCastException.
                if (it.type == ContentType.VIDEO) {
                    (it as VideoContentItem).apply {
                        // The items are changed in place, so the lesson's own content objects lose
                        // their earlier position too.
                        this.lastPosition = 0L
                        this.videoState = VideoState.NO_PLAY
                    }
                } else if (it.type == ContentType.CLOSED_VIDEO) {
                    (it as ClosedVideoContentItem).videoContentItem.apply {
                        this.lastPosition = 0L
                        this.videoState = VideoState.NO_PLAY
                    }
                }

                // Every item is added in lesson order, whatever its type, so only videos are
                // changed.
                l.add(it)
            }

            vm.contentItems.value = l
        }
    }
}
