/*
 * Turns a flat list of ContentItem rows into the Today feed's RecyclerView cards. getItemViewType
 * reads each row's content type ordinal, and for text rows the text type ordinal, and maps it to
 * one of the integer view type constants. onCreateViewHolder inflates the matching layout and
 * wraps its views in a binding and holder. onBindViewHolder then casts the row to the content
 * class that view type implies and fills the views and click listeners. The adapter's listener
 * fields are handed to holders and click wrappers, some of which receive the adapter itself, and
 * the problem-card default colour is written at creation and read at bind.
 */
package app.adapter

import com.weldalio.android.models.domain.ContentType
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.behavior.ItemCallback
import com.weldalio.android.R
import com.weldalio.android.models.domain.BehaviourCoachingContentItem
import com.weldalio.android.models.domain.ChatWithVetContentItem
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseContentItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FirstSessionContentItem
import com.weldalio.android.models.domain.HealthCareTipsContentItem
import com.weldalio.android.models.domain.ImageContentItem
import com.weldalio.android.models.domain.ImageType
import com.weldalio.android.models.domain.LessonContentItem
import com.weldalio.android.models.domain.MyProgramContentItem
import com.weldalio.android.models.domain.ProblemLinkContentItem
import com.weldalio.android.models.domain.ProductContentItem
import com.weldalio.android.models.domain.QuizContentItem
import com.weldalio.android.models.domain.SettingContentItem
import com.weldalio.android.models.domain.SpecialProgramsContentItem
import com.weldalio.android.models.domain.TextContentItem
import com.weldalio.android.models.domain.WorkoutContentItem
import com.weldalio.android.presentation.view.adapter.viewholders.ImageViewHolder
import com.weldalio.android.presentation.view.custom.DailyWorkoutListView
import app.analytics.UserPreferences
import app.challenges.ChallengeActionHandler
import app.challenges.ChallengeCallback
import app.challenges.ChallengeClickListener
import app.challenges.ChallengeLevelAdapter2
import app.challenges.ViewActionFunction
import app.knowledge.ItemClickHandler
import app.knowledge.StateChangeHandler
import app.listeners.DailyToggleAction
import app.listeners.ProfileDismissAction
import app.listeners.ProfileNavigationAction
import app.listeners.ProfileSettingsAction
import app.listeners.ViewModelHolder
import app.listeners.ViewStateUpdater
import app.paywall.DispatchingClickListener
import app.paywall2.ContentActionHandler
import app.paywall2.ExploreActionHandler
import app.paywall2.FragmentActionHandler
import app.paywall2.FragmentClickHandler
import app.purchase.ExpensiveOfferLinkHandler
import app.trainer.ReorderCallback
import app.ui.BadgeItemView
import app.ui.holders.AvatarClickListener
import app.ui.holders.AvatarViewHolder
import app.ui.holders.BannerViewHolder
import app.ui.holders.BannerViewHolder2
import app.ui.holders.BasicViewHolder
import app.ui.holders.BehaviourCoachingItemClickListener
import app.ui.holders.ChallengeViewHolder2
import app.ui.holders.CourseBindingViewHolder
import app.ui.holders.CourseItemViewHolder2
import app.ui.holders.CourseListViewHolder
import app.ui.holders.EmptyViewHolder2
import app.ui.holders.HeaderViewHolder
import app.ui.holders.HeaderViewHolder2
import app.ui.holders.HealthCareTipsClickListener
import app.ui.holders.HtmlTextViewHolder
import app.ui.holders.ItemViewHolder2
import app.ui.holders.LessonClickListener2
import app.ui.holders.LessonTitlesHolder
import app.ui.holders.MenuItemHolder
import app.ui.holders.PlainViewHolder2
import app.ui.holders.PlaytimeLessonClickListener
import app.ui.holders.ProblemViewHolder
import app.ui.holders.ProductContentHolder
import app.ui.holders.ProgressViewHolder2
import app.ui.holders.QuizItemClickListener
import app.ui.holders.SessionCompleteClickListener
import app.ui.holders.SettingItemHolder
import app.ui.holders.SettingViewHolder
import app.ui.holders.SimpleBindingHolder
import app.ui.holders.SimpleViewHolder2
import app.ui.holders.SingleBindingHolder
import app.ui.holders.SpacerViewHolder2
import app.ui.holders.SpecialProgramsCardClickListener
import app.ui.holders.SpecialProgramsItemClickListener
import app.ui.holders.TitleViewHolder
import app.ui.holders.ToggleClickListener
import app.ui.holders.TrainingClickListener
import app.ui.holders.WorkoutAltClickListener
import app.ui.holders.WorkoutCardClickListener
import app.ui.holders.WorkoutItemClickListener
import app.ui.holders.WorkoutItemTapListener
import app.ui.holders.WelcomeCardTapListener
import app.ui.holders.GiftButtonClickListener
import app.binding.BlankBinding
import app.binding.BlankScreenBinding
import com.weldalio.android.databinding.CardBinding
import com.weldalio.android.databinding.ItemBannerBinding
import app.binding.CardButtonBinding
import app.binding.CardContainerBinding3
import app.binding.ConstraintButtonBinding
import app.binding.ConstraintTextBinding2
import app.binding.EmptyBinding3
import app.binding.GiftBinding
import app.binding.ImageTextRowBinding
import app.binding.InviteFriendReferralItemBinding
import app.binding.LessonCourseItemBinding
import com.weldalio.android.databinding.LessonTitlesBinding
import app.binding.BannerItemBinding
import app.binding.ButtonTextBinding2
import app.binding.ListSectionItemBinding
import app.binding.PictureTypeItemBinding
import app.binding.SingleCardBinding
import app.binding.TitleTypeItemBinding
import app.binding.TitleYellowTypeItemBinding
import app.binding.TextTypeItemBinding
import app.binding.TwoCardTextBinding2
import app.binding.TwoTextBinding
import app.binding.TwoTextBinding4
import app.binding.WorkoutDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import binding.ViewFinder

/**
 * Adapter for the Today feed. Each row's view type comes from its ContentItem. Each click listener
 * in the constructor is handed to the holders or click wrappers of one card type. The list lives
 * in `items`; updateItemsForViewportAdapter replaces it and redraws the list.
 */
