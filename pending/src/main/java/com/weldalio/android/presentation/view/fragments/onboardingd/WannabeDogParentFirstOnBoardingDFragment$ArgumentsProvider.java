package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's arguments bundle on demand. It never returns null; a missing bundle
 * raises IllegalStateException naming the fragment.
 */
public final class WannabeDogParentFirstOnBoardingDFragment$ArgumentsProvider extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      }
   }

   public WannabeDogParentFirstOnBoardingDFragment$ArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
