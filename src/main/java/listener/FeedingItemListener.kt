package listener

import androidx.fragment.app.Fragment

/** What the feeding result's rows report to: the screen that shows them. */
class FeedingItemListener(val fragment: Fragment)
