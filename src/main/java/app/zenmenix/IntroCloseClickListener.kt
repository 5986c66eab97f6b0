package app.zenmenix

import android.view.View
import com.weldalio.android.presentation.view.fragments.zenmenix.ZenmeNixFragment

/** Kind 0: the behaviour-problems screen's back button closes the screen. */
class IntroCloseClickListener(val fragment: ZenmeNixFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.openScreen()
    }
}
