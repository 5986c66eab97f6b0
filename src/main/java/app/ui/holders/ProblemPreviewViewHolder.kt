package app.ui.holders

import androidx.recyclerview.widget.RecyclerView

import app.binding.LinearItemBinding

class ProblemPreviewViewHolder(val binding: LinearItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Base URL for WebView previews read from assets/problems/preview.
     */
    val previewBaseUrl = "file:///android_asset/problems/preview/"

}
