/*
 * Moves the binding's button up as the list scrolls into its last dimen pixels, and back to 0
 * elsewhere.
 */
package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonRecyclerProgressBinding

class ScrollTranslationListener2(private val dimen: Int, private val toolbarBinding: ButtonRecyclerProgressBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val range = rv.computeVerticalScrollRange()
        val extent = rv.computeVerticalScrollExtent()
        val offset = rv.computeVerticalScrollOffset()
        // How far the visible area reaches into the last `dimen` pixels of the list
        val t = (offset + extent) - (range - dimen)
        // (t / dimen) * dimen works out to -t, so there is no cap. For example, dimen 56, range
        // 1000, extent 500 and offset 480 give t 36 and a translation of -36f.
        val newTranslation = if (t > 0) -(t.toFloat() / dimen) * dimen else 0f
        toolbarBinding.button.translationY = newTranslation
    }
}
