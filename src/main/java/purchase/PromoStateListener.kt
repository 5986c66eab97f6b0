package purchase

import androidx.lifecycle.Observer
import app.referral.NoConnectionDialogFragment
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/** The promo screen's no-internet event: shows the no-connection dialog over the screen. */
class PromoStateListener(private val fragment: PromoActionFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val dialog = NoConnectionDialogFragment()
        dialog.show(fragment.childFragmentManager, dialog.tag)
    }
}
