/*
 * Builds the description screen's binding by hand from the fragment's inflated view. It looks up
 * four views by id in a fixed order, and the first one missing ends the call with a
 * NullPointerException that names its resource. Found views are cast to concrete widget types, so
 * a view of another type raises ClassCastException. requireView throws IllegalStateException if
 * the fragment has no view yet.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.databinding.PaidChallengesDescriptionFragmentBinding
import binding.ViewFinder

/**
 * Being a function from Fragment to binding lets an instance be passed straight to the viewBinding
 * delegate.
 */
class PaidChallengesDescriptionFragmentBinder : (Fragment) -> PaidChallengesDescriptionFragmentBinding {
    override fun invoke(fragment: Fragment): PaidChallengesDescriptionFragmentBinding {
        val view = fragment.requireView()
        // Checks run in the order btnStickyStart, progress, rvDescriptionList, tvProgress. If both
        // progress and tvProgress are missing, only progress is reported.
        val btnStickyStart = ViewFinder.findView<View>(R.id.btnStickyStart, view)
        if (btnStickyStart != null) {
            val progress = ViewFinder.findView<View>(R.id.progress, view)
            if (progress != null) {
                val rvDescriptionList = ViewFinder.findView<View>(R.id.rvDescriptionList, view)
                if (rvDescriptionList != null) {
                    val tvProgress = ViewFinder.findView<View>(R.id.tvProgress, view)
                    if (tvProgress != null) {
                        // The root has to be a ConstraintLayout even though the binding does not keep it
                        view as ConstraintLayout
                        // The arguments follow the binding constructor's order, not the lookup
                        // order: tvProgress comes before rvDescriptionList.
                        return PaidChallengesDescriptionFragmentBinding(
                            btnStickyStart as Button,
                            progress as ProgressBar,
                            tvProgress as TextView,
                            rvDescriptionList as RecyclerView
                        )
                    }
                    // getResourceName gives the full package:type/entry name, so the message shows
                    // exactly which id is absent.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.tvProgress
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.rvDescriptionList
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.progress
                    )
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnStickyStart
                )
            )
        )
    }
}
