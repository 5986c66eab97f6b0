/*
 * Fetches courses, finds the one matching the stored current course id, and adds a card for it to
 * the start screen's container. It builds the card the same way as the introduction screen, and
 * returns silently on failure or no match. useListItemLayout chooses between two layouts. The list
 * variant inflates a one-row item bound through CourseItemViewHolder. The card variant also
 * restyles the title and subtitle, sets margins and binds through CourseCardViewHolder. Both label
 * the status text as the main course. Because each call inflates straight into the container,
 * every invocation adds one more card.
 */
package app.weldelio.listeners

import android.view.View
import android.view.ViewGroup
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStartFragment
import app.binding.CourseItemBinding2
import app.binding.CourseItemOneBinding
import app.ui.holders.CourseCardViewHolder
import app.ui.holders.CourseItemViewHolder
import app.resource.ResultStatus

class WeldeLioStartLoadCourse(
    private val fragment: WeldeLioStartFragment
) {

    suspend operator fun invoke() {
        val result = fragment.coursesInteractor.fetchCourses(
            fragment.prefs.getCurrentCourseId(),
            false
        )

        if (result.status == ResultStatus.SUCCESS) {
            val courseId = fragment.prefs.getCurrentCourseId()
            // Each container contributes its course list followed by its own course element, if present
            val courseItem = result.data?.flatMap {
                val courseElementList = if (it.courseElement != null) {
                    listOf(it.courseElement)
                } else {
                    emptyList()
                }
                it.courseDataList.orEmpty() + courseElementList
            }?.firstOrNull { it.courseId == courseId }
            if (courseItem == null) return

            if (fragment.useListItemLayout()) {
                // Passing true attaches the inflated view to the container at once, so no separate
                // addView is needed.
                val courseItemOneBinding = CourseItemOneBinding.inflate(
                    fragment.layoutInflater,
                    fragment.binding.container,
                    true
                )
                val statusText = courseItemOneBinding.statusText
                val courseElement = CourseItemViewHolder(
                    courseItemOneBinding
                )

                // The course is bound as the single item, at position 0.
                courseElement.bind(courseItem, 0)

                // Set after bind, so any status text bind wrote is replaced by the main-course
                // label.
                statusText.visibility = View.VISIBLE
                statusText.text = fragment.getString(R.string.intro_main_course)
            } else {
                // Converts dp to pixels: at density 2.0, 40dp gives 80px and 24dp gives 48px, and
                // toInt truncates fractions.
                val marginBottom = (40 * fragment.resources.displayMetrics.density).toInt()
                val sideMargin = (24 * fragment.resources.displayMetrics.density).toInt()

                fragment.binding.tvTitle.typeface = android.graphics.Typeface.DEFAULT_BOLD
                fragment.binding.tvTitle.includeFontPadding = true

                fragment.binding.tvSubtitle.typeface = android.graphics.Typeface.DEFAULT
                fragment.binding.tvSubtitle.includeFontPadding = true
                fragment.binding.tvSubtitle.text =
                    fragment.getString(R.string.intro_plan_ready_subtitle)

                // The cast requires the subtitle's parent to supply MarginLayoutParams; otherwise
                // it throws ClassCastException.
                val layoutParams =
                    fragment.binding.tvSubtitle.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = sideMargin
                layoutParams.marginEnd = sideMargin
                // The params are assigned back so the changed margins reach the view.
                fragment.binding.tvSubtitle.layoutParams = layoutParams

                val courseItemBinding = CourseItemBinding2.inflate(
                    fragment.layoutInflater,
                    fragment.binding.container,
                    true
                )
                val statusText = courseItemBinding.statusText
                val courseElement = CourseCardViewHolder(
                    courseItemBinding
                )

                courseElement.bind(courseItem)

                // Hidden after bind, so the coming-soon text stays hidden whatever bind set.
                courseItemBinding.comingSoonText.visibility = View.GONE
                statusText.visibility = View.VISIBLE

                val layoutParams3 =
                    courseItemBinding.cardView.layoutParams as ViewGroup.MarginLayoutParams
                // This only adds space below the card inside the container.
                layoutParams3.bottomMargin = marginBottom
                courseItemBinding.cardView.layoutParams = layoutParams3

                statusText.text = fragment.getString(R.string.intro_main_course)
            }
        }
    }
}
