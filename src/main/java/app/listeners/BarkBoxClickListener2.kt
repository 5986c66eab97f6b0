/*
 * Passes a click to the BarkBox view model's back-pressed handler; the clicked view is ignored and
 * may be null.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.BarkBoxFragment

class BarkBoxClickListener2(val fragment: BarkBoxFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onFragmentBackPressed()
    }
}
