/*
 * Builds the inside navigation binding from a fragment's root view, which must already exist
 * because requireView throws otherwise.
 */
package com.weldalio.android.presentation.view.fragments;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.weldalio.android.R;
import com.weldalio.android.databinding.InsideNavigationFragmentBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsideNavigationFragmentBinder extends Lambda implements Function1 {

    public InsideNavigationFragmentBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Fragment it = (Fragment) o;
        View viewBinding = it.requireView();
        BottomNavigationView bottomNavView =
                (BottomNavigationView) viewBinding.findViewById(R.id.bottomNavView);
        // A missing bottomNavView fails with a NullPointerException naming the ID in
        // package:type/entry form, rather than leaving a null field in the binding.
        if (bottomNavView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(viewBinding.getResources().getResourceName(R.id.bottomNavView)));
        }
        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        return new InsideNavigationFragmentBinding((ConstraintLayout) viewBinding, bottomNavView);
    }
}
