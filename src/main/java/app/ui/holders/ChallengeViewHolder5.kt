/*
 * Holds the binding for a course lesson row, a click callback for challenge items, and a base URL
 * into the app's bundled course assets.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.ChallengeItem
import app.binding.CourseLessonItemBinding

class ChallengeViewHolder5(
    val binding: CourseLessonItemBinding,
    val onItemClicked: (ChallengeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val assetBasePath = "file:///android_asset/courses/"
}
