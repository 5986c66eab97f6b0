/*
 * Fits a course card's title and description text sizes to the holder's current laid-out size. The
 * result is cached by course id in CourseItemViewHolder.metricsCache and applied to both text
 * views in pixels. It needs a content width above zero, so it only has an effect when run after
 * the card has been measured. If the width is not yet known, it returns without caching or
 * changing anything.
 */
package app.ui.holders

import android.util.TypedValue
import android.view.ViewGroup
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem

class CourseTextSizeTask(
    val holder: CourseItemViewHolder,
    val course: CourseItem
) : Runnable {
    override fun run() {
        // The block yields the computed CardMetrics, or null when the content width is not
        // positive. The elvis operator then ends run early.
        val metrics = with(holder) {
            val resources = itemView.resources
            val displayMetrics = resources.displayMetrics
            // The usable text width is the container width minus the margin_medium_large
            // dimension.
            val contentWidth = binding.contentContainer.width -
                resources.getDimensionPixelSize(R.dimen.margin_medium_large)
            if (contentWidth > 0) {
                // The title starts at 26sp and shrinks 1sp at a time while it wraps to more than
                // three lines, stopping at 18sp. For example, four lines at 26 and 25 but three at
                // 24 leaves 24sp.
                var titleSizeSp = 26f
                while (titleSizeSp > 18f && CourseItemViewHolder.buildStaticLayout(
                        titleSizeSp,
                        contentWidth,
                        binding.titleText
                    ).lineCount > 3
                ) {
                    titleSizeSp -= 1f
                }
                // The description follows the same rule: from 17sp down to at least 12sp, until it
                // takes three lines or fewer.
                var descriptionSizeSp = 17f
                while (descriptionSizeSp > 12f && CourseItemViewHolder.buildStaticLayout(
                        descriptionSizeSp,
                        contentWidth,
                        binding.descriptionText
                    ).lineCount > 3
                ) {
                    descriptionSizeSp -= 1f
                }
                val cardView = binding.cardView
                val tagsRow = binding.tagsRow
                val availableHeight = cardView.height -
                    cardView.contentPaddingTop - cardView.contentPaddingBottom
                // The tags row's height plus its top margin is reserved below the text. The margin
                // counts as zero when the layout params are not MarginLayoutParams.
                val requiredHeightWithoutTags = tagsRow.height +
                    ((tagsRow.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                val titleLineSpacing = resources.getDimensionPixelSize(R.dimen.margin_xsmall) +
                    resources.getDimensionPixelSize(R.dimen.margin_small)
                // Shrink the description first, then the title, until both fit above the tags row.
                while (true) {
                    val titleLayout = CourseItemViewHolder.buildStaticLayout(titleSizeSp, contentWidth, binding.titleText)
                    // getLineTop at min(lineCount, 3) is the height of the first three lines at
                    // most, so extra lines are not counted.
                    val titleHeight =
                        titleLayout.getLineTop(titleLayout.lineCount.coerceAtMost(3))
                    val descriptionLayout = CourseItemViewHolder.buildStaticLayout(
                        descriptionSizeSp,
                        contentWidth,
                        binding.descriptionText
                    )
                    val descriptionHeight =
                        descriptionLayout.getLineTop(descriptionLayout.lineCount.coerceAtMost(3))
                    if (titleHeight + descriptionHeight + titleLineSpacing <=
                        availableHeight - requiredHeightWithoutTags
                    ) {
                        break
                    }
                    when {
                        // When the text does not fit, the description shrinks before the title:
                        // 14, 13, 12sp, and only then the title from its current size toward 18sp.
                        // At both floors the loop stops even if the text still does not fit.
                        descriptionSizeSp > 12f -> descriptionSizeSp -= 1f
                        titleSizeSp > 18f -> titleSizeSp -= 1f
                        else -> break
                    }
                }
                CourseItemViewHolder.CardMetrics(
                    titlePx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        titleSizeSp,
                        displayMetrics
                    ),
                    descriptionPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        descriptionSizeSp,
                        displayMetrics
                    )
                )
            } else {
                null
            }
        } ?: return
        // The result is cached before it is applied, keyed by courseId, so a later bind of the
        // same course can reuse it.
        CourseItemViewHolder.metricsCache.put(course.courseId, metrics)
        with(holder) {
            // The sizes were already converted from sp with the display metrics, so they are set
            // as raw pixels to avoid scaling them twice.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.titlePx)
            binding.descriptionText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                metrics.descriptionPx
            )
        }
    }
}
