/*
 * Observer function whose type code selects a branch: 0 shows a product price on
 * PurchaseHFragment, 1 opens a lesson on LessonDetailFragment, and any other value toggles
 * MyCoursesFragment2's loading view. The untyped value is cast to what each branch expects.
 */
package app.paywall2

import androidx.core.view.isVisible
import app.referral.InsetsPaddingListener
import app.listeners.BaseScreenFragment
import app.listeners.MyCoursesFragment2
import com.weldalio.android.presentation.view.fragments.lessondetail.LessonDetailFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import com.weldalio.android.models.domain.LessonItem
import app.billing.Product2

class StateObserver (private var target: BaseScreenFragment, private var type: Int):
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // A null product leaves the cross price text as it was.
                val it = p1 as Product2?

                if (it!=null) {
                    (target as PurchaseHFragment).binding.crossPrice.setText(it.price)
                }
            }
            1 -> {
                val it = p1 as LessonItem
                val i = target as LessonDetailFragment
                // The lesson list's layout is saved before showLessonEvent changes, so the saved
                // state reflects the list as it was.
                i.viewModel.savedListState = with(InsetsPaddingListener) { i.viewBinding.lessonContent.saveLayoutState("newState") }
                i.viewModel.showLessonEvent.value = it
            }
            else -> {
                val visible = p1 as Boolean
                val i = target as MyCoursesFragment2
                i.viewBinding.loadingView.isVisible = visible
            }
        }
    }
}
