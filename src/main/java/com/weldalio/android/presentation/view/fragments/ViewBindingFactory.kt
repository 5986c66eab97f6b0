/*
 * Builds a QuestionsFragmentBinding from a fragment's already created view by finding each
 * required child by id, so it can serve as the factory for the viewBinding delegate.
 */
package com.weldalio.android.presentation.view.fragments

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.weldalio.android.R
import com.weldalio.android.databinding.QuestionsFragmentBinding

class ViewBindingFactory : Function1<Fragment, QuestionsFragmentBinding> {

    override fun invoke(fragment: Fragment): QuestionsFragmentBinding {
        // requireView throws if the fragment has no view yet, so this must run only after the view
        // has been created.
        val view = fragment.requireView()
        // Each missing view fails fast with a NullPointerException naming the resource, instead of
        // producing a binding with null fields.
        val comments = ViewBindings.findChildViewById<RecyclerView>(view, R.id.comments) ?: throw NullPointerException(
            "Missing required view with ID: " + (
                view.resources.getResourceName(
                    R.id.comments
                )
            )
        )
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack) ?: throw NullPointerException(
            "Missing required view with ID: " + (
                view.resources.getResourceName(
                    R.id.ivBack
                )
            )
        )
        val questionsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.questionsTitle) ?: throw NullPointerException(
            "Missing required view with ID: " + (
                view.resources.getResourceName(
                    R.id.questionsTitle
                )
            )
        )
        // The root is cast to ConstraintLayout, which throws a ClassCastException if the layout
        // root has another type.
        view as ConstraintLayout
        return QuestionsFragmentBinding(view, comments, ivBack, questionsTitle)
    }
}
