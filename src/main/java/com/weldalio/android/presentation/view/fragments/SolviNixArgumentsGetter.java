/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy, which SolviNixFragment uses to build its
 * NarrativeDetailArgsViewModel.
 */
package com.weldalio.android.presentation.view.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SolviNixArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        // A fragment created without arguments makes the first getArgs call fail with an
        // IllegalStateException naming the fragment, instead of yielding empty arguments.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }

    public SolviNixArgumentsGetter(Fragment fragment) {
        // 0 is the lambda's arity, since invoke takes no parameters.
        super(0);
        this.fragment = fragment;
    }
}
