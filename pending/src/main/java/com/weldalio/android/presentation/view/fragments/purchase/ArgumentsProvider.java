/*
 * Function object that hands back its fragment's arguments Bundle; PurchaseHFragment passes it to
 * NavArgsLazy as the argument source.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0<Bundle> {
   public final Fragment $this_navArgs;

   public ArgumentsProvider(Fragment fragment) {
      super(0);
      this.$this_navArgs = fragment;
   }

   @Override
   public Bundle invoke() {
      Bundle arguments = this.$this_navArgs.getArguments();
      if (arguments != null) {
         return arguments;
      } else {
         // A fragment opened without arguments fails here, so argument readers get an
         // IllegalStateException naming the fragment.
         throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
      }
   }
}
