/*
 * Builds the paywall screen's view binding from a fragment's already inflated view. invoke takes
 * the fragment's root view and looks up each listed child id in turn through requireChild.
 * requireChild throws a NullPointerException that carries the resource name of the first id it
 * cannot find. Once every id is found, invoke casts the root to FrameLayout and passes it to the
 * generated PurchaseHFragmentBinding.bind. The ids are checked in the order written, so only the
 * first missing one is reported.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.weldalio.android.R
import com.weldalio.android.core.customview.WrapContentHeightViewPager
import com.weldalio.android.databinding.PurchaseHFragmentBinding
import com.google.android.material.card.MaterialCardView
import kotlin.jvm.internal.Lambda

/**
 * Extends the Kotlin Lambda base with the given arity and implements Function1, so an instance can
 * be passed wherever a Fragment-to-binding function is expected, as the viewBinder of
 * PurchaseHFragment's delegate does.
 */
class FragmentBindingFactory(arity: Int) : Lambda<PurchaseHFragmentBinding>(arity), Function1<Fragment, PurchaseHFragmentBinding> {
    /**
     * requireView throws IllegalStateException when the fragment has no view yet or any more, so
     * this may only run while the fragment's view exists.
     */
    override fun invoke(fragment: Fragment): PurchaseHFragmentBinding {
        val view = fragment.requireView()

        // Finds a view the layout must contain; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A lookup whose result is not kept still acts as a presence check. If, say,
        // animation_container is missing, the NullPointerException names that id and bind is never
        // reached.
        requireChild<FrameLayout>(R.id.animation_container)
        val btnContinue = requireChild<Button>(R.id.btnContinue)
        requireChild<ImageView>(R.id.center_image)
        val crossPrice = requireChild<TextView>(R.id.crossPrice)
        val cvCenter = requireChild<MaterialCardView>(R.id.cvCenter)
        val cvLeft = requireChild<MaterialCardView>(R.id.cvLeft)
        val cvRight = requireChild<MaterialCardView>(R.id.cvRight)
        val dataContainer = requireChild<ConstraintLayout>(R.id.dataContainer)
        val discountCenter = requireChild<FrameLayout>(R.id.discountCenter)
        val discountCenterText = requireChild<TextView>(R.id.discountCenterText)
        requireChild<FrameLayout>(R.id.discountRight)
        val duration1Center = requireChild<TextView>(R.id.duration1Center)
        val durationCenter = requireChild<TextView>(R.id.durationCenter)
        val durationLeft = requireChild<TextView>(R.id.durationLeft)
        val durationRight = requireChild<TextView>(R.id.durationRight)
        val durationYearCenter = requireChild<TextView>(R.id.durationYearCenter)
        val helper = requireChild<View>(R.id.helper)
        val ivClose = requireChild<ImageView>(R.id.ivClose)
        val ivDiscount = requireChild<ImageView>(R.id.ivDiscount)
        requireChild<TextView>(R.id.join_millio)
        val leftMediumImage = requireChild<ImageView>(R.id.left_medium_image)
        val leftSmallImage = requireChild<ImageView>(R.id.left_small_image)
        requireChild<LinearLayoutCompat>(R.id.llPrivacy)
        val monthCenter = requireChild<TextView>(R.id.monthCenter)
        val monthLeft = requireChild<TextView>(R.id.monthLeft)
        val monthRight = requireChild<TextView>(R.id.monthRight)
        val periodCenter = requireChild<TextView>(R.id.periodCenter)
        val periodLeft = requireChild<TextView>(R.id.periodLeft)
        val periodRight = requireChild<TextView>(R.id.periodRight)
        val pricePerMonthCenter = requireChild<TextView>(R.id.pricePerMonthCenter)
        val pricePerMonthLeft = requireChild<TextView>(R.id.pricePerMonthLeft)
        val pricePerMonthRight = requireChild<TextView>(R.id.pricePerMonthRight)
        val purchaseRightDescr = requireChild<TextView>(R.id.purchaseRightDescr)
        val purchaseScroll = requireChild<ScrollView>(R.id.purchaseScroll)
        val restorePurchase = requireChild<TextView>(R.id.restorePurchase)
        val rightMediumImage = requireChild<ImageView>(R.id.right_medium_image)
        val rightSmallImage = requireChild<ImageView>(R.id.right_small_image)
        val tvBtnText = requireChild<TextView>(R.id.tvBtnText)
        requireChild<AppCompatTextView>(R.id.tvCancelAnytime)
        val tvDiscountRight = requireChild<TextView>(R.id.tvDiscountRight)
        val tvDogTrainerFirst = requireChild<TextView>(R.id.tvDogTrainerFirst)
        val tvDogTrainerSecond = requireChild<TextView>(R.id.tvDogTrainerSecond)
        val tvPrivacyPolicy = requireChild<AppCompatTextView>(R.id.tvPrivacyPolicy)
        val tvProgress = requireChild<TextView>(R.id.tvProgress)
        val viewpager = requireChild<WrapContentHeightViewPager>(R.id.viewpager)
        // The layout's root must be a FrameLayout; any other root class fails here with
        // ClassCastException before binding starts.
        val rootView = view as FrameLayout
        // The generated binding looks each view up again, by the same ids.
        return PurchaseHFragmentBinding.bind(rootView)
    }
}
