package com.weldalio.android.presentation.view.fragments.paywall

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/*
 * What the P paywall of another version names beside its screen and view model.
 */

/** The P paywall's cards: left the month, centre the lifetime plan, right the annual trial. */
enum class ProductType { THREE_ONE, LIFETIME, Y_24 }

/** Starts the purchase that the P paywall's view model asks for (the store's flow runs over the activity). */
fun Activity.buyProduct(purchase: () -> Unit) = purchase()

/** Sets the view's bottom margin to the dimension [bottomMarginResId]. */
fun View.setMargin(bottomMarginResId: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = resources.getDimensionPixelOffset(bottomMarginResId)
        layoutParams = it
    }
}
