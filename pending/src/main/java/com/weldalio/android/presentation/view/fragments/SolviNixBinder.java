/*
 * Turns a fragment into the binding for the narrative detail screen, for use as a one-argument
 * Kotlin function. SolviNixFragment hands a new instance to its view binding delegate, and its
 * getViewBinding casts the result to NarrativeDetailFragmentBinding. invoke finds each child view
 * by ID in a fixed order and binds the included internet error layout. It builds the binding only
 * when every lookup succeeds. The first missing view ends the chain with an exception.
 */
package com.weldalio.android.presentation.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.databinding.InternetErrorBinding;
import com.weldalio.android.databinding.NarrativeDetailFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the detail screen binding from the inflated view, and every listed child must be present.
 */
public final class SolviNixBinder extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        // The argument must be a Fragment, or this cast throws ClassCastException before any
        // lookup runs.
        Fragment fragment = (Fragment) o;
        // Throws IllegalStateException if called before the view is created or after it is
        // destroyed.
        View view = fragment.requireView();
        // i always holds the ID currently being looked up, so the error below names the first
        // missing view.
        int i = com.weldalio.android.R.id.btnContainer;
        // Each lookup is nested inside the previous one's null check, so the order here decides
        // which ID is reported. If btnOne and ivBack are both missing, the error names btnOne,
        // because ivBack is never looked up.
        LinearLayout btnContainer = (LinearLayout) view.findViewById(com.weldalio.android.R.id.btnContainer);
        if (btnContainer != null) {
            i = com.weldalio.android.R.id.btnOne;
            // The casts are checked, so a view that exists but has the wrong type throws
            // ClassCastException here rather than the NullPointerException at the end.
            Button btnOne = (Button) view.findViewById(com.weldalio.android.R.id.btnOne);
            if (btnOne != null) {
                i = com.weldalio.android.R.id.btnOneShort;
                Button btnOneShort = (Button) view.findViewById(com.weldalio.android.R.id.btnOneShort);
                if (btnOneShort != null) {
                    i = com.weldalio.android.R.id.btnTwo;
                    Button btnTwo = (Button) view.findViewById(com.weldalio.android.R.id.btnTwo);
                    if (btnTwo != null) {
                        i = com.weldalio.android.R.id.btnTwoShort;
                        Button btnTwoShort = (Button) view.findViewById(com.weldalio.android.R.id.btnTwoShort);
                        if (btnTwoShort != null) {
                            i = com.weldalio.android.R.id.content;
                            RecyclerView content = (RecyclerView) view.findViewById(com.weldalio.android.R.id.content);
                            if (content != null) {
                                i = com.weldalio.android.R.id.internetError;
                                // Read as a plain View, because only its presence is checked
                                // before it goes to InternetErrorBinding.bind.
                                View internetErrorView = view.findViewById(com.weldalio.android.R.id.internetError);
                                if (internetErrorView != null) {
                                    // The included internet error layout gets its own nested
                                    // binding.
                                    InternetErrorBinding internetError = InternetErrorBinding.bind(internetErrorView);
                                    i = com.weldalio.android.R.id.ivBack;
                                    ImageView ivBack = (ImageView) view.findViewById(com.weldalio.android.R.id.ivBack);
                                    if (ivBack != null) {
                                        i = com.weldalio.android.R.id.lessonTitle;
                                        TextView lessonTitle = (TextView) view.findViewById(com.weldalio.android.R.id.lessonTitle);
                                        if (lessonTitle != null) {
                                            i = com.weldalio.android.R.id.radioGroup;
                                            RadioGroup radioGroup = (RadioGroup) view.findViewById(com.weldalio.android.R.id.radioGroup);
                                            if (radioGroup != null) {
                                                i = com.weldalio.android.R.id.shadow;
                                                // Kept as a plain View, so any view type with this
                                                // ID is accepted.
                                                View shadow = view.findViewById(com.weldalio.android.R.id.shadow);
                                                if (shadow != null) {
                                                    i = com.weldalio.android.R.id.twoShortBtnContainer;
                                                    LinearLayout twoShortBtnContainer = (LinearLayout) view.findViewById(com.weldalio.android.R.id.twoShortBtnContainer);
                                                    // This is the last required child. Adding a view to
                                                    // the binding means adding another nested lookup and
                                                    // setting i before it, or a missing view would be
                                                    // reported under the previous ID.
                                                    if (twoShortBtnContainer != null) {
                                                        // The root view must itself be a ConstraintLayout,
                                                        // or this cast fails.
                                                        return new NarrativeDetailFragmentBinding((ConstraintLayout) view,
                                                                btnContainer, btnOne, btnOneShort, btnTwo, btnTwoShort,
                                                                content, internetError, ivBack, lessonTitle, radioGroup,
                                                                shadow, twoShortBtnContainer);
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
        // Reached only when a lookup returned null. The message carries that ID's resource name.
        String resourceName = view.getResources().getResourceName(i);
        // getResourceName returns the full package:type/entry form, so a missing shadow view gives
        // "Missing required view with ID: com.weldalio.android:id/shadow".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SolviNixBinder() {
        // The arity passed to Lambda is 1, which matches the single parameter of Function1.invoke.
        super(1);
    }
}
