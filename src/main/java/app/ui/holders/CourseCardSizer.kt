/*
 * Fits a course card's title and description into the card by lowering their sp sizes in STEP_SP
 * steps, then caches the pixel sizes under the course ID and applies them to both text views. It
 * reads measured widths and heights, so it only has an effect once the card has been laid out. A
 * first pass shrinks each text until it wraps into MAX_LINES lines; a second pass shrinks both
 * until their combined height fits the card's content area.
 */
package app.ui.holders

import android.util.TypedValue
import android.view.ViewGroup
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem
import kotlin.math.min

internal class CourseCardSizer(
    val holder: CourseCardViewHolder2,
    val course: CourseItem
) : Runnable {

    override fun run() {
        val holder = holder
        val resources = holder.itemView.resources
        val displayMetrics = resources.displayMetrics
        val binding = holder.binding
        val cardView = binding.cardView
        val contentLayout = binding.contentLayout
        val tvTitle = binding.tvTitle
        val tvDescription = binding.tvDescription

        val availableWidth = contentLayout.width -
            resources.getDimensionPixelSize(R.dimen.margin_medium_large)
        // A view not yet laid out has width 0, so this returns without caching or resizing
        // anything.
        if (availableWidth <= 0) return

        // Shrink each text until it fits in MAX_LINES lines or reaches its minimum size.
        var titleSize = CourseCardViewHolder2.TITLE_MAX_SP
        val titleFloor = CourseCardViewHolder2.TITLE_MIN_SP
        // The floor size is never measured: starting at 26 sp, sizes 26 down to 19 are tested and
        // 18 is kept if none of them fits.
        while (titleSize > titleFloor) {
            val layout = CourseCardViewHolder2.buildLayout(
                titleSize,
                availableWidth,
                tvTitle
            )
            if (layout.lineCount <= CourseCardViewHolder2.MAX_LINES) break
            titleSize -= CourseCardViewHolder2.STEP_SP
        }

        var descriptionSize = CourseCardViewHolder2.DESCRIPTION_MAX_SP
        val descriptionFloor = CourseCardViewHolder2.DESCRIPTION_MIN_SP
        while (descriptionSize > descriptionFloor) {
            val layout = CourseCardViewHolder2.buildLayout(
                descriptionSize,
                availableWidth,
                tvDescription
            )
            if (layout.lineCount <= CourseCardViewHolder2.MAX_LINES) break
            descriptionSize -= CourseCardViewHolder2.STEP_SP
        }

        val spacer = binding.spacer
        val contentHeight = cardView.height -
            cardView.contentPaddingTop -
            cardView.contentPaddingBottom
        // Layout params without margins count as a top margin of 0.
        val spacerMargins = spacer.layoutParams as? ViewGroup.MarginLayoutParams
        val spacerHeight = spacer.height + (spacerMargins?.topMargin ?: 0)
        val availableForText = contentHeight - spacerHeight

        val topGap = resources.getDimensionPixelSize(R.dimen.margin_xsmall) +
            resources.getDimensionPixelSize(R.dimen.margin_small)

        // Shrink the description first, then the title, until both fit in the card's height.
        while (true) {
            val titleLayout = CourseCardViewHolder2.buildLayout(
                titleSize,
                availableWidth,
                tvTitle
            )
            // getLineTop(n) is the height of the first n lines, so a five-line title counts as
            // three lines' height.
            val titleHeight = titleLayout.getLineTop(min(titleLayout.lineCount, CourseCardViewHolder2.MAX_LINES))

            val descriptionLayout = CourseCardViewHolder2.buildLayout(
                descriptionSize,
                availableWidth,
                tvDescription
            )
            val descriptionHeight =
                descriptionLayout.getLineTop(min(descriptionLayout.lineCount, CourseCardViewHolder2.MAX_LINES))

            if (titleHeight + topGap + descriptionHeight <= availableForText) break

            // Each round lowers one size by STEP_SP, the description down to 12 sp before the
            // title down to 18 sp; with both at their floors the loop ends even if the text still
            // overflows.
            when {
                descriptionSize > CourseCardViewHolder2.DESCRIPTION_MIN_SP ->
                    descriptionSize -= CourseCardViewHolder2.STEP_SP

                titleSize > CourseCardViewHolder2.TITLE_MIN_SP -> titleSize -= CourseCardViewHolder2.STEP_SP
                else -> break
            }
        }

        val metrics = CourseCardViewHolder2.CardMetrics(
            titlePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                titleSize,
                displayMetrics
            ),
            descriptionPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                descriptionSize,
                displayMetrics
            )
        )

        // The shared companion map keeps one entry per course ID; a later run for the same course
        // replaces it.
        CourseCardViewHolder2.metricsCache[course.courseId] = metrics

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the cached pixel values are applied without
        // scaling them again.
        tvTitle.setTextSize(0, metrics.titlePx)
        tvDescription.setTextSize(0, metrics.descriptionPx)
    }
}
