package app.ui.holders

import android.view.View

/** The home list header's avatar hands its click to the holder's avatar listener. */
class AvatarClickListener(private val holder: AvatarViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.avatarClickListener()
    }
}
