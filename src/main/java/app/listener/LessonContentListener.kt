/*
 * Declares the callbacks through which lesson content events reach an implementer: lesson
 * selection, forum and link taps, video taps with their index, and playback, scroll, expand, load
 * and retry changes.
 */
package app.listener

import com.weldalio.android.models.domain.ForumLessonContentItem
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LinkContentItem
import com.weldalio.android.models.domain.VideoContentItem

interface LessonContentListener {
    fun onLessonSelected(content: LessonItem)
    fun onForumClicked(content: ForumLessonContentItem)
    fun onLinkClicked(item: LinkContentItem)
    fun onContentScrolled()
    fun onVideoClicked(content: VideoContentItem, index: Int)
    fun onContentPlayed()
    fun onContentPaused()
    fun onContentExpanded()
    fun onContentLoaded()
    fun onContentRetried()
}
