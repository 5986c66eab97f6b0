/*
 * Any click sends the Next action to the sterilization view model's events, whatever view was
 * clicked.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SterilizationQuestionViewModel

internal class SpayedViewModelClickListener(
    private val fragment: DogSpayedFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.events.send(SterilizationQuestionViewModel.Action.Next)
    }

}
