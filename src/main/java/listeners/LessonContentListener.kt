package listeners

import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem

/**
 * The lesson content callbacks under the second-day lesson screen's names. It is the app's
 * content listener: the taps that the content list reports reach these members.
 */
interface LessonContentListener : app.listener.LessonContentListener {
    fun openVideoFullScreen(contentItem: VideoContentItem, contentIndex: Int)
    fun checkNetworkConnection()
    fun onLinkClick(value: LinkContentItem)
    fun onLessonClick(lessonItem: LessonItem)
    fun onContentDisplayed()
    fun onForumClick(value: ForumLessonContentItem)
    fun onHeaderClick()
    fun onPageLoaded()
    fun onRetry()
    fun onBackClick()
    fun onCompleteClick()

    override fun onLessonSelected(content: LessonItem) = onLessonClick(content)
    override fun onForumClicked(content: ForumLessonContentItem) = onForumClick(content)
    override fun onLinkClicked(item: LinkContentItem) = onLinkClick(item)
    override fun onVideoClicked(content: VideoContentItem, index: Int) = openVideoFullScreen(content, index)
    override fun onContentLoaded() = onPageLoaded()
    override fun onContentRetried() = onRetry()
    override fun onContentScrolled() {}
    override fun onContentPlayed() {}
    override fun onContentPaused() {}
    override fun onContentExpanded() {}
}
