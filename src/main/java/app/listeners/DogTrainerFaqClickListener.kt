/*
 * On click, posts null to the view model's refreshEvent, which delivers it to observers on the
 * main thread.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment

class DogTrainerFaqClickListener(private val fragment: DogTrainerFaqFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.refreshEvent.postValue(null)
    }
}
