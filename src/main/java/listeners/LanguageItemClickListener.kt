package listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.LanguageFragment

/** Kind 1: the language screen's close button (redesigned toolbar). */
class LanguageItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as LanguageFragment).popScreenInteractor.popScreen()
    }
}
