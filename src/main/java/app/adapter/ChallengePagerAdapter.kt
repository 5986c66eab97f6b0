/*
 * Supplies a two-page pager hosted by a BaseScreenFragment. Position 0 creates a
 * CurrentChallengeFragment with an empty argument Bundle, and every other position creates an
 * AllChallengeFragment.
 */
package app.adapter

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listeners.AllChallengeFragment
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.currentchallenge.CurrentChallengeFragment

class ChallengePagerAdapter(fragment: BaseScreenFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): BaseScreenFragment {
        return if (position == 0) {
            CurrentChallengeFragment().apply { arguments = Bundle() }
        } else {
            AllChallengeFragment()
        }
    }
}
