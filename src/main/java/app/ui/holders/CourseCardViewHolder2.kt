/*
 * Holds a course card binding; its companion keeps the sizing limits, the per-course cache of text
 * sizes and the text measuring helper that CourseCardSizer uses.
 */
package app.ui.holders

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CourseCardBinding
import com.weldalio.android.R

internal class CourseCardViewHolder2(
    val binding: CourseCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    val assetBaseUrl = "file:///android_asset/courses"

    /**
     * Title and description text sizes in pixels, already converted from sp.
     */
    data class CardMetrics(val titlePx: Float, val descriptionPx: Float)

    companion object {
        val BACKGROUNDS = intArrayOf(
            R.drawable.bg_course_item_violet_shadow,
            R.drawable.bg_course_item_orange_shadow,
            R.drawable.bg_course_item_green_shadow
        )

        const val MAX_LINES = 3
        const val TITLE_MAX_SP = 26f
        const val TITLE_MIN_SP = 18f
        const val DESCRIPTION_MAX_SP = 17f
        const val DESCRIPTION_MIN_SP = 12f
        const val STEP_SP = 1f

        /**
         * One map shared by every holder, keyed by course ID and filled by CourseCardSizer.
         */
        val metricsCache = mutableMapOf<Int, CardMetrics>()

        /**
         * Measures the view's current text at a given sp size and width with a copy of its paint,
         * so the view itself is not resized; null text counts as empty.
         */
        fun buildLayout(textSizeSp: Float, width: Int, view: TextView): StaticLayout {
            val paint = TextPaint(view.paint).apply {
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSizeSp,
                    view.resources.displayMetrics
                )
            }
            return StaticLayout(
                view.text?.toString() ?: "",
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true
            )
        }
    }
}
