/*
 * Renders a settings list whose rows take one of eight layouts, from a gift card to a certificate
 * card. getItemViewType turns the ordinal of each item's type into a view type code, and
 * onCreateViewHolder builds the holder for that code. onBindViewHolder asks getItemViewType again
 * and casts the holder to the matching class, so all three must stay in step. Tapping a row calls
 * onSettingClickListener with its item. The certificate row also shows certificateName and wires
 * its share and save buttons through listeners given the holder.
 */
package app.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.weldalio.android.R
import com.weldalio.android.models.domain.SettingItem

import app.helpers.AppUtils
import app.listener.LessonNavigationListener
import app.ui.holders.DividerViewHolder
import app.ui.holders.EmptyViewHolder4
import app.ui.holders.ListenerViewHolder
import app.ui.holders.OwnerFinishClickListener
import app.ui.holders.PlainViewHolder4
import app.ui.holders.SettingItemHolder
import app.ui.holders.SettingItemViewHolder
import app.ui.holders.SettingViewHolder
import app.ui.holders.VersionedCardViewHolder
import app.ui.holders.ZeroArgClickListener

import com.weldalio.android.databinding.CertificateItemBinding
import app.binding.GiftBinding
import app.binding.InviteFriendReferralItemBinding
import app.binding.SettingItemBinding
import com.weldalio.android.databinding.ToggleListItemBinding

/**
 * certificateName is a var read only when the certificate row binds, so a new name appears only
 * after that row is bound again; useSwitch only reaches the toggle and default holders.
 */