class TodayAdapter(
    val preferenceManager: UserPreferences,
    val onCourseClickListener: ChallengeActionHandler,
    val avatarClickListener: ProfileNavigationAction,
    val onSettingClickListener: StateChangeHandler,
    val onProblemClickListener: DispatchingCallback,
    val dogBehaviorClickListener: ItemCallback,
    val bannerClickListener: ProfileSettingsAction,
    val onPostcardClickListener: DailyToggleAction,
    val onUnlockClickListener: ProfileDismissAction,
    val onThanksClickListener: ViewStateUpdater,
    val askDogTrainerClickListener: ReorderCallback,
    val welcomeCardClickedListener: FragmentActionHandler,
    val workoutCardClickedListener: FragmentClickHandler,
    val onChallengeClickListener: ContentActionHandler,
    val specialProgramsCardClickedListener: ExploreActionHandler,
    val behaviourCoachingContentItemListener: ChallengeCallback,
    val onQuizClickListener: ViewActionFunction,
    val firstDayClickListener: ViewModelHolder,
    val chatWithVetContentItemListener: ExpensiveOfferLinkHandler,
    val healthCareTipsContentItemListener: ItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder. It is public and
     * mutable, but updateItemsForViewportAdapter is the path here that changes it and notifies
     * RecyclerView in the same step, keeping positions and row data in agreement.
     */
    val items = ArrayList<ContentItem>()

    /** Background colour the problem-link card layout inflates with. */
    private var problemCardDefaultColor: ColorStateList? = null

    /**
     * Row count is just the list size, so an empty feed shows no rows at all, not even the avatar
     * header.
     */
    override fun getItemCount() = items.size

    /** Replaces the rows with the new feed and redraws the whole list. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun updateItemsForViewportAdapter(newItems: List<ContentItem>) {
        // Clearing before adding means the new list fully replaces the old one, with duplicates
        // kept exactly as given. Passing the adapter's own items list here would empty it before
        // the copy and leave the feed blank.
        items.clear()
        items.addAll(newItems)
        // A full refresh rebinds every visible row. That rebind is what resets per-row state such
        // as badge lists, visibility toggles and card colours, since no item-level diff is
        // computed.
        notifyDataSetChanged()
    }

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. Id 0, the avatar header, has no named constant. The ids only need to be
     * distinct and to agree across the three methods; gaps such as 5, 9, 19 and 26 have no
     * constant.
     */
    val viewTypeTextPlain = 1
    val viewTypeTextSecondary = 2
    val viewTypeTextTertiary = 3
    val viewTypeCourse = 4
    val viewTypeProblemLink = 6
    val viewTypeDogBehavior = 7
    val viewTypeSettingHeader = 8
    val viewTypeCheckPostcard = 10
    val viewTypeGiftCard = 11
    val viewTypeSettingItem = 12
    val viewTypeQuote = 13
    val viewTypeAnswer = 14
    val viewTypeButtons = 15
    val viewTypeSubtitle = 16
    val viewTypeImage = 17
    val viewTypeAskDogTrainer = 18
    val viewTypeWelcomeCard = 20
    val viewTypeWorkout = 21
    val viewTypeFirstSession = 22
    val viewTypeMyProgram = 23
    val viewTypeSpecialPrograms = 24
    val viewTypeBehaviourCoaching = 25
    val viewTypeQuiz = 27
    val viewTypeChatWithVet = 28
    val viewTypeHealthCareTips = 29

    /**
     * Two-stage lookup: the content type ordinal is shifted down by one when it lies past
     * QUESTION, then matched against fixed numbers. Worked example: if QUESTION sits at ordinal q,
     * the entry at q+1 becomes q while QUESTION itself stays q, so those two share one branch. A
     * shifted value with no branch, such as 1, 4 to 8, 10 to 13, 21 or 26, returns 0 and is shown
     * as the avatar header.
     */
    override fun getItemViewType(position: Int): Int {
        // A position past the list throws IndexOutOfBoundsException. RecyclerView only asks for
        // valid positions while items changes through updateItemsForViewportAdapter, which
        // notifies it.
        val item = items[position]
        // Item and text types are matched by their enum ordinal.
        // These ordinals count no QUESTION entry, which ContentType holds before
        // POSTCARD, so the entries after it are counted one lower.
        return when (item.type.ordinal.let { if (it > ContentType.QUESTION.ordinal) it - 1 else it }) {
            0 -> {
                // The unchecked cast assumes every row whose shifted ordinal is 0 is a
                // TextContentItem. Any other class here throws ClassCastException before a view
                // type is returned.
                val i = item as TextContentItem
                // Text type ordinals 0, 1, 6, 7 and 8 pick their own layouts. Every other ordinal,
                // for example 2 to 5 or anything above 8, falls to the tertiary text row.
                when (i.textType.ordinal) {
                    0 -> viewTypeTextPlain
                    1 -> viewTypeTextSecondary
                    6 -> viewTypeQuote
                    7 -> viewTypeAnswer
                    8 -> viewTypeSubtitle
                    else -> viewTypeTextTertiary
                }
            }
            2 -> viewTypeImage
            3 -> viewTypeButtons
            9 -> viewTypeCourse
            14 -> viewTypeProblemLink
            15 -> viewTypeSettingHeader
            16 -> viewTypeDogBehavior
            17 -> viewTypeCheckPostcard
            18 -> viewTypeSettingItem
            19 -> viewTypeGiftCard
            20 -> viewTypeAskDogTrainer
            22 -> viewTypeWelcomeCard
            23 -> viewTypeWorkout
            24 -> viewTypeFirstSession
            25 -> viewTypeMyProgram
            27 -> viewTypeSpecialPrograms
            28 -> viewTypeBehaviourCoaching
            29 -> viewTypeQuiz
            30 -> viewTypeChatWithVet
            31 -> viewTypeHealthCareTips
            else -> 0
        }
    }

    /**
     * Dispatches on holder.itemViewType, the value the holder was created for, so each holder cast
     * matches what onCreateViewHolder built. Each branch then casts items[position] to the content
     * class its view type implies; a mismatched row throws ClassCastException. Listeners are set
     * again on every bind, so a recycled holder always acts on the row it now shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // One drawable serves as the done mark for every completed lesson in the first-session
        // card.
        val checkIcon: Int = R.drawable.ic_check
        val viewType = holder.itemViewType
        when {
            viewType == 0 -> {
                val avatarHolder = holder as AvatarViewHolder
                // The photo URL comes from the adapter's preferences while the title uses the
                // holder's copy. Both are the same object, because onCreateViewHolder passes
                // preferenceManager into AvatarViewHolder.
                val photoUrl: String? = preferenceManager.avatarUrl()
                val textView = avatarHolder.binding.text
                val avatarImageView = avatarHolder.binding.image
                // The title switches between the vet-care label and the today label on each bind,
                // so a changed setting shows after the next refresh.
                textView.text = if (avatarHolder.preferenceManager.isVetCareEnabled()) {
                    avatarHolder.itemView.context.getString(R.string.vet_care)
                } else {
                    avatarHolder.itemView.context.getString(R.string.today)
                }
                // The click wrapper gets the holder, which onCreateViewHolder built with
                // avatarClickListener.
                avatarImageView.setOnClickListener(AvatarClickListener(avatarHolder))
                // Glide is called only with a non-null URL and crops the photo to a circle. A null
                // URL shows the bundled empty-profile drawable instead, which also replaces any
                // photo a recycled holder still showed.
                if (photoUrl != null) {
                    Glide.with(avatarHolder.itemView.context)
                        .load(photoUrl)
                        .circleCrop()
                        .into(avatarImageView)
                } else {
                    avatarImageView.setImageResource(R.drawable.ill_profile_empty)
                }
            }
            viewType == viewTypeTextPlain -> {
                val titleHolder = holder as TitleViewHolder
                val textItem = items[position] as TextContentItem
                // Plain, secondary, subtitle, quote and tertiary text rows read only the item's
                // text. Only answer rows also read the subtitle.
                titleHolder.setTitle(textItem.text)
            }
            viewType == viewTypeTextSecondary -> {
                val menuHolder = holder as MenuItemHolder
                val textItem = items[position] as TextContentItem
                val text = textItem.text
                menuHolder.binding.secondText.text = text
            }
            viewType == viewTypeSubtitle -> {
                val headerHolder = holder as HeaderViewHolder
                val textItem = items[position] as TextContentItem
                val txt = textItem.text
                headerHolder.setTitle(txt)
            }
            viewType == viewTypeTextTertiary -> {
                val htmlHolder = holder as HtmlTextViewHolder
                val textItem = items[position] as TextContentItem
                val text = textItem.text
                // Hands the raw text to the holder, which owns how it is rendered.
                htmlHolder.bindText(text)
            }
            viewType == viewTypeCourse -> {
                val courseHolder = holder as CourseItemViewHolder2
                val courseItem = items[position] as CourseContentItem
                val item = courseItem.courseItem
                // The holder draws the course item itself; this adapter only adds the click.
                courseHolder.bind(item)
                // The lambda captures this bind's course item, so a recycled holder reports the
                // course it currently shows.
                courseHolder.itemView.setOnClickListener { onCourseClickListener(item) }
            }
            viewType == viewTypeImage -> {
                val imageHolder = holder as ImageViewHolder
                val imageItem = items[position] as ImageContentItem
                // The path is the folder and file name joined by one slash, e.g. folder "a" and
                // name "b.png" give "a/b.png". The flag passed with it is true only for images of
                // web type.
                val url = imageItem.folder + "/" + imageItem.imageName
                imageHolder.bind(url, imageItem.imageType == ImageType.WEB)
            }
            viewType == viewTypeProblemLink -> {
                val problemHolder = holder as ProblemViewHolder
                val problemItem = items[position] as ProblemLinkContentItem
                val ctx = problemHolder.itemView.context
                val binding = problemHolder.binding
                val title = problemItem.title
                binding.titleText.text = title
                // The violet branch is chosen by comparing the title with the localized FAQ
                // string. It depends on both being exactly the same text in the current locale.
                val isNewPuppy = title == ctx.getString(R.string.new_puppy_faq)
                if (isNewPuppy) {
                    // The violet background is set only on this branch. Other items get the
                    // layout's default colour back.
                    binding.firstCard.setCardBackgroundColor(ctx.getColor(R.color.violet))
                } else {
                    // The field is set in onCreateViewHolder before any problem card can be bound.
                    // If it were still null, the card would keep its current colour, violet
                    // included.
                    problemCardDefaultColor?.let { binding.firstCard.setCardBackgroundColor(it) }
                }
                // The listener is rebuilt on each bind with the current isNewPuppy value, so a
                // recycled holder does not keep a previous row's flag.
                problemHolder.itemView.setOnClickListener(ToggleClickListener(problemHolder, isNewPuppy))
            }
            viewType == viewTypeDogBehavior -> {
                // Static card with no item data: only a click wrapper, built with 0 and the
                // adapter itself, is attached.
                val emptyHolder2 = holder as SpacerViewHolder2
                emptyHolder2.itemView.setOnClickListener(ClickDispatcher(0, this))
            }
            viewType == viewTypeSettingHeader -> {
                val headerHolder2 = holder as HeaderViewHolder2
                // Like the dog behaviour card, this header reads nothing from the row. Its wrapper
                // is built with 1 and the adapter.
                headerHolder2.itemView.setOnClickListener(ChallengeClickListener(1, this))
            }
            viewType == viewTypeCheckPostcard -> {
                val emptyHolder2 = holder as EmptyViewHolder2
                // Also static: the postcard card gets its own wrapper class, built with 0 and the
                // adapter.
                emptyHolder2.itemView.setOnClickListener(PostcardClickDispatcher(0, this))
            }

            viewType == viewTypeGiftCard -> {
                val settingHolder = holder as SettingViewHolder
                val settingItem = items[position] as SettingContentItem
                // Gift card and setting item rows both carry a SettingContentItem and forward the
                // tapped setting to onSettingClickListener. They differ only in holder and layout.
                settingHolder.bind(settingItem.settingItem) { onSettingClickListener(it) }
            }
            viewType == viewTypeSettingItem -> {
                val settingItemHolder = holder as SettingItemHolder
                val settingItem = items[position] as SettingContentItem
                settingItemHolder.bind(settingItem.settingItem) { onSettingClickListener(it) }
            }
            viewType == viewTypeQuote -> {
                val quoteHolder = holder as SingleBindingHolder
                val textItem = items[position] as TextContentItem
                val text = textItem.text
                quoteHolder.binding.textView.text = text
            }
            viewType == viewTypeAnswer -> {
                val answerHolder = holder as SimpleViewHolder2
                val textItem = items[position] as TextContentItem
                val text = textItem.text
                // The non-null assertion makes an answer row without a subtitle throw
                // NullPointerException while binding.
                val subtitle = textItem.subtitle!!
                val binding = answerHolder.binding
                binding.secondText.text = text
                // Builds the reply label, one space and the subtitle. The text appearance span
                // covers only the subtitle, starting at the total length minus the subtitle's
                // length. Worked example: a 5-character label and a 3-character subtitle give a
                // 9-character string and a span from 6 to 9.
                val sb = SpannableStringBuilder()
                sb.append(answerHolder.itemView.context.getString(R.string.today_reply))
                sb.append(' ')
                sb.append(subtitle)
                sb.setSpan(
                    TextAppearanceSpan(answerHolder.itemView.context, R.style.TextAppearance_WeldaLio_Body1),
                    sb.length - subtitle.length,
                    sb.length,
                    34
                )
                binding.firstText.text = sb
            }
            viewType == viewTypeButtons -> {
                val bannerHolder = holder as BannerViewHolder2
                val binding = bannerHolder.binding
                // The button and the text get two different wrapper classes, both built with the
                // adapter: 1 for the button and 0 for the text.
                binding.button.setOnClickListener(DispatchingClickListener(1, this))
                binding.textView.setOnClickListener(BannerClickDispatcher(0, this))
            }
            viewType == viewTypeAskDogTrainer -> {
                val plainHolder2 = holder as PlainViewHolder2
                // Only the click is wired; the card shows whatever text its layout holds.
                plainHolder2.itemView.setOnClickListener(AskDogTrainerClickListener(this))
            }
            viewType == viewTypeWelcomeCard -> {
                val welcomeHolder = holder as CourseBindingViewHolder
                val settingItem = items[position] as SettingContentItem
                val setting = settingItem.settingItem
                val listener = welcomeCardClickedListener
                val binding = welcomeHolder.binding
                // The whole card and the gift button both report the same setting to
                // welcomeCardClickedListener, through two different wrapper classes.
                binding.rootLayout.setOnClickListener(WelcomeCardTapListener(listener, setting))
                binding.button.setOnClickListener(GiftButtonClickListener(listener, setting))
            }
            viewType == viewTypeWorkout -> {
                val workoutHolder = holder as SimpleBindingHolder
                val item = items[position] as WorkoutContentItem
                val binding = workoutHolder.binding
                val listener = workoutCardClickedListener
                val card = item.workoutOnDashboardCardItem
                val workoutType = card.workoutType
                val longestStreak = card.longestStreak
                val currentStreak = card.currentStreak
                // Three display states. No workout type shows only the image. A workout type with
                // both streaks at zero shows only the workout list. Any non-zero streak shows the
                // list plus the streak block. Every branch sets all three views, so a recycled
                // holder never keeps a previous row's state. Example: currentStreak 3 and
                // longestStreak 0 take the last branch and show 3 and 0.
                if (workoutType == null) {
                    binding.workoutList.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                } else {
                    if (currentStreak == 0 && longestStreak == 0) {
                        binding.workoutList.visibility = View.VISIBLE
                        binding.image.visibility = View.GONE
                        binding.contentLayout.visibility = View.GONE
                    } else {
                        binding.workoutList.visibility = View.VISIBLE
                        binding.image.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        // The current streak goes into the title view and the longest into the
                        // description view, both as plain decimal strings.
                        binding.titleView.text = currentStreak.toString()
                        binding.descriptionView.text = longestStreak.toString()
                    }
                }
                // Exactly one of the two buttons is visible: the first when the day's workout is
                // complete, the second otherwise.
                if (card.completeWorkoutDay) {
                    binding.secondButton.visibility = View.GONE
                    binding.firstButton.visibility = View.VISIBLE
                } else {
                    binding.secondButton.visibility = View.VISIBLE
                    binding.firstButton.visibility = View.GONE
                }
                val dailyWorkoutList = binding.workoutList
                // From here to the end of this branch, items names the card's list, not the
                // adapter's row list.
                val items = card.items
                // Clearing first keeps badges from piling up when a recycled holder is bound
                // again.
                dailyWorkoutList.binding.root.removeAllViews()
                for (anyItem in items) {
                    val badge = BadgeItemView(dailyWorkoutList.context)
                    // Only lesson items fill the badge's image and text. Any other item still adds
                    // a badge, just with no image or description.
                    if (anyItem is LessonContentItem) {
                        val l = anyItem.lessonItem
                        badge.setImageResource(l.previewImage)
                        badge.setTextDescription(l.lessonDescription)
                    }
                    badge.isClickable = false
                    badge.isFocusable = false
                    // Each badge gets a wrapper built with 1 and the workout list view itself.
                    badge.setOnClickListener(DispatchClickListener(1, dailyWorkoutList))
                    dailyWorkoutList.binding.root.addView(badge)
                }
                // Four distinct wrappers, one per tappable part, all receive the same listener and
                // the same workout row.
                binding.card.setOnClickListener(WorkoutItemClickListener(listener, item))
                binding.workoutList.setOnClickListener(WorkoutCardClickListener(listener, item))
                binding.secondButton.setOnClickListener(WorkoutAltClickListener(listener, item))
                binding.firstButton.setOnClickListener(WorkoutItemTapListener(listener, item))
            }
            viewType == viewTypeFirstSession -> {
                val titlesHolder = holder as LessonTitlesHolder
                val contentItem = items[position] as FirstSessionContentItem
                val lesson = contentItem.lessonItem
                val listener = firstDayClickListener
                val binding = titlesHolder.binding
                val ctx = binding.root.context
                // A row without a lesson returns early, before any view or listener is touched.
                // The holder keeps whatever a previous bind left in it.
                val li = lesson ?: return
                val learning = li.learningLessonItem
                val training = li.trainingLessonItems
                val playtime = li.playtimeLessonItem
                val dayDesc = li.dayDescription
                // Starts true and turns false on any training lesson that is not completed. An
                // empty training list therefore counts as all complete.
                var allTrainingComplete = true
                for (t in training) {
                    if (t.courseLessonStatus != CourseLessonStatus.COMPLETED) {
                        allTrainingComplete = false
                    }
                }
                val learningCompleted = learning.courseLessonStatus == CourseLessonStatus.COMPLETED
                val playtimeCompleted = playtime.courseLessonStatus == CourseLessonStatus.COMPLETED
                // The day counts as complete only when learning, playtime and every training
                // lesson are completed. Then the three cards, the finish button and the
                // description are hidden, and the complete-day block is shown.
                val allCompleted = learningCompleted && playtimeCompleted && allTrainingComplete
                if (allCompleted) {
                    binding.cardLearning.visibility = View.GONE
                    binding.cardTraining.visibility = View.GONE
                    binding.cardPlaytime.visibility = View.GONE
                    binding.finishButton.visibility = View.GONE
                    binding.tvDayDescription.visibility = View.GONE
                    binding.llCompleteDay.visibility = View.VISIBLE
                    // The description is cleared as well as hidden, so only a later incomplete
                    // bind fills it again.
                    binding.tvDayDescription.text = ""
                } else {
                    binding.cardLearning.visibility = View.VISIBLE
                    binding.cardTraining.visibility = View.VISIBLE
                    binding.cardPlaytime.visibility = View.VISIBLE
                    binding.finishButton.visibility = View.VISIBLE
                    binding.tvDayDescription.visibility = View.VISIBLE
                    binding.llCompleteDay.visibility = View.GONE
                    binding.tvDayDescription.text = dayDesc
                }
                // Decides the training card again after the block above. It shows only when there
                // is at least one training lesson and the day is not complete. Example: an
                // incomplete day with no training lessons hides the card even though the block
                // above made it visible.
                if (!training.isEmpty() && !allCompleted) {
                    binding.cardTraining.visibility = View.VISIBLE
                } else {
                    binding.cardTraining.visibility = View.GONE
                }
                // Each of the three sections follows one pattern. A completed section gets grey
                // title and description colours and the check icon. An open one gets a black
                // title, a violet description and the lesson's preview image from assets. Corners
                // are rounded by the size_14 dimension.
                if (allTrainingComplete) {
                    binding.tvTitleTraining.setTextColor(ctx.getColor(R.color.text_color_67))
                    // The training description is every training title joined by the holder's
                    // helper, coloured by one span across the full text.
                    val combined = LessonTitlesHolder.joinLessonTitles(training)
                    val span = SpannableString(combined)
                    val c = ctx.getColor(R.color.text_color_67)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionTraining.text = span
                    Glide.with(ctx).load(checkIcon)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.ivPictureTraining)
                } else {
                    binding.tvTitleTraining.setTextColor(ctx.getColor(R.color.text_color_black))
                    val combined = LessonTitlesHolder.joinLessonTitles(training)
                    val span = SpannableString(combined)
                    val c = ctx.getColor(R.color.violet)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionTraining.text = span
                    // Only the first training lesson's preview image is shown. With no training
                    // lessons, the image view keeps whatever it already held.
                    if (training.isNotEmpty()) {
                        val img = "file:///android_asset/courses/${training[0].previewImage}.webp"
                        Glide.with(ctx)
                            .load(img)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                            .into(binding.ivPictureTraining)
                    }
                }
                // The learning section uses the same completed/open pattern as training, with a
                // single lesson title instead of a joined list.
                if (learning.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                    binding.tvTitleLearning.setTextColor(ctx.getColor(R.color.text_color_67))
                    val span = SpannableString(learning.lessonTitle)
                    val c = ctx.getColor(R.color.text_color_67)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionLearning.text = span
                    Glide.with(ctx).load(checkIcon)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.ivPictureLearning)
                } else {
                    binding.tvTitleLearning.setTextColor(ctx.getColor(R.color.text_color_black))
                    val span = SpannableString(learning.lessonTitle)
                    val c = ctx.getColor(R.color.violet)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionLearning.text = span
                    val img = "file:///android_asset/courses/${learning.previewImage}.webp"
                    Glide.with(ctx)
                        .load(img)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.ivPictureLearning)
                }
                // The playtime section repeats the learning section's pattern for the playtime
                // lesson.
                if (playtime.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                    binding.tvTitlePlaytime.setTextColor(ctx.getColor(R.color.text_color_67))
                    val span = SpannableString(playtime.lessonTitle)
                    val c = ctx.getColor(R.color.text_color_67)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionPlaytime.text = span
                    Glide.with(ctx).load(checkIcon)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.ivPicturePlaytime)
                } else {
                    binding.tvTitlePlaytime.setTextColor(ctx.getColor(R.color.text_color_black))
                    val span = SpannableString(playtime.lessonTitle)
                    val c = ctx.getColor(R.color.violet)
                    span.setSpan(ForegroundColorSpan(c), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvDescriptionPlaytime.text = span
                    val img = "file:///android_asset/courses/${playtime.previewImage}.webp"
                    Glide.with(ctx)
                        .load(img)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ctx.resources.getDimensionPixelSize(R.dimen.size_14))))
                        .into(binding.ivPicturePlaytime)
                }
                // The training card reports the whole training list. The finish button reports the
                // learning lesson, not a separate finish value.
                binding.cardLearning.setOnClickListener(LessonClickListener2(listener, learning))
                binding.cardTraining.setOnClickListener(TrainingClickListener(listener, training))
                binding.cardPlaytime.setOnClickListener(PlaytimeLessonClickListener(listener, playtime))
                binding.finishButton.setOnClickListener(SessionCompleteClickListener(listener, learning))
            }
            viewType == viewTypeMyProgram -> {
                val challengeHolder = holder as ChallengeViewHolder2
                val progressItem = items[position] as MyProgramContentItem
                val cards = progressItem.list
                val rv = challengeHolder.binding.list
                // A new layout manager and a new nested adapter are set on every bind, so the
                // inner list always shows this row's cards.
                rv.setHasFixedSize(true)
                rv.context
                rv.layoutManager = LinearLayoutManager(rv.context)
                // The click comes from the holder, which onCreateViewHolder built with a lambda
                // forwarding to onChallengeClickListener.
                val click = challengeHolder.onChallengeClickListener
                rv.adapter = ChallengeLevelAdapter2(cards, click)
            }
            viewType == viewTypeSpecialPrograms -> {
                val specialHolder = holder as ProgressViewHolder2
                val specialItem = items[position] as SpecialProgramsContentItem
                val listener = specialProgramsCardClickedListener
                val binding = specialHolder.binding
                // Card and button use two different wrapper classes around the same listener and
                // row.
                binding.card.setOnClickListener(SpecialProgramsCardClickListener(listener, specialItem))
                binding.button.setOnClickListener(SpecialProgramsItemClickListener(listener, specialItem))
            }
            viewType == viewTypeBehaviourCoaching -> {
                val coachingHolder = holder as CourseListViewHolder
                val coachingItem = items[position] as BehaviourCoachingContentItem
                val listener = behaviourCoachingContentItemListener
                coachingHolder.binding.card.setOnClickListener(
                    BehaviourCoachingItemClickListener(listener, coachingItem)
                )
            }
            viewType == viewTypeQuiz -> {
                val quizHolder = holder as ItemViewHolder2
                val quizItem = items[position] as QuizContentItem
                val listener = onQuizClickListener
                quizHolder.binding.rootView.setOnClickListener(QuizItemClickListener(listener, quizItem))
            }
            viewType == viewTypeChatWithVet -> {
                val vetHolder = holder as BasicViewHolder
                val vetItem = items[position] as ChatWithVetContentItem
                val listener = chatWithVetContentItemListener
                // The wrapper receives the listener, this row and the constant 1.
                vetHolder.binding.root.setOnClickListener(ChatVetClickListener(listener, vetItem, 1))
            }
            viewType == viewTypeHealthCareTips -> {
                val tipsHolder = holder as BannerViewHolder
                val tipsItem = items[position] as HealthCareTipsContentItem
                val listener = healthCareTipsContentItemListener
                // Only the card's click is wired; its content comes from the layout.
                tipsHolder.binding.card.setOnClickListener(HealthCareTipsClickListener(listener, tipsItem))
            }
            else -> {
                val productHolder = holder as ProductContentHolder
                val productItem = items[position] as ProductContentItem
                productHolder.bind(productItem)
            }
        }
    }

    /**
     * Inflates one layout per view type. The direct inflate calls pass attachToRoot false, so
     * RecyclerView attaches the row itself. Many branches find each child by id with ViewFinder
     * and throw NullPointerException naming the missing resource, so a layout without a required
     * id fails at creation, not at bind. Some found views never reach the binding, but finding
     * them still makes their presence required.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType == 0 -> {
                // The header binding keeps the root, the avatar image and the title text. The
                // holder also gets the preferences and the avatar listener that onBindViewHolder
                // relies on.
                val v = inflater.inflate(R.layout.today_header_item, parent, false)
                val ivAvatarView = ViewFinder.find(R.id.ivAvatar, v) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.ivAvatar)))
                val tvTitleView = ViewFinder.find(R.id.tvTitle, v) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(R.id.tvTitle)))
                val binding_ = ImageTextRowBinding(
                    v as ConstraintLayout,
                    ivAvatarView,
                    tvTitleView
                )
                AvatarViewHolder(preferenceManager, binding_, avatarClickListener)
            }
            viewType == viewTypeTextPlain -> {
                // These binding classes do their own inflation against the parent.
                val binding_ = TitleTypeItemBinding.inflate(inflater, parent)
                TitleViewHolder(binding_, false)
            }
            viewType == viewTypeTextTertiary -> {
                val binding_ = TextTypeItemBinding.inflate(inflater, parent)
                HtmlTextViewHolder(binding_, false)
            }
            viewType == viewTypeCourse -> {
                val binding_ = LessonCourseItemBinding.inflate(inflater, parent)
                CourseItemViewHolder2(binding_)
            }
            viewType == viewTypeImage -> {
                val binding_ = PictureTypeItemBinding.inflate(inflater, parent)
                ImageViewHolder(binding_, false)
            }
            viewType == viewTypeProblemLink -> {
                val view = inflater.inflate(R.layout.go_problem_faq_item, parent, false)
                val firstCard = view as CardView
                // Copies this layout's own background colour into the adapter-wide field before
                // any bind can recolour the card. Each creation overwrites it with the default of
                // the same layout. onBindViewHolder reads it to undo the violet background on
                // recycled cards.
                problemCardDefaultColor = firstCard.cardBackgroundColor
                val tvFaqView = ViewFinder.find(R.id.tvFaq, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvFaq)))
                // The card fills two binding slots, so the root and firstCard are the same view.
                val binding_ = TwoCardTextBinding2(
                    firstCard,
                    firstCard,
                    tvFaqView
                )
                // The holder receives onProblemClickListener.
                ProblemViewHolder(binding_, onProblemClickListener)
            }
            viewType == viewTypeTextSecondary -> {
                val rootView = inflater.inflate(R.layout.subtitle2_type_item, parent, false)
                val tv = rootView ?: throw NullPointerException("rootView")
                // The layout's root is itself the TextView, so it serves as both root and text in
                // the binding.
                val textView = tv as TextView
                val binding_ = TwoTextBinding4(textView, textView)
                MenuItemHolder(binding_)
            }
            viewType == viewTypeSubtitle -> {
                val binding_ = TitleYellowTypeItemBinding.inflate(inflater, parent)
                HeaderViewHolder(binding_)
            }
            viewType == viewTypeDogBehavior -> {
                val rootView = inflater.inflate(R.layout.today_dog_behavior_item, parent, false)
                val cv = rootView ?: throw NullPointerException("rootView")
                val binding_ = BlankScreenBinding()
                // The holder takes only the root CardView; the blank binding object is not passed
                // to it.
                SpacerViewHolder2(cv as CardView)
            }
            viewType == viewTypeSettingHeader -> {
                val binding_ = BannerItemBinding.inflate(inflater, parent)
                HeaderViewHolder2(binding_)
            }
            viewType == viewTypeCheckPostcard -> {
                val rv = inflater.inflate(R.layout.check_postcard_item, parent, false)
                val cv = rv ?: throw NullPointerException("rootView")
                val binding_ = EmptyBinding3()
                EmptyViewHolder2(cv as CardView)
            }
            viewType == viewTypeGiftCard -> {
                val view = inflater.inflate(R.layout.gift_card_item, parent, false)
                // Binds onto the view inflated just above instead of letting the binding class
                // inflate.
                val binding_ = GiftBinding.bind(view)
                SettingViewHolder(binding_)
            }
            viewType == viewTypeSettingItem -> {
                val binding_ = InviteFriendReferralItemBinding.inflate(inflater, parent)
                SettingItemHolder(binding_)
            }
            viewType == viewTypeQuote -> {
                val view = inflater.inflate(R.layout.quote_item, parent, false)
                val quoteView = ViewFinder.find(R.id.quote, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.quote)))
                val tvQuoteView = ViewFinder.find(R.id.tvQuote, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvQuote)))
                // The quote image is found only to require it; the binding keeps the root and the
                // quote text.
                val binding_ = ConstraintTextBinding2(
                    view as ConstraintLayout,
                    tvQuoteView
                )
                SingleBindingHolder(binding_)
            }
            viewType == viewTypeAnswer -> {
                val view = inflater.inflate(R.layout.answer_item, parent, false)
                val avatarView = ViewFinder.find(R.id.avatar, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.avatar)))
                val tvReplyView = ViewFinder.find(R.id.tvReply, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvReply)))
                val tvTextView = ViewFinder.find(R.id.tvText, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvText)))
                // The reply and body text views go to the binding, and the avatar is required by
                // lookup only.
                val binding_ = TwoTextBinding(
                    view as ConstraintLayout,
                    tvReplyView,
                    tvTextView
                )
                SimpleViewHolder2(binding_)
            }
            viewType == viewTypeButtons -> {
                val view = inflater.inflate(R.layout.buttons_item, parent, false)
                val btnUnlockView = ViewFinder.find(R.id.btnUnlock, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnUnlock)))
                val tvNoThanksView = ViewFinder.find(R.id.tvNoThanks, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvNoThanks)))
                // The binding gets the unlock button and the no-thanks text, the two views
                // onBindViewHolder wires with click wrappers.
                val binding_ = ButtonTextBinding2(
                    view as ConstraintLayout,
                    btnUnlockView,
                    tvNoThanksView
                )
                BannerViewHolder2(binding_)
            }
            viewType == viewTypeAskDogTrainer -> {
                val rootView = inflater.inflate(R.layout.today_go_ask_dog_trainer, parent, false)
                val tvAskDogTrainer = ViewFinder.find(R.id.tvAskDogTrainer, rootView) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.tvAskDogTrainer)))
                val binding_ = BlankBinding()
                // tvAskDogTrainer is found only to require it; the holder takes the root card.
                PlainViewHolder2(rootView as CardView)
            }
            viewType == viewTypeWelcomeCard -> {
                val view = inflater.inflate(R.layout.welcome_card_item, parent, false)
                val btnGiftView = ViewFinder.find(R.id.btnGift, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnGift)))
                val ivGiftCardView = ViewFinder.find(R.id.ivGiftCard, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivGiftCard)))
                val tvGiftTitleView = ViewFinder.find(R.id.tvGiftTitle, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvGiftTitle)))
                // Only the root and the gift button reach the binding; the gift card and gift
                // title are required by lookup only.
                val binding_ = ConstraintButtonBinding(
                    view as ConstraintLayout,
                    btnGiftView
                )
                CourseBindingViewHolder(binding_)
            }
            viewType == viewTypeWorkout -> {
                val view = inflater.inflate(R.layout.item_workout, parent, false)
                val btnCompleteView = ViewFinder.find(R.id.btnComplete, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnComplete)))
                val btnStartView = ViewFinder.find(R.id.btnStart, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnStart)))
                val guidelineView = ViewFinder.find(R.id.guideline, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline)))
                val guideline2View = ViewFinder.find(R.id.guideline2, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline2)))
                val guideline3View = ViewFinder.find(R.id.guideline3, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline3)))
                val imagePathTitleView = ViewFinder.find(R.id.imagePathTitle, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imagePathTitle)))
                val ivCardView = ViewFinder.find(R.id.ivCard, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivCard)))
                val llStreakContainerView = ViewFinder.find(R.id.llStreakContainer, view) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llStreakContainer)))
                val tvCurrentView = ViewFinder.find(R.id.tvCurrent, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCurrent)))
                val tvCurrentDescriptionView = ViewFinder.find(R.id.tvCurrentDescription, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCurrentDescription)))
                val tvDescriptionView = ViewFinder.find(R.id.tvDescription, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDescription)))
                val tvLongestView = ViewFinder.find(R.id.tvLongest, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvLongest)))
                val tvLongestDescriptionView = ViewFinder.find(R.id.tvLongestDescription, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvLongestDescription)))
                val tvStreakView = ViewFinder.find(R.id.tvStreak, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvStreak)))
                val tvTitleView = ViewFinder.find(R.id.tvTitle, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle)))
                val workoutListView = ViewFinder.find(R.id.workoutList, view) as DailyWorkoutListView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.workoutList)))
                // The binding gets the root and eight of the sixteen views found above. The three
                // guidelines and the remaining texts are required by lookup only.
                val binding_ = WorkoutDetailBinding(
                    view as ConstraintLayout,
                    btnCompleteView,
                    btnStartView,
                    imagePathTitleView,
                    ivCardView,
                    llStreakContainerView,
                    tvCurrentView,
                    tvLongestView,
                    workoutListView
                )
                SimpleBindingHolder(binding_)
            }
            viewType == viewTypeFirstSession -> {
                val view = inflater.inflate(R.layout.first_session_card_item, parent, false)
                val finishButtonView = ViewFinder.find(R.id.btnFinish, view) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnFinish)))
                val cardLearningView = ViewFinder.find(R.id.cardLearning, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cardLearning)))
                val cardPlaytimeView = ViewFinder.find(R.id.cardPlaytime, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cardPlaytime)))
                val cardTrainingView = ViewFinder.find(R.id.cardTraining, view) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cardTraining)))
                val guidelineLearningView = ViewFinder.find(R.id.guidelineLearning, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guidelineLearning)))
                val guidelinePlaytimeView = ViewFinder.find(R.id.guidelinePlaytime, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guidelinePlaytime)))
                val guidelineTrainingView = ViewFinder.find(R.id.guidelineTraining, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guidelineTraining)))
                val ivArrowLearningView = ViewFinder.find(R.id.ivArrowLearning, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivArrowLearning)))
                val ivArrowPlaytimeView = ViewFinder.find(R.id.ivArrowPlaytime, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivArrowPlaytime)))
                val ivArrowTrainingView = ViewFinder.find(R.id.ivArrowTraining, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivArrowTraining)))
                val ivPictureLearningView = ViewFinder.find(R.id.ivPictureLearning, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPictureLearning)))
                val ivPicturePlaytimeView = ViewFinder.find(R.id.ivPicturePlaytime, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPicturePlaytime)))
                val ivPictureTrainingView = ViewFinder.find(R.id.ivPictureTraining, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPictureTraining)))
                val llCompleteDayView = ViewFinder.find(R.id.llCompleteDay, view) as LinearLayoutCompat?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llCompleteDay)))
                val tvDayDescriptionView = ViewFinder.find(R.id.tvDayDescription, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDayDescription)))
                val tvDescriptionLearningView = ViewFinder.find(R.id.tvDescriptionLearning, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDescriptionLearning)))
                val tvDescriptionPlaytimeView = ViewFinder.find(R.id.tvDescriptionPlaytime, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDescriptionPlaytime)))
                val tvDescriptionTrainingView = ViewFinder.find(R.id.tvDescriptionTraining, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDescriptionTraining)))
                val tvTitleLearningView = ViewFinder.find(R.id.tvTitleLearning, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleLearning)))
                val tvTitlePlaytimeView = ViewFinder.find(R.id.tvTitlePlaytime, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitlePlaytime)))
                val tvTitleTrainingView = ViewFinder.find(R.id.tvTitleTraining, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitleTraining)))
                // The binding keeps every view found above except the three guidelines and the
                // three arrows, which are required by lookup only. The root must be a
                // LinearLayoutCompat, or the cast throws.
                val binding_ = LessonTitlesBinding(
                    view as LinearLayoutCompat,
                    finishButtonView,
                    cardLearningView,
                    cardPlaytimeView,
                    cardTrainingView,
                    ivPictureLearningView,
                    ivPicturePlaytimeView,
                    ivPictureTrainingView,
                    llCompleteDayView,
                    tvDayDescriptionView,
                    tvDescriptionLearningView,
                    tvDescriptionPlaytimeView,
                    tvDescriptionTrainingView,
                    tvTitleLearningView,
                    tvTitlePlaytimeView,
                    tvTitleTrainingView
                )
                LessonTitlesHolder(binding_)
            }
            viewType == viewTypeMyProgram -> {
                val binding_ = ListSectionItemBinding.inflate(inflater, parent)
                // This lambda becomes the holder's click, which onBindViewHolder hands to each
                // nested ChallengeLevelAdapter2.
                ChallengeViewHolder2(binding_) { onChallengeClickListener(it) }
            }
            viewType == viewTypeSpecialPrograms -> {
                val view = inflater.inflate(R.layout.special_programs_card_item, parent, false)
                val btnExploreView = ViewFinder.find(R.id.btnExplore, view) as AppCompatButton?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btnExplore)))
                val guideline3View = ViewFinder.find(R.id.guideline3, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guideline3)))
                val guidlineView = ViewFinder.find(R.id.guidline, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guidline)))
                val guidline2View = ViewFinder.find(R.id.guidline2, view) as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.guidline2)))
                // The root is the card itself. It goes to the binding together with the explore
                // button, while pictures, texts and guidelines are required by lookup only.
                val firstCard = view as CardView
                val ivPicture1View = ViewFinder.find(R.id.ivPicture1, view) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPicture1)))
                val ivPicture2View = ViewFinder.find(R.id.ivPicture2, view) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPicture2)))
                val ivPicture3View = ViewFinder.find(R.id.ivPicture3, view) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivPicture3)))
                val tvDescriptionView = ViewFinder.find(R.id.tvDescription, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvDescription)))
                val tvTitleView = ViewFinder.find(R.id.tvTitle, view) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvTitle)))
                val binding_ = CardButtonBinding(
                    firstCard,
                    btnExploreView
                )
                ProgressViewHolder2(binding_)
            }
            viewType == viewTypeBehaviourCoaching -> {
                val rootView = inflater.inflate(R.layout.dog_behaviour_item, parent, false)
                val cv = rootView ?: throw NullPointerException("rootView")
                // The root must be a CardView, or the cast throws ClassCastException.
                val binding_ = CardContainerBinding3(cv as CardView)
                CourseListViewHolder(binding_)
            }
            viewType == viewTypeQuiz -> {
                val rootView = inflater.inflate(R.layout.quiz_dashboard_item, parent, false)
                val cv = rootView ?: throw NullPointerException("rootView")
                val binding_ = SingleCardBinding(cv as CardView)
                ItemViewHolder2(binding_)
            }
            viewType == viewTypeChatWithVet -> {
                val view = inflater.inflate(R.layout.chat_with_vet_item, parent, false)
                val imageViewView = ViewFinder.find(R.id.imageView2, view) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.imageView2)))
                val llVetContentView = ViewFinder.find(R.id.llVetContent, view) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.llVetContent)))
                // Binds onto the inflated view after checking that the image and content container
                // exist.
                val binding_ = CardBinding.bind(view)
                BasicViewHolder(binding_)
            }
            viewType == viewTypeHealthCareTips -> {
                val rootView = inflater.inflate(R.layout.health_care_tips_item, parent, false)
                val cv = rootView ?: throw NullPointerException("rootView")
                val binding_ = ItemBannerBinding.bind(cv)
                BannerViewHolder(binding_)
            }
            else -> {
                // Any view type without a branch above gets the same layout and holder as the
                // setting header.
                val binding_ = BannerItemBinding.inflate(inflater, parent)
                HeaderViewHolder2(binding_)
            }
        }
    }
}
