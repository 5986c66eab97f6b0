package screens

import app.adapter.TrickListAdapter
import app.listeners.ProfileLessonHandler
import com.weldalio.android.models.domain.TrickItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment

/** The tricks tab: the tricks in the profile's list; a trick opens its lesson. */
class TrickItemsObserver(private val kind: Int, private val fragment: ProfileFragment) : (List<TrickItem>?) -> Unit {
    override fun invoke(items: List<TrickItem>?) {
        items ?: return
        val handler = ProfileLessonHandler(0, fragment)
        fragment.viewBinding.content.adapter =
            TrickListAdapter(items, kind, fragment.prefs.isFreeUser(), false, false) { handler(it) }
    }
}
