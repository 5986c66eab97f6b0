package purchase

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

/** The welcome offer's boolean event shows or hides its badge, as on the expensive offer's layout. */
class SingleTimeEventHandler(private val fragment: WelcomeOfferFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.viewBinding.badge.isVisible = value
    }
}
