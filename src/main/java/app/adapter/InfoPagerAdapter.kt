/*
 * Supplies a two-page pager hosted by a BaseScreenFragment. Position 0 creates a ClickerFragment
 * and every other position creates a WhistleFragment.
 */
package app.adapter

import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listeners.BaseScreenFragment
import app.whistle.ClickerFragment
import app.whistle.WhistleFragment

class InfoPagerAdapter(fragment: BaseScreenFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): BaseScreenFragment {
        return if (position == 0) {
            ClickerFragment()
        } else {
            WhistleFragment()
        }
    }
}
