package di

import app.di.AppGraph
import base.BaseFragment
import usecases.LessonUseCase

/**
 * A screen's own component: its navigator and the app's first-session parts. BaseFragment's
 * findComponent asks it before the app's component.
 */
class ScreenComponent(private val fragment: BaseFragment) : ParentComponent {
    private val graph get() = fragment.getComponent(AppGraph::class.java)!!

    override fun router() = fragment.router()

    override fun progressTracker() = graph.firstSessionStateInteractor

    override fun analytics() = LessonUseCase(graph.firstSessionLessonProvider)
}
