package callbacks

import com.weldalio.android.models.domain.PreferenceItem

/** Gives the preference list's item at an adapter position. */
typealias SelectionFunction = (Int) -> PreferenceItem
