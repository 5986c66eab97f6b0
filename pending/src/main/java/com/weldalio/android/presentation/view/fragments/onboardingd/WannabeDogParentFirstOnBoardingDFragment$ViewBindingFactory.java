package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.WannabeDogParentFirstOnBoardingDFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds WannabeDogParentFirstOnBoardingDFragmentBinding from the fragment's current view. All ten
 * children are required.
 */
public final class WannabeDogParentFirstOnBoardingDFragment$ViewBindingFactory extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // requireView throws IllegalStateException when no view exists, so the binding may only be
      // read while the view is alive.
      View rootView = fragment.requireView();
      // id tracks the view about to be looked up. On the first null, it names that view in the
      // exception, and later views are not checked.
      int id = com.weldalio.android.R.id.adoptedDogContainer;
      CardView adoptedDogContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.adoptedDogContainer);
      if(adoptedDogContainer != null) {
         id = com.weldalio.android.R.id.ivBack;
         ImageView ivBack = (ImageView)rootView.findViewById(com.weldalio.android.R.id.ivBack);
         if(ivBack != null) {
            id = com.weldalio.android.R.id.puppyContainer;
            CardView puppyContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.puppyContainer);
            if(puppyContainer != null) {
               id = com.weldalio.android.R.id.tvAdoptedDogContainer;
               TextView tvAdoptedDogContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvAdoptedDogContainer);
               if(tvAdoptedDogContainer != null) {
                  id = com.weldalio.android.R.id.tvPuppyContainer;
                  TextView tvPuppyContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvPuppyContainer);
                  if(tvPuppyContainer != null) {
                     id = com.weldalio.android.R.id.tvSmileAdoptedDogContainer;
                     TextView tvSmileAdoptedDogContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmileAdoptedDogContainer);
                     if(tvSmileAdoptedDogContainer != null) {
                        id = com.weldalio.android.R.id.tvSmilePuppyContainer;
                        TextView tvSmilePuppyContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmilePuppyContainer);
                        if(tvSmilePuppyContainer != null) {
                           id = com.weldalio.android.R.id.tvTitle;
                           TextView tvTitle = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvTitle);
                           if(tvTitle != null) {
                              id = com.weldalio.android.R.id.viewAdoptedDogContainer;
                              View viewAdoptedDogContainer = rootView.findViewById(com.weldalio.android.R.id.viewAdoptedDogContainer);
                              if(viewAdoptedDogContainer != null) {
                                 id = com.weldalio.android.R.id.viewPuppyContainer;
                                 View viewPuppyContainer = rootView.findViewById(com.weldalio.android.R.id.viewPuppyContainer);
                                 if(viewPuppyContainer != null) {
                                    // The layout root must be a ScrollView. Arguments follow the
                                    // lookup order, which must match the binding constructor.
                                    return new WannabeDogParentFirstOnBoardingDFragmentBinding((ScrollView)rootView, adoptedDogContainer, ivBack, puppyContainer, tvAdoptedDogContainer, tvPuppyContainer, tvSmileAdoptedDogContainer, tvSmilePuppyContainer, tvTitle, viewAdoptedDogContainer, viewPuppyContainer);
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

      // Example message: "Missing required view with ID: com.weldalio.android:id/tvTitle".
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   public WannabeDogParentFirstOnBoardingDFragment$ViewBindingFactory() {
      super(1);
   }
}
