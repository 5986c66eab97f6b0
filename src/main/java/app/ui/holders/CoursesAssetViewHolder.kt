package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.CourseItemBinding

/** A horizontal course card whose picture is a bundled course asset. */
class CoursesAssetViewHolder(val binding: CourseItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val assetUrl = "file:///android_asset/courses"
}
