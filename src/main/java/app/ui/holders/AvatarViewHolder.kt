/*
 * Holds one avatar row's binding along with the user preferences and a no-argument click callback
 * for the code that binds it.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding
import app.analytics.UserPreferences

class AvatarViewHolder(
    val preferenceManager: UserPreferences,
    val binding: ImageTextRowBinding,
    val avatarClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

}
