/*
 * Observer function whose type code picks how an emitted value is handled: 0 reports a purchase
 * failure on PurchaseHFragment, 1 opens a section from MyCoursesFragment2 by title, and any other
 * value fills TestContentFragment's lesson list. The value arrives untyped and is cast in each
 * branch, so the type code must match both the fragment and the emitted value.
 */
package app.paywall2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import app.navigation.OnboardingStep
import app.adapter.LessonAdapter4
import app.helpers.AppUtils
import com.weldalio.android.models.domain.LessonItem
import app.training.TrainingCourseScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.TestContentFragment
import com.weldalio.android.presentation.view.fragments.inside.InsideNavigationFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

class ResultObserver (private var target: BaseScreenFragment, private var type: Int):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val it = p1 as String?
                val i = target as PurchaseHFragment
                // A null message falls back to the billing_problem string.
                val failureMessage =
                    it ?: i.getString(R.string.billing_problem)
                i.binding.progressView.setVisibility(View.GONE)
                // requireView throws if the fragment has no view when the value arrives.
                AppUtils.showSnackbar(
                    i.requireView(),
                    failureMessage,
                )
            }
            1 -> {
                // A null title fails this cast.
                val it = p1 as String
                val j = target as MyCoursesFragment2
                // Titles are matched against localized strings in order, and the first match wins.
                // An unmatched title switches the bottom navigation to the training tab only when
                // the grandparent fragment is InsideNavigationFragment, and otherwise does
                // nothing.
                when {
                    it == j.getString(R.string.courses_puppy) || it == j.getString(R.string.courses_adult) ->
                        j.pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.TRAINING_COURSE,  TrainingCourseScreenData(it)
                        )
                    it == j.getString(R.string.games) -> j.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.GAMES)
                    it == j.getString(R.string.tricks_title) -> {j.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRICKS)}
                    j.getParentFragment()?.getParentFragment() is InsideNavigationFragment -> (j.getParentFragment()?.getParentFragment() as InsideNavigationFragment)
                        .viewBinding.bottomNavView
                        .setSelectedItemId(R.id.trainingFragment)
                }
            }
            else -> {
                val lessons = p1 as List<LessonItem>?
                val m = target as TestContentFragment
                // A null list leaves the view untouched.
                if (lessons != null) {
                    val recycler = m.viewBinding.content
                    recycler.layoutManager = LinearLayoutManager(m.context)
                    // The saved state goes to the new layout manager before the adapter is set,
                    // and LinearLayoutManager keeps it pending until the next layout.
                    if (m.viewModel.savedState != null) {
                        recycler.layoutManager!!.onRestoreInstanceState(m.viewModel.savedState)
                    }
                    recycler.setHasFixedSize(true)
                    val adapter = LessonAdapter4(0, 0, m, m.prefs, null)
                    recycler.adapter = adapter
                    adapter.updateItems(lessons)
                }
            }
        }
    }
}
