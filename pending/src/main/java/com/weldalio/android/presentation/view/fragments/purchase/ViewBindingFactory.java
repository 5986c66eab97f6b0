/*
 * Function object that builds a PurchaseHFragmentBinding from a fragment's root view;
 * PurchaseHFragment passes it when creating viewBindingDelegate.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.PurchaseHFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
   public ViewBindingFactory() {
      super(1);
   }

   @Override
   public Object invoke(Object fragment) {
      // Untyped Function1 entry; a non-Fragment argument fails the cast.
      return this.invoke((Fragment) fragment);
   }

   public final PurchaseHFragmentBinding invoke(Fragment fragment) {
      return PurchaseHFragmentBinding.bind(fragment.requireView());
   }
}
