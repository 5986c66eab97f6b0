/*
 * Prepares the content list for a health-care detail screen: loadData resets the playback state of
 * every video entry in the given HealthCareItem, then publishes all items in their original order
 * through contentLiveData.
 */
package app.clicks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.HealthCareItem
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState
import kotlinx.coroutines.launch

class HealthCateDetailViewModel(
    val healthCareItem: HealthCareItem
) : BaseViewModel() {

    val contentLiveData = MutableLiveData<List<ContentItem>>()
    var selectedIndex: Int = 0

    fun loadData() {
        viewModelScope.launch {
            val contentList = ArrayList<ContentItem>()
            // Every video starts again from the beginning and in the stopped state
            healthCareItem.contents.forEach { content ->
                val item = content as ContentItem
                if (item.type == ContentType.VIDEO) {
                    val videoItem = item as VideoContentItem
                    // The items are cast, not copied, so this reset changes the same objects held
                    // by healthCareItem.
                    videoItem.lastPosition = 0L
                    videoItem.videoState = VideoState.NO_PLAY
                } else if (item.type == ContentType.CLOSED_VIDEO) {
                    (item as ClosedVideoContentItem).videoContentItem.run {
                        lastPosition = 0L
                        videoState = VideoState.NO_PLAY
                    }
                }
                // Items of any other type are added unchanged.
                contentList.add(item)
            }
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            contentLiveData.value = contentList
        }
    }
}
