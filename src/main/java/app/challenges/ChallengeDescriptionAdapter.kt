/*
 * Turns a mixed list of challenge and program description items into the rows of one RecyclerView
 * screen. getItemViewType reads each item's descriptionType ordinal and maps it to one of ten view
 * types. onCreateViewHolder then inflates a matching binding and holder for that type and hands it
 * the callbacks it needs. onBindViewHolder casts the holder and the item back and fills the views.
 * The constructor callbacks are the only route from these rows back to the caller: header buttons,
 * reminder taps and toggles, nested list item clicks, and the footer's done and dashboard buttons.
 * The public items list is the state shared with the caller, who fills it.
 */
package app.challenges

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.weldalio.android.R
import com.weldalio.android.models.domain.AboutChallengeDescriptionItem
import com.weldalio.android.models.domain.AboutProgramDescriptionItem
import com.weldalio.android.models.domain.ArticlesDescriptionItem
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import com.weldalio.android.models.domain.ExerciseForPremiumDescriptionItem
import com.weldalio.android.models.domain.FooterButtonsDescriptionItem
import com.weldalio.android.models.domain.HeaderChallengeDescriptionItem
import com.weldalio.android.models.domain.LightHeaderChallengeDescriptionItem
import com.weldalio.android.models.domain.ReminderDescriptionItem
import com.weldalio.android.models.domain.WhatUsersSaysChallengeDescriptionItem

import app.analytics.ResourceProvider
import com.weldalio.android.databinding.ChallengeDescriptionArticlesItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionCommentsItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionFooterItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionHeaderItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionPointsItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionReminderItemBinding
import com.weldalio.android.databinding.ChallengeDescriptionTextItemBinding
import app.binding.RecyclerContainerBinding
import app.binding.TitleYellowTypeItemBinding
import app.ui.holders.BindingViewHolder2
import app.ui.holders.ChallengeCardHolder
import app.ui.holders.ChallengeItemViewHolder
import app.ui.holders.ChallengeStartViewHolder
import app.ui.holders.CourseItemHolder
import app.ui.holders.EmptyViewHolder5
import app.ui.holders.HeaderViewHolder
import app.ui.holders.ListItemViewHolder
import app.ui.holders.ProgramButtonsViewHolder
import app.ui.holders.ReminderViewHolder
import app.ui.holders.WeDoneViewHolder

/**
 * Each constructor callback is stored here and passed into the holders built in
 * onCreateViewHolder. onBindViewHolder later reads it back from the holder rather than from the
 * adapter, and both point to the same instance. resourceManager is used only by the footer row, to
 * read the language string.
 */
