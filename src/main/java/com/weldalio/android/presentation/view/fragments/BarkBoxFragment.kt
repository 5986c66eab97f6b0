/*
 * A store screen that lists three product cards, each paired with a numbered point, under one of
 * two toolbar looks. The binding delegate looks up the included card and point layouts and binds
 * each with its generated binding, then checks the toolbar and text views. onViewCreated logs the
 * screen and picks the redesigned or older look from isHomeRedesignV2. It then fills the same
 * texts and images in both looks. Only after that does it create the view model, subscribe to its
 * click and dialog events, and attach the click listeners, each built from the fragment.
 */
package com.weldalio.android.presentation.view.fragments

import app.presentation.actions.ClickHandler
import app.presentation.actions.DialogHandler
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.base.ViewModelFactory
import app.binding.MainContentBinding2
import com.weldalio.android.databinding.PointBinding
import com.weldalio.android.databinding.StoreCardBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import androidx.core.content.res.ResourcesCompat
import app.lessondetail.FragmentClickListener
import app.listeners.BarkBoxClickListener2
import app.listeners.BaseScreenFragment
import app.listeners.LiveDataObserverAdapter
import app.referral.BarkBoxClickListener
import app.referral.BarkBoxSecondaryClickListener
import app.viewmodel.BarkBoxViewModel
import binding.ViewFinder

class BarkBoxFragment: BaseScreenFragment(R.layout.barkbox_fragment) {

    /**
     * This is a getter, so each read returns the base class's current popScreenInteractor rather
     * than a value captured at construction.
     */
    val backNavigator get() = popScreenInteractor

