/*
 * Forwards a click to the congrats fragment's view model, asking it to show the completion result.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment

class CongratsContinueClickListener(val fragment: FirstSessionCongratsFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        fragment.viewModel.showCompletionResult()
    }
}
