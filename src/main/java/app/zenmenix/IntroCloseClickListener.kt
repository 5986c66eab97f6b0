package app.zenmenix

import android.view.View
import app.listeners.BaseScreenFragment

/**
 * The close button of the problem article (kind 0) and of the course introduction (kind 1): both
 * leave the screen.
 */
class IntroCloseClickListener(
    private val fragment: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.popScreenInteractor.popScreen()
    }
}
