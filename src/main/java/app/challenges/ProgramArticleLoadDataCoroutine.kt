/*
 * Builds the content list for an article details view model from the screen data's item. Every
 * video entry, whether plain or wrapped in a closed video item, is reset to position 0 and the
 * no-play state, and the list is then published to contentItems. The items are changed in place,
 * so the objects held by the screen data are reset as well; only the list is new.
 */
package app.challenges

import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState

class ProgramArticleLoadDataCoroutine(val viewModel: ProgramArticleDetailsViewModel) {

    suspend operator fun invoke() {
        val contentItemsTemp = mutableListOf<ContentItem>()
        viewModel.programArticleDetailsScreenData.item.contents.forEach { contentItem ->
            if (contentItem.type == ContentType.VIDEO) {
                (contentItem as VideoContentItem).apply {
                    lastPosition = 0L
                    videoState = VideoState.NO_PLAY
                }
            } else if (contentItem.type == ContentType.CLOSED_VIDEO) {
                (contentItem as ClosedVideoContentItem).videoContentItem.apply {
                    lastPosition = 0L
                    videoState = VideoState.NO_PLAY
                }
            }
            contentItemsTemp.add(contentItem)
        }
        // Setting value directly rather than posting it requires this to run on the main thread.
        viewModel.contentItems.value = contentItemsTemp
    }
}
