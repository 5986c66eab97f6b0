package listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.LeaveReviewFragment

/** Kind 2: the review screen's cancel, which closes it. */
class ReviewClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as LeaveReviewFragment).popScreenInteractor.popScreen()
    }
}
