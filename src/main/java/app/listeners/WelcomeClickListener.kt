/*
 * Any click posts Unit to the WelcomeFragment view model's faqClosed, whichever view was clicked.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.WelcomeFragment

class WelcomeClickListener(private val fragment: WelcomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.faqClosed.postValue(Unit)
    }
}
