package com.weldalio.android.presentation.view.adapter.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.PictureTypeItemBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide

/**
 * A picture row: a web image is loaded from the content server as ".jpg", any other from the
 * assets as ".webp", the same rule as the other image rows.
 */
class ImageViewHolder(val binding: PictureTypeItemBinding, val compactLayout: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(fileUrl: String, isWeb: Boolean) {
        val context = itemView.context
        Glide.with(context)
            .load(if (isWeb) "${VideoTypeViewHolder.getPrefix(fileUrl)}$fileUrl.jpg" else "file:///android_asset/$fileUrl.webp")
            .apply(AppUtils.createLoadingRequest(context))
            .into(binding.image)
    }
}
