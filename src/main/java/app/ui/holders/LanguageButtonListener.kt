package app.ui.holders

import android.view.View
import com.weldalio.android.presentation.view.fragments.LanguageFragment

/** Kind 1: the language screen's back button. */
class LanguageButtonListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as LanguageFragment).popScreenInteractor.popScreen()
    }
}
