/*
 * Builds the article screen's binding by hand from the fragment's view. It requires four views in
 * a fixed order: animationView, internetError, ivCancel, lessonContent. The first one missing
 * raises a NullPointerException with its resource name. The included error layout is turned into
 * its own nested binding, and the other views are cast to concrete types, so a wrong type raises
 * ClassCastException.
 */
package com.weldalio.android.presentation.view.fragments.paidChallenges

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.weldalio.android.R
import com.weldalio.android.databinding.InternetErrorBinding
import com.weldalio.android.databinding.ProgramArticleDetailFragmentBinding
import binding.ViewFinder

/**
 * Matches the function type the viewBinding delegate expects.
 */
class ProgramArticleDetailsFragmentBinder : (Fragment) -> ProgramArticleDetailFragmentBinding {
    override fun invoke(fragment: Fragment): ProgramArticleDetailFragmentBinding {
        val view = fragment.requireView()
        // The cast to a nullable type lets a missing view pass as null, but a view of another type
        // throws ClassCastException. Only its presence is checked, and it is not passed to the
        // binding.
        val animationView = ViewFinder.findView(R.id.animationView, view) as LottieAnimationView?
        if (animationView != null) {
            val internetError = ViewFinder.findView<View>(R.id.internetError, view)
            if (internetError != null) {
                // Binding the included layout happens before ivCancel and lessonContent are
                // checked. An error in the included layout therefore surfaces first.
                val internetErrorBinding = InternetErrorBinding.bind(internetError)
                val ivCancel = ViewFinder.findView<View>(R.id.ivCancel, view)
                if (ivCancel != null) {
                    val lessonContent = ViewFinder.findView<View>(R.id.lessonContent, view)
                    if (lessonContent != null) {
                        // The root has to be a ConstraintLayout even though the binding does not keep it
                        view as ConstraintLayout
                        // The three arguments are the nested error binding, the cancel image and
                        // the content list, in constructor order.
                        return ProgramArticleDetailFragmentBinding(
                            internetErrorBinding,
                            ivCancel as ImageView,
                            lessonContent as RecyclerView
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.lessonContent
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.ivCancel
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.internetError
                    )
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.animationView
                )
            )
        )
    }
}
