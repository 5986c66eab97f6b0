/*
 * Keeps a course lesson item binding and a bundled course asset path that ends with a slash.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CourseLessonItemBinding

class CourseViewHolder2(
    val binding: CourseLessonItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val assetBaseUrl: String = "file:///android_asset/courses/"

}
