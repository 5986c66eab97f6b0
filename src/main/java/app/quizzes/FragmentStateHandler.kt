/*
 * Applies state updates to the views of the host fragment picked by _arity. It fills in the quiz
 * total score, appends a posted reply and scrolls to it, opens a lesson or a paywall from the
 * profile, or shows and hides an article's connection error banner. Each branch casts the value to
 * the type its host expects, so a mismatched pairing throws a ClassCastException.
 */
package app.quizzes

import android.view.View
import app.lessondetail.LessonDetailScreenData
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep as Screen
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.article.ArticleFragment
import com.weldalio.android.presentation.view.fragments.quizzes.QuizzesListFragment
import com.weldalio.android.presentation.view.fragments.ixneVelFragment.IxneVelFragment

/**
 * _arity 0 is QuizzesListFragment, 1 is IxneVelFragment, 2 is ProfileFragment, and any other
 * value is ArticleFragment.
 */
class StateHandler(
    val host: BaseScreenFragment,
    val _arity: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (_arity) {
            0 -> {
                val fragment = host as QuizzesListFragment
                val score = p0 as Int?
                val totalPointsTitle = fragment.viewBinding.totalScore
                // A null score is shown as the text "null", because toString on a null Int?
                // returns that string.
                totalPointsTitle.text = fragment.getString(R.string.total_score, score.toString())
                Unit
            }

            1 -> {
                val fragment = host as IxneVelFragment
                val comment = p0 as Comment?
                fragment.setSendingState(false)
                // The draft text is cleared when the posted reply arrives, together with leaving
                // the sending state.
                fragment.viewBinding.commentContainer.etComment.text.clear()
                val adapter = fragment.replyAdapter
                val added = comment!!
                val comments = adapter.comments
                // The comment is appended to the adapter's own list before the last index is
                // notified, which keeps the two in step. With 3 comments, the new one lands at
                // index 3.
                comments.add(added)
                adapter.notifyItemInserted(comments.lastIndex)
                val replyRecycler = fragment.viewBinding.replies
                replyRecycler.smoothScrollToPosition(fragment.replyAdapter.comments.size)
                Unit
            }

            2 -> {
                val fragment = host as ProfileFragment
                val lesson = p0 as LessonItem
                // A free lesson always opens. A paid lesson opens only when isPurchaseRequired is
                // false; otherwise the paywall is shown with the profile_tricks source.
                if (!lesson.isFree && fragment.subscriptionRepository.isPurchaseRequired()) {
                    fragment.openPaywall("profile_tricks")
                } else {
                    fragment.viewModel.pendingRequests = 1
                    val analytics = fragment.analytics
                    val trick = lesson.lessonContentId
                    analytics.trackEvent("click_training_tricks_badge", mapOf("trick" to trick))
                    val screenData = LessonDetailScreenData(lessonItem = lesson, courseId = 0, topicId = -1, source = "profile_tricks")
                    fragment.navigator.openScreen(Screen.LESSON_DETAIL, screenData)
                }
                Unit
            }

            else -> {
                val fragment = host as ArticleFragment
                val hasError = p0 as Boolean
                if (hasError) {
                    fragment.viewBinding.internetError.title.text =
                        fragment.getString(R.string.recommended_connection_error)
                    fragment.viewBinding.internetError.root.visibility = View.VISIBLE
                    // The event fires every time the banner is shown, so repeated true values log
                    // it repeatedly.
                    fragment.analytics.logEvent("popup_nointernet")
                } else {
                    fragment.viewBinding.internetError.root.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
