/*
 * Holds a course item and, once at construction, shows either its large or its small content block
 * by isLarge.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CourseItemBinding

internal class CourseViewHolder(
    val binding: CourseItemBinding,
    val isLarge: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    val assetBaseUrl = "file:///android_asset/courses/"

    init {
        with(binding) {
            if (isLarge) {
                smallContent.visibility = View.GONE
                largeContent.visibility = View.VISIBLE
                // Large items take the screen width divided by 2.2, truncated, e.g. 1080 px gives
                // 490 px; reassigning the params makes the view lay out again.
                val widthPx =
                    binding.root.layoutParams.also {
                        it.width =
                            (itemView.resources.displayMetrics.widthPixels / 2.2).toInt()
                    }
                binding.root.layoutParams = widthPx
            } else {
                largeContent.visibility = View.GONE
                smallContent.visibility = View.VISIBLE
            }
        }
    }
}