class ChallengeDescriptionAdapter(
    val onButtonClickListener: RestoreScrollStateAction,
    val onBackClickListener: ResetScrollAction,
    val onItemClicked: ChallengeItemClickHandler,
    val onReminderClicked: ReminderItemClickHandler,
    val reminderStatusChanged: ReminderSaveHandler,
    val onChangeDashboardStatusClicked: DashboardToggleHandler,
    val onWeDidClicked: ProgramDashboardRefreshAction,
    val resourceManager: ResourceProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every element must be a ChallengeDescriptionItem, because getItemViewType casts to it and
     * any other type throws ClassCastException. Nothing in this adapter calls a notify method, so
     * code that changes this list must notify the adapter itself.
     */
    val items = arrayListOf<Any>()

    /**
     * The row count equals the list size; no extra header or footer rows are added.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The number from getItemViewType picks both the layout and the holder. Types 0 and 6 inflate
     * the same header binding but use different holders, and types 1 and 4 do the same with the
     * text binding. Each pair therefore shares a layout but is bound from a different item class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ChallengeStartViewHolder(
                ChallengeDescriptionHeaderItemBinding.inflate(inflater, parent, false),
                onButtonClickListener,
                onBackClickListener
            )
            1 -> CourseItemHolder(ChallengeDescriptionTextItemBinding.inflate(inflater, parent, false))
            2 -> EmptyViewHolder5(ChallengeDescriptionPointsItemBinding.inflate(inflater, parent, false))
            3 -> ListItemViewHolder(ChallengeDescriptionCommentsItemBinding.inflate(inflater, parent, false))
            4 -> BindingViewHolder2(ChallengeDescriptionTextItemBinding.inflate(inflater, parent, false))
            5 -> ReminderViewHolder(
                ChallengeDescriptionReminderItemBinding.inflate(inflater, parent, false),
                onReminderClicked,
                reminderStatusChanged
            )
            6 -> ProgramButtonsViewHolder(
                ChallengeDescriptionHeaderItemBinding.inflate(inflater, parent, false),
                onButtonClickListener,
                onBackClickListener
            )
            // Types 7 and 8 receive onItemClicked so that the nested adapters created at bind time
            // can forward item clicks to it.
            7 -> ChallengeCardHolder(ChallengeDescriptionArticlesItemBinding.inflate(inflater, parent, false), onItemClicked)
            8 -> ChallengeItemViewHolder(RecyclerContainerBinding.inflate(inflater, parent, false), onItemClicked)
            9 -> WeDoneViewHolder(
                ChallengeDescriptionFooterItemBinding.inflate(inflater, parent, false),
                onWeDidClicked,
                onChangeDashboardStatusClicked,
                resourceManager
            )
            else -> HeaderViewHolder(TitleYellowTypeItemBinding.inflate(inflater, parent))
        }
    }

    /**
     * Binding works by view type, not by item class. The holder is cast with as, which matches
     * because it was created for the same type. The item is cast with as?, so an item of an
     * unexpected class skips binding and leaves whatever a recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val challengeStartViewHolder = holder as ChallengeStartViewHolder
                (items.get(position) as? HeaderChallengeDescriptionItem)?.apply {
                    with(challengeStartViewHolder.binding) {
                        val context = root.context
                        tvSubTitle.text = title
                        // step is shown through toString, so whatever its type it ends up as plain
                        // text in the calendar field.
                        tvCalendar.text = step.toString()
                        // These listeners are set on every bind. They only call the holder's
                        // callbacks and capture no item data.
                        ivBack.setOnClickListener {
                            challengeStartViewHolder.onBackClickListener.invoke()
                        }
                        btnComplete.setOnClickListener {
                            challengeStartViewHolder
                                .onButtonClickListener.invoke()
                        }
                        // The label goes into a builder with one bold span from index 0 to its
                        // full length, so the whole text renders bold. For a 15-character label
                        // the span runs from 0 to 15.
                        btnComplete.text =
                            SpannableStringBuilder().apply {
                                append(context.getString(R.string.btn_start_challenge))
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        // arrowColor must be a colour string that Color.parseColor accepts, such
                        // as "#FFFFFF". Anything else throws IllegalArgumentException during bind.
                        ivBack.setColorFilter(Color.parseColor(arrowColor))
                        // Glide loads imagePath into the header image asynchronously, scoped to
                        // the view's context.
                        Glide.with(context).load(imagePath).into(image)
                    }
                }
            }
            1 -> {
                val courseItemHolder = holder as CourseItemHolder
                (items.get(position) as? AboutChallengeDescriptionItem)?.apply {
                    with(courseItemHolder.binding) {
                        tvText.text = description
                    }
                }
            }
            // This row shows four fixed points taken from string resources. The item at the
            // position is never read, so every type 2 row looks the same.
            2 -> {
                val emptyViewHolder5 = holder as EmptyViewHolder5
                with(emptyViewHolder5.binding) {
                    with(root.context) {
                        wi1.challengeText.text = getString(R.string.point_1)
                        wi1.nameText.text = getString(R.string.point_1_name)
                        wi1.statusText.text =
                            getString(R.string.point_1_description)
                        wi2.challengeText.text =
                            getString(R.string.point_2)
                        wi2.nameText.text = getString(R.string.point_2_name)
                        wi2.statusText.text =
                            getString(R.string.point_2_description)
                        wi3.challengeText.text =
                            getString(R.string.point_3)
                        wi3.nameText.text = getString(R.string.point_3_name)
                        wi3.statusText.text =
                            getString(R.string.point_3_description)
                        wi4.challengeText.text =
                            getString(R.string.point_4)
                        wi4.nameText.text = getString(R.string.point_4_name)
                        wi4.statusText.text =
                            getString(R.string.point_4_description)
                    }
                }

            }
            3 -> {
                val listItemViewHolder = holder as ListItemViewHolder
                (items.get(position) as? WhatUsersSaysChallengeDescriptionItem)?.apply {
                    with(listItemViewHolder.binding) {
                        // A new horizontal LinearLayoutManager and a new CommentsAdapter are
                        // created on every bind. The inner comment list is therefore rebuilt from
                        // averageRating and commentsMap each time the row is bound.
                        with(rvComments) {
                            setHasFixedSize(true)
                            layoutManager = LinearLayoutManager(
                                root.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            adapter = CommentsAdapter(
                                averageRating,
                                commentsMap
                            )
                        }
                    }
                }

            }
            4 -> {
                val bindingViewHolder2 = holder as BindingViewHolder2
                (items.get(position) as? AboutProgramDescriptionItem)?.apply {
                    with(bindingViewHolder2.binding) {
                        tvText.text = description
                    }
                }
            }
            5 -> {
                val reminderViewHolder = holder as ReminderViewHolder
                (items.get(position) as? ReminderDescriptionItem)?.apply {

                    with(reminderViewHolder.binding) {
                        val context = root.context
                        // The root click hands the whole reminder item to onReminderClicked;
                        // this@apply refers to the item, not the binding.
                        root.setOnClickListener {
                            reminderViewHolder.onReminderClicked.invoke(this@apply)
                        }
                        tvTitle.text = title
                        tvDescription.text = description
                        // A null turnOn shows cardReminder and hides cardSwitcher; true or false
                        // does the opposite.
                        if (turnOn == null) {
                            cardReminder.visibility = View.VISIBLE
                            cardSwitcher.visibility = View.GONE
                        } else {
                            cardReminder.visibility = View.GONE
                            cardSwitcher.visibility = View.VISIBLE
                        }
                        // startTimeInString and endTimeInString fill the two placeholders of
                        // reminder_from_to, in that order.
                        tvInterval.text = context.getString(
                            R.string.reminder_from_to,
                            startTimeInString,
                            endTimeInString
                        )
                        // The first interval uses the singular form, the other two the plural one
                        val quantity = when (interval.ordinal) {
                            0 -> 1
                            // An interval ordinal above 2 throws NoWhenBranchMatchedException, so
                            // any new interval value needs a branch here.
                            1, 2 -> 2
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The quantity picks the plural form, and the interval's label and an
                        // empty string are passed as format arguments. For example, ordinal 1 uses
                        // the quantity-2 form with that interval's label.
                        tvTimeDescription.text = context.resources.getQuantityString(
                            R.plurals.reminder_repeat_description,
                            quantity, context.getString(interval.labelResId), ""
                        )
                        // The old listener is removed before isChecked is set. Setting the value
                        // for this item, or for a recycled holder's new item, therefore cannot
                        // fire reminderStatusChanged. A null turnOn shows the switch as checked.
                        switcher.setOnCheckedChangeListener(null)
                        switcher.isChecked = turnOn ?: true
                        // Only changes made after binding reach this listener, which passes the
                        // item and the new checked state.
                        switcher.setOnCheckedChangeListener { _, isChecked ->
                            reminderViewHolder.reminderStatusChanged.invoke(this@apply, isChecked)
                        }
                    }
                }

            }
            6 -> {
                val programButtonsViewHolder = holder as ProgramButtonsViewHolder
                (items.get(position) as? LightHeaderChallengeDescriptionItem)?.apply {
                    with(programButtonsViewHolder.binding) {
                        val context = root.context
                        tvSubTitle.text = title
                        ivBack.setOnClickListener {
                            programButtonsViewHolder.onBackClickListener.invoke()
                        }
                        btnComplete.setOnClickListener {
                            programButtonsViewHolder
                                .onButtonClickListener.invoke()
                        }
                        // When isBold is true, the button is hidden and its text cleared.
                        // Otherwise it shows the make-my-program label, bolded over its whole
                        // length as in the type 0 header.
                        if (isBold) {
                            btnComplete.visibility = View.GONE
                            btnComplete.text = ""
                        } else {
                            btnComplete.visibility = View.VISIBLE
                            btnComplete.text =
                                SpannableStringBuilder().apply {
                                    append(context.getString(R.string.btn_make_my_program))
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                        }
                        // arrowColor must again be a colour string Color.parseColor accepts, or
                        // the bind throws IllegalArgumentException.
                        ivBack.setColorFilter(Color.parseColor(arrowColor))
                        Glide.with(context).load(imagePath).into(image)

                    }
                }
            }
            7 -> {
                val challengeCardHolder = holder as ChallengeCardHolder
                (items.get(position) as? ArticlesDescriptionItem)?.apply {
                    with(challengeCardHolder.binding) {
                        // A new ArticleProgramAdapter is set on every bind, built from the item's
                        // articles and the holder's click handler.
                        articleList.apply {
                            adapter = ArticleProgramAdapter(articles, challengeCardHolder.onItemClicked)
                            setHasFixedSize(true)
                        }
                    }
                }
            }
            8 -> {
                val holder = holder as ChallengeItemViewHolder
                (items.get(position) as? ExerciseForPremiumDescriptionItem)?.apply {
                    with(holder.binding) {
                        // Like the article row, this sets a new ChallengeProgramsAdapter on every
                        // bind, built from the item's programs and the holder's click handler.
                        list.apply {
                            adapter = ChallengeProgramsAdapter(programs, holder.onItemClicked)
                            setHasFixedSize(true)
                        }
                    }
                }
            }
            9 -> {
                val holder = holder as WeDoneViewHolder
                (items.get(position) as? FooterButtonsDescriptionItem)?.apply {
                    // primaryButtonVisible decides whether the done button is VISIBLE or
                    // INVISIBLE. INVISIBLE still takes up its space in the layout, unlike GONE.
                    val isAddToDashboard = primaryButtonVisible
                    with(holder.binding) {
                        // The language resource decides the footer layout. For any value other
                        // than "en", both dashboard buttons are always GONE and only the done
                        // button follows primaryButtonVisible.
                        if (holder.resourceManager.getString(R.string.language) != "en") {
                            when {
                                isAddToDashboard -> {
                                    btnWeDidIt.visibility = View.VISIBLE
                                    btnAddToDashboard.visibility = View.GONE
                                    btnRemoveFromDashboard.visibility = View.GONE
                                }
                                !isAddToDashboard -> {
                                    btnWeDidIt.visibility = View.INVISIBLE
                                    btnAddToDashboard.visibility = View.GONE
                                    btnRemoveFromDashboard.visibility = View.GONE
                                }
                            }
                        } else {
                            // With "en", the root padding is cleared. When the primary button
                            // shows, holder.showState receives secondaryButtonVisible; when it
                            // does not, both dashboard buttons are hidden and showState is not
                            // called.
                            root.setPadding(0, 0, 0, 0)
                            when {
                                isAddToDashboard -> {
                                    btnWeDidIt.visibility = View.VISIBLE
                                    holder.showState(secondaryButtonVisible)
                                }
                                !isAddToDashboard -> {
                                    btnWeDidIt.visibility = View.INVISIBLE
                                    btnAddToDashboard.visibility = View.GONE
                                    btnRemoveFromDashboard.visibility = View.GONE
                                }
                            }
                        }
                        // Both dashboard buttons call the same toggle callback, with the state
                        // that the button asks for.
                        btnRemoveFromDashboard.setOnClickListener {
                            holder.changeStateClicked.invoke(false)
                        }
                        btnAddToDashboard.setOnClickListener {
                            holder.changeStateClicked.invoke(true)
                        }
                        // Listeners are attached whatever the visibility set above. A GONE or
                        // INVISIBLE button keeps its listener but receives no taps.
                        btnWeDidIt.setOnClickListener {
                            holder.onWeDoneClicked.invoke()
                        }
                    }


                }
            }
        }

    }

    /**
     * For example, an item whose descriptionType ordinal is 1 gets view type 6. It is inflated as
     * ProgramButtonsViewHolder and bound from a LightHeaderChallengeDescriptionItem. An ordinal
     * above 9 throws NoWhenBranchMatchedException.
     */
    override fun getItemViewType(position: Int): Int {
        // Maps the position of the item's description type to the view type built in onCreateViewHolder
        return when ((items[position] as ChallengeDescriptionItem).descriptionType.ordinal) {
            0 -> 0
            1 -> 6
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 5
            6 -> 8
            7 -> 4
            8 -> 7
            9 -> 9
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
