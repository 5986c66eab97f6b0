package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleHeaderTypeItemBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide

/** A header row: its text over the picture folder/imageName from the assets. */
class ImageHeaderHolder(val binding: ArticleHeaderTypeItemBinding, val compactLayout: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String, imageName: String, folder: String) {
        val context = itemView.context
        binding.title.text = text
        Glide.with(context)
            .load("file:///android_asset/$folder/$imageName.webp")
            .apply(AppUtils.createLoadingRequest(context))
            .into(binding.picture)
    }
}
