/*
 * Forwards any click to the view model's openQuiz. The clicked view is ignored, so one instance
 * can serve several views.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment

class BarkBoxClickListener(private val fragment: BarkBoxFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.openQuiz()
    }
}
