/*
 * Looks up the views of the dog-trainer description layout inside the fragment's current view and
 * packs two of them into a ButtonImageBinding2. Fourteen child lookups run in a fixed order, each
 * nested inside the success of the one before, so the first missing view stops the chain and later
 * ones are never searched. The other twelve views are only checked for presence. Because it calls
 * requireView, it can only run while the fragment has a view, which is why the fragment here reads
 * its binding from onViewCreated.
 */
package com.weldalio.android.presentation.view.fragments.dogtrainer

import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.ButtonImageBinding2
import com.weldalio.android.R

class AskDogTrainerBindingFactory : (Fragment) -> ButtonImageBinding2 {
    override fun invoke(fragment: Fragment): ButtonImageBinding2 {
        // requireView throws IllegalStateException when the fragment has no view yet or its view
        // was destroyed.
        val rootView = fragment.requireView()
        // id is reassigned just before each lookup, so when the chain falls through it names the
        // first view that was missing.
        var id = R.id.btnContinue
        // A null result here, or at any deeper level, skips every remaining lookup and control
        // falls to the throw at the end.
        val btnContinue = ViewBindings.findChildViewById<Button>(rootView, R.id.btnContinue)
        if (btnContinue != null) {
            id = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivBack)
            if (ivBack != null) {
                // Worked case: if btnContinue and ivBack are found but textView2 is not, id equals
                // R.id.textView2 when the check fails, so the exception message names textView2.
                id = R.id.textView2
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.textView2)
                if (textView2 != null) {
                    id = R.id.tvDescription1
                    val tvDescription1 =
                        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription1)
                    if (tvDescription1 != null) {
                        id = R.id.tvDescription2
                        val tvDescription2 =
                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription2)
                        if (tvDescription2 != null) {
                            id = R.id.tvDescription3
                            val tvDescription3 =
                                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription3)
                            if (tvDescription3 != null) {
                                id = R.id.tvDescription4
                                val tvDescription4 =
                                    ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription4)
                                if (tvDescription4 != null) {
                                    id = R.id.tvDescription5
                                    val tvDescription5 =
                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvDescription5)
                                    if (tvDescription5 != null) {
                                        id = R.id.tvNumber1
                                        val tvNumber1 =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumber1)
                                        if (tvNumber1 != null) {
                                            id = R.id.tvNumber2
                                            val tvNumber2 =
                                                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumber2)
                                            if (tvNumber2 != null) {
                                                id = R.id.tvNumber3
                                                val tvNumber3 =
                                                    ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumber3)
                                                if (tvNumber3 != null) {
                                                    id = R.id.tvNumber4
                                                    val tvNumber4 =
                                                        ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumber4)
                                                    if (tvNumber4 != null) {
                                                        id = R.id.tvNumber5
                                                        val tvNumber5 =
                                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNumber5)
                                                        if (tvNumber5 != null) {
                                                            id = R.id.tvTitle
                                                            val tvTitle =
                                                                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvTitle)
                                                            // The return is reached only when all fourteen
                                                            // lookups have returned non-null views.
                                                            if (tvTitle != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ScrollView; any other root type throws
                                                                // ClassCastException here even though every child
                                                                // was found.
                                                                val root = rootView as ScrollView
                                                                // Only the continue button and the back image go
                                                                // into the binding; the title, number and
                                                                // description texts are verified to exist but are
                                                                // not stored.
                                                                return ButtonImageBinding2(
                                                                    btnContinue, ivBack
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check; getResourceName turns the numeric id into its
        // package:type/entry name so the message identifies the missing view.
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }

}
