/*
 * Binds the profile header in one of two layouts, chosen by clickerMode. Both avatars and both
 * clicker buttons forward to the same two callbacks. The avatar is loaded into both image views,
 * and the clicker buttons are shown only when the app language is in a fixed list.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ClickerCardBinding
import com.bumptech.glide.Glide
import com.weldalio.android.R

class ProfileViewHolder(
    val binding: ClickerCardBinding,
    onAvatarClickListener: () -> Unit,
    onClickerClickListener: () -> Unit,
    clickerMode: Boolean,
) : RecyclerView.ViewHolder(binding.rootView) {
    val onAvatarClick = onAvatarClickListener
    val onClickerClick = onClickerClickListener
    val clickerMode = clickerMode

    fun bindAvatar(
        avatarUrl: String?,
    ) {
        // Toggle header visibility by clicker mode
        if (clickerMode) {
            binding.llHeaderA.visibility = View.GONE
            binding.llHeaderB.visibility = View.VISIBLE
        } else {
            binding.llHeaderB.visibility = View.GONE
            binding.llHeaderA.visibility = View.VISIBLE
        }
        // avatarAView and avatarAImage are the same ivAvatarA view, once as a click target and
        // once as the Glide target.
        val avatarAView = binding.ivAvatarA
        val avatarAImage = binding.ivAvatarA
        val avatarBImage = binding.ivAvatarB
        val clickerAView = binding.clickerA
        val clickerBView = binding.clickerB

        // The listeners are set again on each bind and replace any set before, so each view holds
        // exactly one listener of each kind.
        avatarAView.setOnClickListener { onAvatarClick() }
        avatarBImage.setOnClickListener { onAvatarClick() }
        clickerAView.setOnClickListener { onClickerClick() }
        clickerBView.setOnClickListener { onClickerClick() }

        if (avatarUrl != null) {
            // With DiskCacheStrategy.ALL and skipMemoryCache(true), Glide keeps the image in its
            // disk cache but not in its memory cache. Each bind reloads from disk or from the
            // network.
            val transform = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL
            Glide
                .with(itemView.context)
                .load(avatarUrl)
                .diskCacheStrategy(transform)
                .skipMemoryCache(true)
                .centerCrop()
                .into(avatarAImage)
            Glide
                .with(itemView.context)
                .load(avatarUrl)
                .diskCacheStrategy(transform)
                .skipMemoryCache(true)
                .centerCrop()
                .into(avatarBImage)
        } else {
            // A null URL shows the empty-profile drawable in both avatars, which also clears any
            // image left from an earlier bind.
            avatarAImage.setImageResource(R.drawable.ill_profile_empty)
            avatarBImage.setImageResource(R.drawable.ill_profile_empty)
        }

        // Hide the clicker buttons for languages outside this list
        val language = itemView.context.getString(R.string.language)
        // The value of the "language" string resource is checked against the list. A value of "pt"
        // hides both clickers and returns, while "de" shows them.
        if (language !in listOf("de", "en", "es", "fr", "it", "ru", "tr", "uk")) {
            clickerAView.visibility = View.GONE
            clickerBView.visibility = View.GONE
            return
        }
        // The clickers are made visible explicitly because an earlier bind may have hidden them.
        clickerAView.visibility = View.VISIBLE
        clickerBView.visibility = View.VISIBLE
    }
}
