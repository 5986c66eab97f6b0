package app.postcard

import android.view.View
import com.weldalio.android.presentation.view.fragments.postcard.PostcardFragment

/** Kind 0: the postcard's close button leaves the screen. */
class CloseClickListener(private val fragment: PostcardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.popScreenInteractor.openScreen()
    }
}
