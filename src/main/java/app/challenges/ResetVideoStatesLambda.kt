/*
 * Resets playback for every video in the current challenge's contents and republishes the whole
 * list. Plain VIDEO items, and the video wrapped inside CLOSED_VIDEO items, are set back to
 * position 0 and NO_PLAY in place.
 */
package app.challenges

import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState

/**
 * Reset all video content items to an unplayed state.
 */

class ResetVideoStatesLambda(
    val viewModel: ChallengeDetailsViewModel
) {
    suspend operator fun invoke() {
        val records = arrayListOf<ContentItem>()

        for (item in viewModel.challengeDetailsScreenData.item.contents) {
            if (item.type == ContentType.VIDEO) {
                val videoItem = item as VideoContentItem
                videoItem.lastPosition = 0L
                videoItem.videoState = VideoState.NO_PLAY
            } else if (item.type == ContentType.CLOSED_VIDEO) {
                val closedVideoItem = item as ClosedVideoContentItem
                val videoItem = closedVideoItem.videoContentItem
                videoItem.lastPosition = 0L
                videoItem.videoState = VideoState.NO_PLAY
            }
            // Every item is added, changed or not, so the published list keeps the original order
            // and length in a new list instance.
            records.add(item)
        }

        // Push the updated items to the UI.
        viewModel.contentItemsLiveData.value = records
    }
}
