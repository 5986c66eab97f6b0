/*
 * When run, converts size_56 to pixels and registers a ScrollTranslationListener with that padding
 * on the recycler, so binding.button moves as the list scrolls.
 */
package app.listeners

import android.widget.Button
import app.binding.RecyclerListBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment

class ScrollListenerRunnable(button: Button, private val fragment: CurrentCoursesDetailsFragment, private val binding: RecyclerListBinding) : Runnable {
    override fun run() {
        // Reading resources requires the fragment to be attached.
        val padding = fragment.resources.getDimensionPixelSize(R.dimen.size_56)
        val listener = ScrollTranslationListener(padding, binding)
        // Each run adds another listener; running twice registers two.
        binding.recycler.addOnScrollListener(listener)
    }
}
