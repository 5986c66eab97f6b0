/*
 * One callback class serves three fragments, picked by kind. Kind 0 shows a snackbar asking the
 * user to check the time on a ProgramReminderFragment. Kind 1 pops the screen from an
 * EarnMoneyWeldaLioFragment. Any other kind builds the lesson content list of a
 * ChallengeDetailFragment from the list it is given. The captured fragment is cast to the type its
 * kind expects, so a mismatched pair throws ClassCastException; kinds 0 and 1 ignore the argument,
 * and every branch returns Unit.
 */
package app.challenges

import androidx.recyclerview.widget.LinearLayoutManager
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.EarnMoneyWeldaLioFragment
import com.weldalio.android.presentation.view.fragments.challengedetail.ChallengeDetailFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramReminderFragment
import app.adapter.ContentAdapter
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseLessonStatus
import app.listeners.BaseScreenFragment
import app.helpers.AppUtils

class FragmentCallbackFunction(val captured: BaseScreenFragment, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                        val fragment = captured as ProgramReminderFragment
                        // requireView throws IllegalStateException if the fragment's view has
                        // already been destroyed.
                        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.check_time_correct))
                        Unit
            }
            1 -> {
                        val fragment = captured as EarnMoneyWeldaLioFragment
                        fragment.popScreenInteractor.popScreen()
                        Unit
            }
            else -> {
                        val fragment = captured as ChallengeDetailFragment
                        // The argument must be a List, or the cast throws; elements that are not
                        // ContentItem are silently dropped by filterIsInstance below.
                        val list = o as List<*>
                        fragment.binding.lessonContent.layoutManager = LinearLayoutManager(fragment.context)
                        // Fixed size tells RecyclerView that adapter changes don't alter its own
                        // dimensions, so it can skip a full relayout when items change.
                        fragment.binding.lessonContent.setHasFixedSize(true)
                        // Reading the lateinit view model fails early when it is not set yet
                        fragment.viewModel
                        // The unlock value is read once, when the adapter is created; a free
                        // challenge's content is always available and starts not started.
                        fragment.contentAdapter = ContentAdapter(
                            list.filterIsInstance<ContentItem>(),
                            fragment,
                            fragment.viewLifecycleOwner,
                            fragment.prefs.isContentUnlocked(),
                            true,
                            CourseLessonStatus.NOT_STARTED,
                            fragment.connectionUtils
                        )
                        // The layout manager is already set at this point, so the first bind can
                        // lay items out straight away.
                        fragment.binding.lessonContent.adapter = fragment.contentAdapter
                        Unit
            }
        }
    }
}
