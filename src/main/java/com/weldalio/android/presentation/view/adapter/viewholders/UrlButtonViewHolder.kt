/*
 * Binds a link button item that has two alternative card layouts, chosen by the flagged flag
 * passed at construction. bind builds one image path from the folder and image name. It loads that
 * image with Glide, from the web as a .jpg or from the app assets as a .webp. It fills the image
 * and title of both cards, so whichever card is visible is complete.
 */
package com.weldalio.android.presentation.view.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.lambdas.AssetUrls
import app.binding.UrlButtonItemBinding
import app.helpers.AppUtils
import com.bumptech.glide.Glide
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.UrlButtonContentItem

class UrlButtonViewHolder(val binding: UrlButtonItemBinding, val flagged: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contentItem: UrlButtonContentItem) {
        // After this branch exactly one of the two cards is visible.
        if (flagged) {
            binding.cardOld.visibility = View.GONE
            binding.cardNew.visibility = View.VISIBLE
        } else {
            binding.cardNew.visibility = View.GONE
            binding.cardOld.visibility = View.VISIBLE
        }

        val folder = contentItem.folder
        val title = contentItem.title
        // Example: folder "icons" and image name "arrow" give "icons/arrow", which becomes
        // "<prefix>icons/arrow.jpg" for a web image.
        val fileName = "${folder}/${contentItem.imageName}"
        val isWeb = contentItem.imageType == ImageType.WEB

        val ctx = itemView.context

        if (isWeb){
            val prefix = VideoTypeViewHolder.getPrefix(fileName)
            val imageUrl = "${prefix}${fileName}.jpg"
            Glide.with(ctx)
                .load(imageUrl)
                .apply(AppUtils.createLoadingRequest(ctx))
                .into(binding.image)

            // imageV2 gets the same URL through Glide's request manager retriever, so both cards
            // show the same picture.
            Glide.get(ctx)
                .requestManagerRetriever
                .get(ctx)
                .load(imageUrl)
                .apply(AppUtils.createLoadingRequest(ctx))
                .into(binding.imageV2)
        } else {
            Glide.with(ctx)
                .load(AssetUrls.getAssetUrl("file:///android_asset/", fileName, ".webp"))
                .apply(AppUtils.createLoadingRequest(ctx))
                .into(binding.image)

            Glide.get(ctx)
                .requestManagerRetriever
                .get(ctx)
                .load(AssetUrls.getAssetUrl("file:///android_asset/", fileName, ".webp"))
                .apply(AppUtils.createLoadingRequest(ctx))
                .into(binding.imageV2)
        }

        // Both the old and the new card get the title, since either one may be the visible card.
        binding.title.text = title
        binding.textNew.text = title
    }
}