class SettingsAdapter(
    val useSwitch: Boolean,
    val list: List<SettingItem>,
    var certificateName: String?,
    val listener: LessonNavigationListener,
    val onSettingClickListener: (SettingItem) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder matches these codes as number literals, and 0, the gift card code, has no
     * field, so any change here must also change those literals.
     */
    val instagramViewType = 1
    val reviewViewType = 2
    val toggleViewType = 3
    val defaultViewType = 4
    val certificateViewType = 5
    val tiktokViewType = 6
    val sectionViewType = 7

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The mapping relies on the declaration order of the type's constants: ordinal 12 gives 5, the
     * certificate layout, and any ordinal not listed, such as 0 or 9, gives 4, the default toggle
     * card.
     */
    override fun getItemViewType(position: Int): Int {
        // View type chosen by the ordinal of the item's setting type; 0 is the gift card
        return when (list[position].type.ordinal) {
            2 -> instagramViewType
            5 -> reviewViewType
            6 -> 0
            7 -> toggleViewType
            12 -> certificateViewType
            13 -> tiktokViewType
            14 -> sectionViewType
            else -> defaultViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The code is computed again from the list rather than read from the holder, so it matches
        // the created holder only while the entry at this position keeps its type.
        when (getItemViewType(position)) {
            0 -> {
                // SettingViewHolder binds the gift card itself and receives the callback.
                val giftHolder = holder as SettingViewHolder
                giftHolder.bind(list[position], onSettingClickListener)
            }

            instagramViewType -> {
                val instaHolder = holder as PlainViewHolder4
                val item = list[position]
                // Each click lambda captures the item bound now, so a recycled row reports its
                // current item.
                instaHolder.itemView.setOnClickListener {
                    onSettingClickListener.invoke(item)
                }
            }

            reviewViewType -> {
                val reviewHolder = holder as DividerViewHolder
                val item = list[position]
                reviewHolder.itemView.setOnClickListener {
                    onSettingClickListener.invoke(item)
                }
            }

            tiktokViewType -> {
                val tiktokHolder = holder as EmptyViewHolder4
                val item = list[position]
                tiktokHolder.itemView.setOnClickListener {
                    onSettingClickListener.invoke(item)
                }
            }

            certificateViewType -> {
                val certHandler = holder as ListenerViewHolder
                // TextUtils.isEmpty is true for both a null and an empty name, and in that case
                // tvName keeps whatever text it already shows.
                val certName = certificateName
                certHandler.apply {
                    val context = this.itemView.context
                    binding.tvSave.text =
                        AppUtils.underlineText(context.getString(R.string.certificate_save_to_device))
                    if (!TextUtils.isEmpty(certName)) {
                        binding.tvName.text = certName
                    }
                    // Share and save taps go to listeners built around this holder, which was
                    // created with the adapter's listener.
                    binding.btnShare.setOnClickListener(ZeroArgClickListener(this))
                    binding.tvSave.setOnClickListener(OwnerFinishClickListener(this))
                    // The certificate itself opens as its row's setting.
                    itemView.setOnClickListener { onSettingClickListener.invoke(list[position]) }
                }
            }

            toggleViewType, defaultViewType -> {
                val toggleHolder = holder as VersionedCardViewHolder
                val item = list[position]
                val payload = VersionedCardViewHolder.DEFAULT_FLAGS
                toggleHolder.apply {
                    val binding = binding
                    // isChecked on the holder picks the card: on shows cardNew and hides cardOld,
                    // and off does the reverse. Both cards get the title, so either one shows it.
                    val isOn = isChecked
                    if (isOn) {
                        binding.cardOld.visibility = View.GONE
                        binding.cardNew.visibility = View.VISIBLE
                    } else {
                        binding.cardNew.visibility = View.GONE
                        binding.cardOld.visibility = View.VISIBLE
                    }
                    // The row is made visible and additionalSources is hidden on every bind, so
                    // state left on a recycled view does not carry over.
                    itemView.visibility = View.VISIBLE
                    binding.text.text = item.title
                    binding.textNew.text = item.title
                    binding.additionalSources.visibility = View.GONE
                }
                toggleHolder.itemView.setOnClickListener {
                    onSettingClickListener.invoke(item)
                }
            }

            sectionViewType -> {
                val itemHolder = holder as SettingItemHolder
                // This holder takes the callback as a lambda and binds the item itself.
                itemHolder.bind(list[position]) { onSettingClickListener(it) }
            }

            else -> {
                val itemHolder = holder as SettingItemViewHolder
                val item = list[position]
                itemHolder.bind(item)
                itemHolder.itemView.setOnClickListener {
                    onSettingClickListener.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val binding =
                    GiftBinding.bind(layoutInflater.inflate(R.layout.gift_card_item, parent, false))
                SettingViewHolder(binding)
            }

            2 -> {
                val view = layoutInflater.inflate(R.layout.leave_review_item, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be a CardView, or this cast throws; the same holds for
                // the other two join layouts.
                DividerViewHolder(view as CardView)
            }

            1 -> {
                val view = layoutInflater.inflate(R.layout.join_instagram_item, parent, false)
                    ?: throw NullPointerException("rootView")
                PlainViewHolder4(view as CardView)
            }

            5 -> {
                val view = layoutInflater.inflate(R.layout.certificate_item, parent, false)
                // missingId tracks the lookup in progress, so the exception names the first absent
                // child in the order btnShare, card, ivCertificate, tvName, tvSave; if only tvName
                // is absent, the message names tvName.
                var missingId = R.id.btnShare
                val btnShare = ViewBindings.findChildViewById<Button>(view, R.id.btnShare)
                if (btnShare != null) {
                    missingId = R.id.card
                    if (ViewBindings.findChildViewById<CardView>(view, R.id.card) != null) {
                        missingId = R.id.ivCertificate
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivCertificate) != null) {
                            missingId = R.id.tvName
                            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tvName)
                            if (tvName != null) {
                                missingId = R.id.tvSave
                                val tvSave = ViewBindings.findChildViewById<TextView>(view, R.id.tvSave)
                                if (tvSave != null) {
                                    val binding =
                                        CertificateItemBinding.bind(view)
                                    // The certificate holder gets the adapter's
                                    // LessonNavigationListener along with the binding.
                                    return ListenerViewHolder(binding, this.listener)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            6 -> {
                val view = layoutInflater.inflate(R.layout.join_tikton_item, parent, false)
                    ?: throw NullPointerException("rootView")
                EmptyViewHolder4(view as CardView)
            }

            3, 4 -> {
                val binding =
                    ToggleListItemBinding.inflate(layoutInflater, parent, false)
                // Toggle and default rows share one layout and holder, and useSwitch is handed to
                // that holder.
                VersionedCardViewHolder(binding, this.useSwitch)
            }

            7 -> {
                val binding =
                    InviteFriendReferralItemBinding.inflate(layoutInflater, parent)
                SettingItemHolder(binding)
            }

            else -> {
                val binding = SettingItemBinding.inflate(layoutInflater, parent)
                SettingItemViewHolder(binding)
            }
        }
    }

    /** The setting tap callback, as ChallengeContentClickListener's kind 0 reads it. */
    @JvmField
    val onSettingClick: (SettingItem) -> Any? = onSettingClickListener
}
