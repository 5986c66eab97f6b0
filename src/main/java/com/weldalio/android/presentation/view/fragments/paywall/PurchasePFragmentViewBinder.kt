/*
 * Builds PurchasePFragmentBinding by hand from a fragment's existing view, looking up each child
 * by ID and failing at once if one is missing. It implements the function type (Fragment) ->
 * PurchasePFragmentBinding, so an instance can be passed wherever such a factory is expected, as
 * PurchasePFragment does.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import com.weldalio.android.databinding.PurchasePFragmentBinding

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
import com.google.android.material.card.MaterialCardView

import util.ViewBindingUtils

class PurchasePFragmentViewBinder : (Fragment) -> PurchasePFragmentBinding {
    override fun invoke(fragment: Fragment): PurchasePFragmentBinding {
        // requireView throws if the fragment has no view yet or its view was destroyed, so the
        // binding can only be created while the view exists.
        val view = fragment.requireView()

        // Every child view is required; a missing one fails with its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindingUtils.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Arguments are positional and must follow the order of the binding's constructor; here
        // they run alphabetically by ID after the root. The root must itself be a FrameLayout, or
        // the cast throws. Because T is erased, a child of the wrong type passes requireChild and
        // fails with ClassCastException here, where it meets the typed constructor parameter.
        return PurchasePFragmentBinding(
            view as FrameLayout,
            requireChild<FrameLayout>(R.id.animation_container),
            requireChild<Button>(R.id.btnContinue),
            requireChild<ImageView>(R.id.center_image),
            requireChild<MaterialCardView>(R.id.cvCenter),
            requireChild<MaterialCardView>(R.id.cvLeft),
            requireChild<MaterialCardView>(R.id.cvRight),
            requireChild<ConstraintLayout>(R.id.dataContainer),
            requireChild<FrameLayout>(R.id.discountCenter),
            requireChild<TextView>(R.id.discountCenterText),
            requireChild<FrameLayout>(R.id.discountRight),
            requireChild<TextView>(R.id.durationLeft),
            requireChild<TextView>(R.id.durationTrial),
            requireChild<TextView>(R.id.durationTrialRight),
            requireChild<View>(R.id.helper),
            requireChild<ImageView>(R.id.ivClose),
            requireChild<ImageView>(R.id.ivRedStar),
            requireChild<TextView>(R.id.join_millio),
            requireChild<ImageView>(R.id.left_medium_image),
            requireChild<ImageView>(R.id.left_small_image),
            requireChild<LinearLayoutCompat>(R.id.llPrivacy),
            requireChild<TextView>(R.id.monthCenter),
            requireChild<TextView>(R.id.monthLeft),
            requireChild<TextView>(R.id.periodLeft),
            requireChild<TextView>(R.id.periodRight),
            requireChild<TextView>(R.id.priceCenter),
            requireChild<TextView>(R.id.pricePerMonthCenter),
            requireChild<TextView>(R.id.pricePerMonthLeft),
            requireChild<TextView>(R.id.pricePerMonthRight),
            requireChild<ScrollView>(R.id.purchaseScroll),
            requireChild<TextView>(R.id.restorePurchase),
            requireChild<ImageView>(R.id.right_medium_image),
            requireChild<ImageView>(R.id.right_small_image),
            requireChild<TextView>(R.id.tvBtnText),
            requireChild<AppCompatTextView>(R.id.tvCancelAnytime),
            requireChild<TextView>(R.id.tvDiscountRight),
            requireChild<AppCompatTextView>(R.id.tvPrivacyPolicy),
            requireChild<TextView>(R.id.tvProgress),
            requireChild<WrapContentHeightViewPager>(R.id.viewpager)
        )
    }
}
