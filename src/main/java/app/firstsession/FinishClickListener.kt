/*
 * Forwards a view click to onCloseClicked on the training fragment's view model, which is read at
 * click time.
 */
package app.firstsession

import android.view.View
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionTrainingFragment

class FinishClickListener(
    private val fragment: FirstSessionTrainingFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.onCloseClicked()
    }

}
