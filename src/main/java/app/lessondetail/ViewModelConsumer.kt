package app.lessondetail

/**
 * Each accept call starts a fresh LoadDataCoroutine on the given view model.
 */
class ViewModelConsumer : androidx.core.util.Consumer<LessonDetailViewModel> {
    override fun accept(t: LessonDetailViewModel) {
        t.doWork { LoadDataCoroutine(t).run() }
    }
}