    /**
     * The binding is built on the first read of viewBinding after the view exists. id tracks the
     * last ID tried, so the exception below names the first missing view.
     */
    private val viewBinding: MainContentBinding2 by viewBinding({ fragment: androidx.fragment.app.Fragment ->
        // bind the fragment's view, failing on the first missing view
        val root = fragment.requireView()
        var id = R.id.itemBarkBoxCard1
        val itemBarkBoxCard1 = ViewFinder.findChild<View>(id, root)
        if (itemBarkBoxCard1 != null) {
            // The generated bind checks the card's own children and throws its own
            // NullPointerException naming the missing inner view, before this lookup moves on to
            // the next card.
            val cardOne = StoreCardBinding.bind(itemBarkBoxCard1)
            id = R.id.itemBarkBoxCard2
            val itemBarkBoxCard2 = ViewFinder.findChild<View>(id, root)
            if (itemBarkBoxCard2 != null) {
                val cardTwo = StoreCardBinding.bind(itemBarkBoxCard2)
                id = R.id.itemBarkBoxCard3
                val itemBarkBoxCard3 = ViewFinder.findChild<View>(id, root)
                if (itemBarkBoxCard3 != null) {
                    val cardThree = StoreCardBinding.bind(itemBarkBoxCard3)
                    id = R.id.itemBarkBoxText1
                    val itemBarkBoxText1 = ViewFinder.findChild<View>(id, root)
                    if (itemBarkBoxText1 != null) {
                        val optionOne = PointBinding.bind(itemBarkBoxText1)
                        id = R.id.itemBarkBoxText2
                        val itemBarkBoxText2 = ViewFinder.findChild<View>(id, root)
                        if (itemBarkBoxText2 != null) {
                            val optionTwo = PointBinding.bind(itemBarkBoxText2)
                            id = R.id.itemBarkBoxText3
                            val itemBarkBoxText3 = ViewFinder.findChild<View>(id, root)
                            if (itemBarkBoxText3 != null) {
                                val optionThree = PointBinding.bind(itemBarkBoxText3)
                                id = R.id.ivBack
                                val ivBack = ViewFinder.findChild(id, root) as ImageView?
                                if (ivBack != null) {
                                    id = R.id.ivCloseV2
                                    val ivCloseV2 = ViewFinder.findChild(id, root) as FrameLayout?
                                    if (ivCloseV2 != null) {
                                        id = R.id.nestedScroll
                                        // nestedScroll, tvTitle and vToolbar are only checked for
                                        // presence and are never passed to the binding.
                                        if (ViewFinder.findChild(id, root) as NestedScrollView? != null) {
                                            id = R.id.newToolbarCentered
                                            val newToolbarCentered = ViewFinder.findChild(id, root) as LinearLayout?
                                            if (newToolbarCentered != null) {
                                                id = R.id.title
                                                val title = ViewFinder.findChild(id, root) as TextView?
                                                if (title != null) {
                                                    id = R.id.tvTitle
                                                    if (ViewFinder.findChild(id, root) as TextView? != null) {
                                                        id = R.id.vToolbar
                                                        if (ViewFinder.findChild(id, root) as ConstraintLayout? != null) {
                                                            id = R.id.vTvDescription
                                                            val vTvDescription = ViewFinder.findChild(id, root) as TextView?
                                                            if (vTvDescription != null) {
                                                                // The cast requires the fragment's root view to be a
                                                                // LinearLayout; any other root throws
                                                                // ClassCastException here.
                                                                return@viewBinding MainContentBinding2(
                                                                    root as LinearLayout,
                                                                    cardOne,
                                                                    cardTwo,
                                                                    cardThree,
                                                                    optionOne,
                                                                    optionTwo,
                                                                    optionThree,
                                                                    ivBack,
                                                                    ivCloseV2,
                                                                    newToolbarCentered,
                                                                    title,
                                                                    vTvDescription
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    })

    /**
     * viewModel is set in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BarkBoxViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This event is sent on every onViewCreated, with store set to barkbox.
        analytics.trackEvent("screen_products", mapOf("store" to "barkbox"))

        // The flag is read once per view creation. When it is true, linearLayout is shown and
        // textView and imageView are hidden; when it is false, the reverse holds.
        val isRedesignV2 = isHomeRedesignV2()
        viewBinding.textView.isVisible = !isRedesignV2
        viewBinding.imageView.isVisible = !isRedesignV2
        viewBinding.linearLayout.isVisible = isRedesignV2

        if (isRedesignV2) {
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.sf_pro_text_regular)
            val color = requireContext().getColor(R.color.primary_black)
            // In the redesign, the secondary title and all six point and description texts get the
            // same font, the primary black colour and a 17 sp size. The older look keeps the
            // styling from the layout.
            listOf(
                viewBinding.textViewSecondary,
                viewBinding.optionOne.pointText,
                viewBinding.optionOne.descriptionText,
                viewBinding.optionTwo.pointText,
                viewBinding.optionTwo.descriptionText,
                viewBinding.optionThree.pointText,
                viewBinding.optionThree.descriptionText
            ).forEach { text ->
                text.typeface = typeface
                text.setTextColor(color)
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
            // Only the redesign swaps to the new cards. In the older look, the old and new card
            // views keep whatever visibility the layout gives them.
            viewBinding.cardOne.oldCard.isVisible = false
            viewBinding.cardTwo.oldCard.isVisible = false
            viewBinding.cardThree.oldCard.isVisible = false
            viewBinding.cardOne.newCard.isVisible = true
            viewBinding.cardTwo.newCard.isVisible = true
            viewBinding.cardThree.newCard.isVisible = true
        }

        // Texts and images are filled in both looks and after the styling block, so the style
        // branch never changes the content. Each card puts the same title on storeText and
        // storeTextSecondary and the same drawable on arrowImage and pictureView.
        viewBinding.optionOne.pointText.text = getString(R.string.number_1)
        viewBinding.optionOne.descriptionText.text = getString(R.string.barkbox_subtitle_1)
        viewBinding.cardOne.storeText.text = getString(R.string.barkbox)
        viewBinding.cardOne.storeTextSecondary.text = getString(R.string.barkbox)
        viewBinding.cardOne.arrowImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_2_v2))
        viewBinding.cardOne.pictureView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_2_v2))

        viewBinding.optionTwo.pointText.text = getString(R.string.number_2)
        viewBinding.optionTwo.descriptionText.text = getString(R.string.barkbox_subtitle_2)
        viewBinding.cardTwo.storeText.text = getString(R.string.bark_super_chewer)
        viewBinding.cardTwo.storeTextSecondary.text = getString(R.string.bark_super_chewer)
        viewBinding.cardTwo.arrowImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_3_v2))
        viewBinding.cardTwo.pictureView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_3_v2))

        viewBinding.optionThree.pointText.text = getString(R.string.number_3)
        viewBinding.optionThree.descriptionText.text = getString(R.string.barkbox_subtitle_3)
        viewBinding.cardThree.storeText.text = getString(R.string.bark_dental_kit)
        viewBinding.cardThree.storeTextSecondary.text = getString(R.string.bark_dental_kit)
        // The drawables do not follow card order: card one uses ic_bark_box_2_v2, card two
        // ic_bark_box_3_v2 and card three ic_bark_box_1_v2.
        viewBinding.cardThree.arrowImage.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_1_v2))
        viewBinding.cardThree.pictureView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_bark_box_1_v2))

        // The provider returns the instance already stored in this fragment's viewModelStore if
        // there is one. The factory lambda therefore runs only when none exists, and the view
        // model outlives recreated views.
        val viewModelFactory = ViewModelFactory { BarkBoxViewModel() }
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(BarkBoxViewModel::class.java)
        // subscribe
        viewModel.clickEvents.observe(viewLifecycleOwner, LiveDataObserverAdapter(ClickHandler(this, 3)))
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed.
        // Adding them again in the next onViewCreated therefore does not stack duplicates.
        viewModel.dialogEvents.observe(viewLifecycleOwner, LiveDataObserverAdapter(DialogHandler(this, 2)))

        // Each card's rootLayout gets a different listener class, built from the fragment. The
        // numbers are passed unchanged to those constructors.
        viewBinding.cardOne.rootLayout.setOnClickListener(BarkBoxClickListener(this, 1))
        viewBinding.cardTwo.rootLayout.setOnClickListener(BarkBoxSecondaryClickListener(this, 1))
        viewBinding.cardThree.rootLayout.setOnClickListener(FragmentClickListener(this, 1))
        // imageView and frameLayout each get their own BarkBoxClickListener2 instance built from
        // the fragment, so taps on either control go to the same listener type.
        viewBinding.imageView.setOnClickListener(BarkBoxClickListener2(this))
        viewBinding.frameLayout.setOnClickListener(BarkBoxClickListener2(this))
    }



}
