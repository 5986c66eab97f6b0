package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding
import com.bumptech.glide.Glide

class NarrativeHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Points into the app's bundled assets through the android_asset file URL.
     */
    val narrativeUrl = "file:///android_asset/narrative"

    // The narrative adapter binds its image steps through this
    /** Shows a step's text and its picture, a file under the bundled narrative assets. */
    fun bindNarrativeItem(text: String, image: String) {
        binding.text.text = text
        Glide.with(binding.image).load("$narrativeUrl/$image").into(binding.image)
    }
}
