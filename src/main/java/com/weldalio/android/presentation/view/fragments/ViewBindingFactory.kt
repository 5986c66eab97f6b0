package com.weldalio.android.presentation.view.fragments

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.ViewBindingUtils
import com.weldalio.android.R
import com.weldalio.android.databinding.QuestionsFragmentBinding

/**
 * Builds the binding from views found by id in the fragment's root view.
 */
class ViewBindingFactory : Function1<Fragment, QuestionsFragmentBinding> {

    override fun invoke(fragment: Fragment): QuestionsFragmentBinding {
        // requireView throws IllegalStateException when the fragment has no view.
        val view = fragment.requireView()
        // A missing view fails immediately with NullPointerException, and the message names its
        // resource.
        val comments = ViewBindingUtils.findChildViewById(R.id.comments, view) as RecyclerView? ?: throw NullPointerException(
            "Missing required view with ID: ".concat(
                view.resources.getResourceName(
                    R.id.comments
                )
            )
        )
        val ivBack = ViewBindingUtils.findChildViewById(R.id.ivBack, view) as ImageView? ?: throw NullPointerException(
            "Missing required view with ID: ".concat(
                view.resources.getResourceName(
                    R.id.ivBack
                )
            )
        )
        val questionsTitle = ViewBindingUtils.findChildViewById(R.id.questionsTitle, view) as TextView? ?: throw NullPointerException(
            "Missing required view with ID: ".concat(
                view.resources.getResourceName(
                    R.id.questionsTitle
                )
            )
        )
        // This cast throws ClassCastException unless the root view is a ConstraintLayout.
        view as ConstraintLayout
        return QuestionsFragmentBinding(view, comments, ivBack, questionsTitle)
    }
}
