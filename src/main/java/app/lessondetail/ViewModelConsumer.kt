package app.lessondetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each accept call starts a fresh LoadDataCoroutine on the given view model. It reads the lesson
 * tables, so it runs off the main thread; its results are posted.
 */
class ViewModelConsumer : androidx.core.util.Consumer<LessonDetailViewModel> {
    override fun accept(t: LessonDetailViewModel) {
        t.doWork { withContext(Dispatchers.IO) { LoadDataCoroutine(t).run() } }
    }
}
