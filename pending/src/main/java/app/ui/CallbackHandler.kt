/*
 * Dispatches a single-argument callback to one of three behaviours chosen by the fixed id given at
 * construction, casting both the stored target and the incoming argument to the types that branch
 * expects. A mismatch between id, target type and argument type fails with a ClassCastException at
 * the cast. The target is held for the handler's whole life, while the argument changes on every
 * call.
 */
package app.ui

import android.view.View
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.weldalio.android.databinding.ScreenBinding
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseDataContainerType
import com.weldalio.android.presentation.view.fragments.TrainingFragment

// id 0 draws a brush over the content, 1 toggles a view's visibility, any other id updates the training list
class CallbackHandler(
    private val id: Int,
    private val t: Any,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val from = t as Brush
                val to = p1 as ContentDrawScope

                // The content is drawn first so the brush rectangle is painted over it; swapping
                // the two calls would hide the rectangle under the content.
                to.drawContent()
                to.drawRect(from)
                return
            }

            1 -> {
                val binding = t as ScreenBinding
                // The argument must be a non-null Boolean: true shows the indicator, and false
                // uses GONE, which also removes it from layout rather than just hiding it.
                binding.indicatorView.visibility = if (!(p1 as Boolean)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                return
            }

            else -> {
                val fragmentViewBindingFragment = t as TrainingFragment
                val list = p1 as List<*>?
                if (fragmentViewBindingFragment.shouldHideUnknownCourses()) {
                    val adapter = fragmentViewBindingFragment.courseAdapter
                    if (adapter != null) {
                        adapter.submitList(
                            list!!.filter {
                                (it as CourseDataContainer).courseDataContainerType != CourseDataContainerType.UNKNOWN
                            }
                        )
                    }
                    val header = fragmentViewBindingFragment.headerAdapter
                    if (header != null) {
                        header.bindAvatar(fragmentViewBindingFragment.getDataProvider().getAvatar())
                    }
                } else {
                    val adapter = fragmentViewBindingFragment.courseAdapter
                    if (adapter != null) {
                        adapter.submitList(list!!)
                    }
                }
                // After a state restore, the list is scrolled to the top once and the flag is
                // cleared, so later updates keep the user's scroll position.
                if (fragmentViewBindingFragment.restoringState) {
                    fragmentViewBindingFragment.getBinding().recyclerView.scrollToPosition(0)
                    fragmentViewBindingFragment.restoringState = false
                }
                return
            }
        }
    }
}
