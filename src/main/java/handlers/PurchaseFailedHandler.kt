package handlers

import androidx.lifecycle.Observer
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

/** The win-back paywall's failed purchase: the generic error in a snackbar, the screen stays. */
class PurchaseFailedHandler(private val kind: Int, private val fragment: WinBackPayWallFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        AppUtils.showSnackbar(fragment.requireView(), fragment.getString(R.string.selnodex_error))
    }
}
