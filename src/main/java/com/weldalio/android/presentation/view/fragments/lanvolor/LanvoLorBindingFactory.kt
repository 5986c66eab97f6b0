/*
 * Builds a DualRecyclerBinding for the knowledge screen by finding seven views in the fragment's
 * current view in a fixed, nested order, failing on the first one missing. Five of them, the two
 * lists, the back frame and the two see-all texts, go into the binding, and the root view is
 * attached afterwards; scroll and toolbar are only checked for presence.
 */
package com.weldalio.android.presentation.view.fragments.lanvolor

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DualRecyclerBinding
import com.weldalio.android.R

class LanvoLorBindingFactory : (Fragment) -> DualRecyclerBinding {
    override fun invoke(fragment: Fragment): DualRecyclerBinding {
        val rootView = fragment.requireView()
        // id tracks the lookup in progress; for example, if the first six views exist but toolbar
        // does not, id ends as R.id.toolbar and the thrown message names toolbar.
        var id = R.id.behaviorList
        val behaviorList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.behaviorList)
        if (behaviorList != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.ivBack)
            if (ivBack != null) {
                id = R.id.puppyList
                val puppyList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.puppyList)
                if (puppyList != null) {
                    id = R.id.scroll
                    val scroll = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scroll)
                    if (scroll != null) {
                        id = R.id.seeAllBehavior
                        val seeAllBehavior =
                            ViewBindings.findChildViewById<TextView>(rootView, R.id.seeAllBehavior)
                        if (seeAllBehavior != null) {
                            id = R.id.seeAllPuppy
                            val seeAllPuppy =
                                ViewBindings.findChildViewById<TextView>(rootView, R.id.seeAllPuppy)
                            if (seeAllPuppy != null) {
                                id = R.id.toolbar
                                val toolbar =
                                    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.toolbar)
                                if (toolbar != null) {
                                    // Requires the root to be a ConstraintLayout; any other root
                                    // type throws ClassCastException here.
                                    val root = rootView as ConstraintLayout
                                    // root is set through also right after construction, so the
                                    // object returned to the caller already carries it.
                                    return DualRecyclerBinding(
                                        behaviorList,
                                        ivBack,
                                        puppyList,
                                        seeAllBehavior,
                                        seeAllPuppy
                                    ).also { it.root = root }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }

}
