/*
 * When run, reads the size_56 dimension in pixels and attaches a ScrollTranslationListener2 built
 * with that size to the binding's recycler view.
 */
package app.listeners

import android.widget.Button
import app.binding.ButtonRecyclerProgressBinding
import com.weldalio.android.R

class ButtonSizeRunnable(button: Button, private val host: MyCoursesFragment2, private val holder: ButtonRecyclerProgressBinding) : Runnable {
    override fun run() {
        val dimen = host.resources.getDimensionPixelSize(R.dimen.size_56)
        // Each run adds another listener, so running this twice stacks two of them.
        holder.recyclerView.addOnScrollListener(ScrollTranslationListener2(dimen, holder))
    }
}
