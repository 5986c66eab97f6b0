/*
 * Builds the programs container's view binding from the fragment's inflated root. It looks up each
 * required view by ID and throws a NullPointerException naming the resource if one is missing.
 * PaidChallengesContainerFragment uses it through its viewBinding delegate, so it runs only after
 * the view exists.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.R
import com.weldalio.android.databinding.PaidChallengesContentContainerFragmentBinding

class PaidChallengesBindingFactory : (Fragment) -> PaidChallengesContentContainerFragmentBinding {

    /**
     * requireView throws IllegalStateException outside the view's lifetime.
     */
    override fun invoke(thisRef: Fragment): PaidChallengesContentContainerFragmentBinding {
        with(thisRef.requireView()) {
            // The constructor arguments are positional, so their order must match the binding's
            // parameters.
            return PaidChallengesContentContainerFragmentBinding(this,
                findViewById<ImageView>(R.id.ivAvatar) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivAvatar)}"),
                findViewById<ProgressBar>(R.id.progress) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.progress)}"),
                findViewById<RecyclerView>(R.id.rvList) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rvList)}"),
                findViewById<TextView>(R.id.tvProgress) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvProgress)}"),
                // The title must be present, but is not kept in the binding
                findViewById<TextView>(R.id.tvTitle)?.let {
                    // The let yields R.id.view, so that view, not the title, becomes the last
                    // argument. A missing view throws here. A missing title skips the let and
                    // throws in the outer elvis.
                    findViewById<View>(R.id.view) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.view)}")
                } ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.tvTitle)}"),
            )
        }
    }
}
