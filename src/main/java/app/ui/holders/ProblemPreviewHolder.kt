/*
 * Holder for a two-image text row, with a base URL into the bundled problem preview assets.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoImageTextBinding

class ProblemPreviewHolder(val binding: TwoImageTextBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    val assetBasePath = "file:///android_asset/problems/preview/"
}
