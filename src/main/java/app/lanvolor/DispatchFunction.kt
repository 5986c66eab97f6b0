/*
 * Runs one of four callbacks chosen by kind, casting payload and argument to the types that kind
 * needs only when invoked, so a mismatch throws ClassCastException at call time. Kinds 0 and 2
 * update LanvoLor and DogFoodType screens and return Unit, kind 3 queries SQLite and returns the
 * tag list, kind 1 does nothing and any other kind throws.
 */
package app.lanvolor

import app.adapter.ProblemAdapter2
import android.view.View
import androidx.sqlite.SQLiteConnection
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.lanvolor.LanvoLorFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel
import app.zenbenix.KeyedZenbeNix
import app.navigation.AnimationType
import app.navigation.OnboardingStep

class DispatchFunction(
    val kind: Int,
    val payload: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val fragment = payload as LanvoLorFragment
                // The cast checks only that p1 is a List, because the element type is erased; a
                // non-ProblemItem element fails later, where it is used as a ProblemItem.
                val data = p1 as List<ProblemItem>
                // Each row click goes to ProblemItemClickHandler, which posts the item with the
                // behaviourProblems_FAQs source tag.
                fragment.viewBinding.firstRecyclerView.adapter = ProblemAdapter2(data, ProblemItemClickHandler(fragment))
                Unit
            }
            // Kind 1 handed a wrapped result to an obfuscated library handler (results, wrappers)
            // that no caller constructs; it answers nothing here.
            1 -> Unit
            2 -> {
                val fragment = payload as DogFoodTypeFragment
                val action = p1 as FeedFoodQuestionViewModel.Action
                // Handles the same Back and Next actions that the DogFoodTypeFragment click
                // listeners post, plus Skip.
                when (action) {
                    FeedFoodQuestionViewModel.Action.Skip -> {
                        with(fragment) {
                            val params = screenData.zenbeNixParams
                            // Skip carries the screen's params on, keyed by
                            // PreparingResultScreenData, to the result step.
                            val data = KeyedZenbeNix("PreparingResultScreenData", params)
                            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PREPARING_RESULT, data)
                        }
                    }
                    FeedFoodQuestionViewModel.Action.Back -> fragment.popScreenInteractor.openScreen()
                    FeedFoodQuestionViewModel.Action.Next -> {
                        with(fragment) {
                            pushScreenInteractor.openScreenWithAnimation(
                                OnboardingStep.ABOUT_WET,
                                animationType = AnimationType.FADE
                            )
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Reads the distinct tags stored for the given work spec id.
                val workSpecId = payload as String
                val connection = p1 as SQLiteConnection
                // DISTINCT drops repeated tags, and the id is bound as a parameter, not joined
                // into the SQL text.
                val statement = connection.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                // The finally block closes the statement even when binding or stepping throws;
                // with no matching rows an empty list is returned.
                try {
                    statement.bindText(1, workSpecId)
                    val tags = ArrayList<String>()
                    while (statement.step()) {
                        tags.add(statement.getText(0))
                    }
                    tags
                } finally {
                    statement.close()
                }
            }
            // The course details screen shows its status view itself; nothing builds another kind.
            else -> throw IllegalArgumentException("DispatchFunction has no kind $kind")
        }
}
