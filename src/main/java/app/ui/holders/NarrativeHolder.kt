package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextItemBinding

class NarrativeHolder(val binding: ImageTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Points into the app's bundled assets through the android_asset file URL.
     */
    val narrativeUrl = "file:///android_asset/narrative"
}
