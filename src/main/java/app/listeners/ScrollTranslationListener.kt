package app.listeners

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerListBinding

class ScrollTranslationListener(private val padding: Int, private val binding: RecyclerListBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var scrollRange = recyclerView.computeVerticalScrollRange()
        scrollRange -= padding
        // How far the visible area reaches into the last `padding` pixels of the list
        val overflow = (recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset()) - scrollRange
        // Lifts the button by exactly the overflow, between 0 and -padding: padding 56, overflow
        // 20 gives -20; no overflow resets to 0.
        binding.button.translationY = if (overflow > 0) -padding * (overflow.toFloat() / padding) else 0F
    }
}
