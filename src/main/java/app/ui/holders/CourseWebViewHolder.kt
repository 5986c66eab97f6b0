/*
 * Row over LessonItemBinding2 carrying a base URL into bundled course assets.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.LessonItemBinding2

class CourseWebViewHolder(val binding: LessonItemBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    val assetBaseUrl = "file:///android_asset/courses/"
}
