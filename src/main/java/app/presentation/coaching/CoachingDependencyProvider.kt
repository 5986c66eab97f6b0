/*
 * Builds the view model for a coaching screen from the fragment it was given, and the id decides
 * which kind. A nonzero id yields a PaidChallengeDescriptionViewModel fed from the fragment's
 * arguments and interactors and from the AppGraph component. Zero yields a TrainerChatViewModel
 * built from the fragment's prefs, navigation interactors and analytics.
 */
package app.presentation.coaching

import app.challenges.ChallengeDescriptionArgumentsProvider
import app.challenges.PaidChallengeDescriptionViewModel
import app.di.AppGraph
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.dogtrainerchatwelcome.DogTrainerChatWelcomeFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment
import app.provider.ObjectProvider
internal class CoachingDependencyProvider(
    content: BaseScreenFragment,
    private val id: Int
) : ObjectProvider<Any> {
    private val content = content
    override fun get(): Any {
        // For example, id 3 takes this branch, and the fragment must then be a
        // PaidChallengesDescriptionFragment or the cast throws ClassCastException.
        if (id != 0) {
            content as PaidChallengesDescriptionFragment
            // Arguments are positional, so their order must match the view model's constructor.
            // The interactors come from the graph, as the screen's own injection takes them.
            val graph = content.getComponent(AppGraph::class.java)!!
            return PaidChallengeDescriptionViewModel(
                ChallengeDescriptionArgumentsProvider(content).invoke(),
                content.pushScreenInteractor,
                content.popScreenInteractor,
                content.analytics,
                graph.challengeInteractor,
                graph.paidChallengeLevelStatusUpdater,
                graph.paidChallengeStore,
                graph.contentProgressUpdater,
                graph.rendatiaReminderTask,
                graph.reminderProgramNotifier,
                graph.challengesRepositoryHolder,
                content.globalResultInteractor,
                content.prefs,
                content.resourceManager
            )
        }
        // Reached only with id 0, where the fragment must be a DogTrainerChatWelcomeFragment.
        content as DogTrainerChatWelcomeFragment
        return TrainerChatViewModel(
            content.prefs,
            content.pushScreenInteractor,
            content.popScreenInteractor,
            content.analytics
        )
    }
}
