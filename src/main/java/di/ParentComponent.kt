package di

import usecases.LessonUseCase
import usecases.ProgressTracker
import usecases.Router

/** What the second-day screens take from the screen that hosts them. */
interface ParentComponent {
    fun router(): Router
    fun progressTracker(): ProgressTracker
    fun analytics(): LessonUseCase
}
