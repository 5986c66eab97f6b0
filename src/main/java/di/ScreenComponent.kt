package di

import app.di.AppGraph
import app.di.ServiceProvider
import base.BaseFragment
import repository.SessionRepository2
import usecases.LessonUseCase

/**
 * A screen's own component: its navigator, the forum comments and the app's first-session parts.
 * BaseFragment's findComponent asks it before the app's component.
 */
class ScreenComponent(private val fragment: BaseFragment) : ParentComponent, DiscussionComponent, RouterComponent {
    private val graph get() = fragment.getComponent(AppGraph::class.java)!!

    override fun router() = fragment.router()

    override fun progressTracker() = graph.firstSessionStateInteractor

    override fun analytics() = LessonUseCase(graph.firstSessionLessonProvider)

    /** The discussion screen's forum comments, over the comments that the reply thread uses. */
    override fun sessionRepository() = SessionRepository2(graph.sessionEventLogger.commentRepository, fragment.prefs)

    override fun appConfig() = fragment.getComponent(ServiceProvider::class.java)!!.resourceManager
}
