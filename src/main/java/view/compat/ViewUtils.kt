package view.compat

import android.view.View
import android.view.ViewGroup

/** ViewPager2 keeps its pages in an inner RecyclerView, its first child. */
object ViewUtils {
    @JvmStatic
    fun firstChild(group: ViewGroup): View = group.getChildAt(0)

    @JvmStatic
    fun getRecyclerView(group: ViewGroup): View = firstChild(group)
}
