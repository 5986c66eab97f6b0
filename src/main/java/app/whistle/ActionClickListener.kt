/*
 * Click handler that runs the fragment view model's openWhistleLesson inside its doWork block.
 */
package app.whistle

import android.view.View

class ActionClickListener(private val fragment: WhistleFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        viewModel.doWork {
            viewModel.openWhistleLesson()
        }
    }
}
