/*
 * Row showing a problem's title and its preview picture, which Glide loads from bundled assets.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.LinearItemBinding
import com.weldalio.android.models.domain.ProblemItem

class ProblemPreviewViewHolder(val binding: LinearItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val previewBaseUrl = "file:///android_asset/problems/preview/"

    /** Shows the problem's title and its preview picture. */
    fun bindData(problem: ProblemItem, itemWidth: Int) {
        // Falls back to header when titleV2 is null.
        binding.title.text = problem.titleV2 ?: problem.header
        // The picture value x loads .../problems/preview/x.webp, and override asks Glide for an
        // itemWidth-sized square.
        com.bumptech.glide.Glide.with(itemView.context)
            .load(previewBaseUrl + problem.picture + ".webp")
            .override(itemWidth)
            .into(binding.image)
    }

}
