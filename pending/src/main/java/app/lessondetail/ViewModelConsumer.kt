package app.lessondetail

/**
 * Each accept call starts a fresh LoadDataCoroutine on the given view model.
 */
class ViewModelConsumer : r4.a_2<LessonDetailViewModel> {
    override fun accept(t: LessonDetailViewModel) {
        t.doWork(
            LoadDataCoroutine(t, null)
        )
    }
}
