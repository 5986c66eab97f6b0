/*
 * Routes a click by integer type: 0 asks the coaching offer fragment's view model to restore a
 * purchase, and any other value hides the store list's banner.
 */
package app.purchase

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.StoreListFragment
import com.weldalio.android.presentation.view.fragments.purchase.DogTrainerCoachingOfferFragment

class FragmentClickListener(private val target: BaseScreenFragment, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		// Each branch casts target to the fragment its type implies, so a mismatched pair throws
		// ClassCastException.
		when (type) {
			0 -> {
				(target as DogTrainerCoachingOfferFragment)
					.viewModel
					.restorePurchase()
			}
			else -> {
				(target as StoreListFragment).binding.banner.root.visibility = View.GONE
			}
		}
	}
}
