package app.ui.holders

import android.view.View
import app.paywall2.FragmentActionHandler
import com.weldalio.android.models.domain.SettingItem

/** A tap on the welcome card reports the card's setting to the list's listener. */
class WelcomeCardTapListener(
    private val listener: FragmentActionHandler,
    private val setting: SettingItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(setting)
    }
}
