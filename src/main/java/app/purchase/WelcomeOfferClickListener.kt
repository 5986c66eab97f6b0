/*
 * Handles a click by integer type: 0 starts the welcome offer's trial purchase. Any other value
 * notifies the chat view holder's listener that sort was clicked, then sets the filter to TOP.
 */
package app.purchase

import android.view.View
import app.ui.holders.ChatViewHolder
import com.weldalio.android.models.domain.ChatSortType
import com.weldalio.android.presentation.view.fragments.purchase.WelcomeOfferFragment

class WelcomeOfferClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				(target as WelcomeOfferFragment).viewModel.purchaseTrial()
			}
			else -> {
				(target as ChatViewHolder).also {
					it.commentItemClickListener.onSortClicked()
					it.updateSortFilter(ChatSortType.TOP)
				}
			}
		}
	}
}
