/*
 * Reacts to one value passed in from a fragment, with _arity choosing the host cast and what that
 * value means. One path records a quiz card click and opens the quiz start screen. One toggles a
 * loader. One opens a URL in an external activity. The handler keeps no state of its own;
 * everything it touches belongs to the host fragment.
 */
package app.quizzes

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.QuizItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

/**
 * _arity 0 is QuizzesListFragment with a QuizItem, 1 is IxneVelFragment with a Boolean, and
 * any other value is ProfileFragment with a URL.
 */
class FragmentClickHandler(val host: BaseScreenFragment, val _arity: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (_arity) {
            0 -> {
                val fragment = host as QuizzesListFragment
                val quizItem = p0 as QuizItem
                val viewModel = fragment.viewModel
                val analytics = viewModel.analyticsGateway
                val quizId = quizItem.id
                // The event is logged before navigation, so it is sent even if opening the screen
                // then fails.
                analytics.trackEvent("click_quiz_card", mapOf("quizId" to quizId))
                val screenData = QuizStartScreenData(quizItem)
                // QuizStartScreenData's one-argument constructor supplies the default key.
                fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.QUIZZES_START, screenData)
                Unit
            }
            1 -> {
                val fragment = host as IxneVelFragment
                val isVisible = p0 as Boolean
                fragment.viewBinding.loader.visibility = if (isVisible) View.VISIBLE else View.GONE
                Unit
            }
            else -> {
                val fragment = host as ProfileFragment
                val url = p0 as String?
                val uri = Uri.parse(url)
                val intent = Intent("android.intent.action.VIEW", uri)
                // Prefer the dedicated app, otherwise open the link in any viewer
                intent.setPackage("com.zhiliaoapp.musically")
                // resolveActivity returns null when no installed activity in that package can
                // handle the link.
                if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(intent)
                } else {
                    try {
                        // The retry builds a fresh intent, because the first one is still bound to
                        // a package.
                        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // A missing viewer is only logged, with the profile fragment's class name
                        // as the tag, and the click then does nothing.
                        Log.e(ProfileFragment::class.java.name, e.message, e)
                    }
                }
                Unit
            }
        }
    }
}
