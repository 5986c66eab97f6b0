package app.ui.holders

import android.view.View
import app.paywall2.FragmentActionHandler
import com.weldalio.android.models.domain.SettingItem

/** The welcome card's gift button reports the card's setting, as a tap on the card does. */
class GiftButtonClickListener(
    private val listener: FragmentActionHandler,
    private val setting: SettingItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(setting)
    }
}
