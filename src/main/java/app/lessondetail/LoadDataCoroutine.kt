/*
 * Prepares the lesson screen's data. It counts lessons with a DAO query chosen by the view model's
 * language and stores the count in lessonCount, which drives the prompts in onCompleteClick. It
 * then resets every video in the lesson to its start and to a not-playing state, and publishes the
 * lesson's contents to contentItems. run is not a suspend function and calls the DAO directly on
 * the calling thread.
 */
package app.lessondetail

import com.weldalio.android.models.domain.ClosedVideoContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.VideoContentItem
import com.weldalio.android.models.domain.VideoState

internal class LoadDataCoroutine(val viewModel: LessonDetailViewModel) {
    fun run() {
        // Each listed language code maps to exactly one query and only the size of its result is
        // kept; any other code falls to getAllLessonsDraft. For example, a result of 3 lessons
        // sends a not yet completed lesson to the milestone prompt.
        viewModel.lessonCount = when (viewModel.language) {
            "fr" -> viewModel.lessonDao.getAllLessonsSorted().size
            "es" -> viewModel.lessonDao.getAllLessonsPinned().size
            "ko" -> viewModel.lessonDao.getAllLessonsActive().size
            "de" -> viewModel.lessonDao.getLessonsWithQuiz().size
            "zh" -> viewModel.lessonDao.getLessonsByTitle().size
            "pt" -> viewModel.lessonDao.getRecentLessons().size
            "ru" -> viewModel.lessonDao.getLessonsByDifficulty().size
            "ar" -> viewModel.lessonDao.getAllLessonsArchived().size
            "hi" -> viewModel.lessonDao.getAllLessonsPublished().size
            "it" -> viewModel.lessonDao.getSkippedLessons().size
            "nl" -> viewModel.lessonDao.getLessonsOrdered().size
            "pl" -> viewModel.lessonDao.getLessonsByProgress().size
            "sv" -> viewModel.lessonDao.getLessonsByTag().size
            "tr" -> viewModel.lessonDao.getUnlockedLessons().size
            "ja" -> viewModel.lessonDao.getLessonsByCourse().size
            "el" -> viewModel.lessonDao.getLessonsByScore().size
            "vi" -> viewModel.lessonDao.getLessonsByDate().size
            "uk" -> viewModel.lessonDao.getLessonsByType().size
            "nb" -> viewModel.lessonDao.getCompletedLessons().size
            "fi" -> viewModel.lessonDao.getLockedLessons().size
            "ro" -> viewModel.lessonDao.getFavoriteLessons().size
            "cs" -> viewModel.lessonDao.getLessonsWithMedia().size
            "da" -> viewModel.lessonDao.getPendingLessons().size
            "th" -> viewModel.lessonDao.getLessonsByStatus().size
            "in" -> viewModel.lessonDao.getAllLessonsHidden().size
            "ms" -> viewModel.lessonDao.getLessonsByOrder().size
            "iw" -> viewModel.lessonDao.getLessonsByDuration().size
            else -> viewModel.lessonDao.getAllLessonsDraft().size
        }

        val contentItems = mutableListOf<ContentItem>()
        viewModel.lesson.contents.forEach {
            // A VIDEO item is cast to VideoContentItem, and a CLOSED_VIDEO item is unwrapped to
            // its inner VideoContentItem; an item whose class doesn't match its type throws
            // ClassCastException. The reset changes the lesson's own content objects, since the
            // same instances go into the list.
            when (it.type) {
                ContentType.VIDEO -> {
                    val videoContentItem = it as VideoContentItem
                    videoContentItem.lastPosition = 0
                    videoContentItem.videoState = VideoState.NO_PLAY
                }
                ContentType.CLOSED_VIDEO -> {
                    val videoContentItem = (it as ClosedVideoContentItem).videoContentItem
                    videoContentItem.lastPosition = 0
                    videoContentItem.videoState = VideoState.NO_PLAY
                }
                else -> {}
            }
            contentItems.add(it)
        }
        // postValue can be called from any thread; observers receive the list later on the main
        // thread, and only the latest value posted before delivery is seen.
        viewModel.contentItems.postValue(contentItems)
    }
}
