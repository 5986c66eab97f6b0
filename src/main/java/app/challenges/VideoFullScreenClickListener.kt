package app.challenges

import android.view.View
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramTipsFragment

/** Kind 0: the tips screen's close button goes back to the exercise. */
class VideoFullScreenClickListener(val kind: Int, val fragment: ProgramTipsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.popScreen()
    }
}
