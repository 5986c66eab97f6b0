/*
 * Builds the function the binding delegate uses to bind LessonDetailFragmentBinding to a
 * fragment's root view; requireView throws when the view does not exist yet.
 */
package com.weldalio.android.presentation.view.fragments;

import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.LessonDetailFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        Fragment fragment = (Fragment) o;
        return LessonDetailFragmentBinding.bind(fragment.requireView());
    }

    public ViewBindingFactory() {
        super(1);
    }
}
