/*
 * Dispatches one untyped callback by the kind fixed at construction. Because target is Any, it is
 * a fragment, a (String) -> Unit, or a MutableValue, depending on the kind. The kinds set the
 * comment adapter's connection flag, forward a string, hide a state near full progress, show an
 * error snackbar, open a postcard screen, and fill the store list. A target or argument of the
 * wrong type for its kind throws ClassCastException.
 */
package app.presentation.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StoreItemAdapter
import app.helpers.AppUtils
import app.navigation.OnboardingStep
import app.postcard.PostcardParams
import app.state.MutableValue
import com.weldalio.android.R
import com.weldalio.android.models.domain.RecommendedProductType
import com.weldalio.android.models.domain.StoreItem
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import app.lessondetail.FragmentResultHandler
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

// --- Widget listener adapter ---
// Uses kind tag to route lambda invocation to the right Fragment method.
class MultiActionHandler(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // CurrentChallengeFragment commentsAdapter.noConnection = p1 as Boolean
            0 -> {
                val f  = target as CurrentChallengeFragment
                // With no commentsAdapter this does nothing; otherwise a null p1 throws at the !!
                // below.
                val noConnection  = p1 as Boolean?
                f.commentsAdapter?.also {
                    it.noConnection = noConnection!!
                    it.notifyItemChanged(0, true)
                }
            }
            // Forwards the string to the wrapped function
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (String) -> Unit
                val s = p1 as String
                function(s)
            }
            // Hides the state once the progress reaches 0.95
            2 -> {
                val state =
                    target as MutableValue
                val progress = p1 as Float
                // Any progress at or above 0.95f, such as 0.96f or 1f, hides the state.
                if (progress >= 0.95f) state.value =
                    false
            }
            3 -> {
                val f = target as DogTrainerCoachingOfferFragment
                AppUtils.showSnackbar(f.requireView(), f.getString(R.string.selnodex_error))
            }
            4 -> {
                val f = target as LessonDetailFragment
                val contentId = p1 as String?
                f.popScreenInteractor.popScreen()
                // The lesson screen is popped before the postcard screen opens, and a null
                // contentId throws at !!.
                f.pushScreenInteractor.openScreen(OnboardingStep.POST_CARD, PostcardParams(contentId!!, 5))
            }
            // StoreListFragment: show the store items
            else -> {
                val resourceManager = (target as StoreListFragment).resourceManager
                val country = resourceManager.getRegion("US")
                // BARKBOX items survive only when country equals "US", while every other type
                // always passes; for example, a BARKBOX item is dropped for "CA" and kept for
                // "US".
                val filteredList = (p1 as List<StoreItem>).filter { item ->
                    item.type != RecommendedProductType.BARKBOX || (item.type == RecommendedProductType.BARKBOX && country == "US")
                }
                target.binding.list.apply {
                    // Only in the V2 home layout is bottom padding set to size_40; the other three
                    // paddings keep their current values.
                    if (target.isHomeRedesignV2()) setPaddingRelative(
                        paddingStart,
                        paddingTop,
                        paddingEnd,
                        resources.getDimensionPixelSize(R.dimen.size_40)
                    )
                    adapter = StoreItemAdapter(ArrayList(filteredList), target.isHomeRedesignV2(), FragmentResultHandler(target, 1))
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }

                // The view model's saved layout state, if present, is applied to the layout
                // manager just assigned, so the list reopens at its saved scroll position.
                target.viewModel.restoredState?.also {
                    target.binding.list.layoutManager!!.onRestoreInstanceState(it)
                }

            }

        }
    }
}
