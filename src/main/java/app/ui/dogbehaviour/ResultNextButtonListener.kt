/*
 * On click, sets nextEnabledEvent to whether findNextElement finds an element after the current
 * one; findNextElement throws if levelId has no loaded item.
 */
package app.ui.dogbehaviour

import android.view.View
import com.weldalio.android.presentation.view.fragments.dogbehaviour.DogBehaviorResultFragment

class ResultNextButtonListener(private val fragment: DogBehaviorResultFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.nextEnabledEvent.value = fragment.viewModel.findNextElement() != null
    }
}
