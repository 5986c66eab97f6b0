package screens

import android.view.View
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** The profile screen's close button (new toolbar): back to where it was opened from. */
class CloseClickListener(private val fragment: ProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.popScreen()
    }
}
