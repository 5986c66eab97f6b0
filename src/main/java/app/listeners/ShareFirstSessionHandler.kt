/*
 * Formats first_session_share with a fixed invite link as its argument and passes the text to
 * AppUtils.shareText. The Unit argument is unused.
 */
package app.listeners

import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment

class ShareFirstSessionHandler(private val fragment: ProfileLocFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        AppUtils.shareText(
                fragment.requireContext(),
                fragment.getString(
                        /* resId = */ R.string.first_session_share,
                        /* ...formatArgs = */ "https://invite.app.example/"
                )
        )
    }
}
