/*
 * Builds the challenge details screen's view binding from the fragment's already inflated root. It
 * finds each required view by ID and throws a NullPointerException naming the missing resource.
 * ChallengeDetailsFragment passes it to its viewBinding delegate, so it runs on the first binding
 * access after the view exists.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.weldalio.android.R
import com.weldalio.android.databinding.ChallengeDetailsFragmentBinding
import app.binding.CloseDescriptionBinding

class ChallengeDetailsBindingFactory : (Fragment) -> ChallengeDetailsFragmentBinding {

    /**
     * requireView throws IllegalStateException when the fragment has no view, so this may only run
     * between view creation and view destruction.
     */
    override fun invoke(thisRef: Fragment): ChallengeDetailsFragmentBinding {
        with(thisRef.requireView()) {
            // Arguments are positional, so their order must match the binding constructor's
            // parameter order.
            return ChallengeDetailsFragmentBinding(this,
                // The animation view must be present, but is not kept in the binding
                findViewById<LottieAnimationView>(R.id.animationView)?.let {
                    // The labelled return makes the nested binding the value of the outer let. The
                    // outer elvis therefore throws only when animationView is missing, while a
                    // missing internetError is reported by the inner throw.
                    return@let findViewById<View>(R.id.internetError)?.let {
                        CloseDescriptionBinding.bind(it)
                    } ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.internetError)}")
                } ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.animationView)}"),
                findViewById<ImageView>(R.id.ivBack) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ivBack)}"),
                findViewById<RecyclerView>(R.id.lessonContent) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.lessonContent)}"),
                findViewById<TextView>(R.id.lessonTitle) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.lessonTitle)}"),
            )
        }
    }
}
