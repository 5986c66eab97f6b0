package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.weldalio.android.databinding.SecondOnBoardingDFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds SecondOnBoardingDFragmentBinding from the fragment's current view. Every child is
 * required, and none is optional.
 */
public final class SecondOnBoardingDFragment$ViewBindingFactory extends Lambda implements Function1 {
   @Override
   public Object invoke(Object o) {
      Fragment fragment = (Fragment) o;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // requireView throws IllegalStateException when the fragment has no view. Read the binding
      // only while the view exists, between view creation and onDestroyView.
      View rootView = fragment.requireView();
      // id always holds the view about to be looked up. When a lookup returns null, the code falls
      // out of the nesting with id still naming that view. Lookups run in alphabetical id order,
      // so only the first missing view is reported. For example, if both ivBack and tvTitle are
      // absent, only ivBack is named.
      int id = com.weldalio.android.R.id.adultContainer;
      CardView adultContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.adultContainer);
      if(adultContainer != null) {
         id = com.weldalio.android.R.id.dogParentContainer;
         CardView dogParentContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.dogParentContainer);
         if(dogParentContainer != null) {
            id = com.weldalio.android.R.id.ivBack;
            ImageView ivBack = (ImageView)rootView.findViewById(com.weldalio.android.R.id.ivBack);
            if(ivBack != null) {
               id = com.weldalio.android.R.id.puppyParentContainer;
               CardView puppyParentContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.puppyParentContainer);
               if(puppyParentContainer != null) {
                  id = com.weldalio.android.R.id.tvAdultContainer;
                  TextView tvAdultContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvAdultContainer);
                  if(tvAdultContainer != null) {
                     id = com.weldalio.android.R.id.tvDogParentContainer;
                     TextView tvDogParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvDogParentContainer);
                     if(tvDogParentContainer != null) {
                        id = com.weldalio.android.R.id.tvPuppyParentContainer;
                        TextView tvPuppyParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvPuppyParentContainer);
                        if(tvPuppyParentContainer != null) {
                           id = com.weldalio.android.R.id.tvSmileAdultContainer;
                           TextView tvSmileAdultContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmileAdultContainer);
                           if(tvSmileAdultContainer != null) {
                              id = com.weldalio.android.R.id.tvSmileDogParentContainer;
                              TextView tvSmileDogParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmileDogParentContainer);
                              if(tvSmileDogParentContainer != null) {
                                 id = com.weldalio.android.R.id.tvSmilePuppyParentContainer;
                                 TextView tvSmilePuppyParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmilePuppyParentContainer);
                                 if(tvSmilePuppyParentContainer != null) {
                                    id = com.weldalio.android.R.id.tvSmileWannabeDogParentContainer;
                                    TextView tvSmileWannabeDogParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvSmileWannabeDogParentContainer);
                                    if(tvSmileWannabeDogParentContainer != null) {
                                       id = com.weldalio.android.R.id.tvTitle;
                                       TextView tvTitle = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvTitle);
                                       if(tvTitle != null) {
                                          id = com.weldalio.android.R.id.tvWannabeDogParentContainer;
                                          TextView tvWannabeDogParentContainer = (TextView)rootView.findViewById(com.weldalio.android.R.id.tvWannabeDogParentContainer);
                                          if(tvWannabeDogParentContainer != null) {
                                             id = com.weldalio.android.R.id.viewAdultContainer;
                                             View viewAdultContainer = rootView.findViewById(com.weldalio.android.R.id.viewAdultContainer);
                                             if(viewAdultContainer != null) {
                                                id = com.weldalio.android.R.id.viewDogParentContainer;
                                                View viewDogParentContainer = rootView.findViewById(com.weldalio.android.R.id.viewDogParentContainer);
                                                if(viewDogParentContainer != null) {
                                                   id = com.weldalio.android.R.id.viewPuppyParentContainer;
                                                   View viewPuppyParentContainer = rootView.findViewById(com.weldalio.android.R.id.viewPuppyParentContainer);
                                                   if(viewPuppyParentContainer != null) {
                                                      id = com.weldalio.android.R.id.viewWannabeDogParentContainer;
                                                      View viewWannabeDogParentContainer = rootView.findViewById(com.weldalio.android.R.id.viewWannabeDogParentContainer);
                                                      if(viewWannabeDogParentContainer != null) {
                                                         id = com.weldalio.android.R.id.wannabeDogParentContainer;
                                                         CardView wannabeDogParentContainer = (CardView)rootView.findViewById(com.weldalio.android.R.id.wannabeDogParentContainer);
                                                         if(wannabeDogParentContainer != null) {
                                                            // The layout root itself must be a ScrollView, or
                                                            // this cast throws ClassCastException. The arguments
                                                            // follow the same order as the lookups above, which
                                                            // must match the binding constructor's parameter
                                                            // order.
                                                            return new SecondOnBoardingDFragmentBinding((ScrollView)rootView, adultContainer, dogParentContainer,
                                                                  ivBack, puppyParentContainer, tvAdultContainer, tvDogParentContainer, tvPuppyParentContainer,
                                                                  tvSmileAdultContainer, tvSmileDogParentContainer, tvSmilePuppyParentContainer, tvSmileWannabeDogParentContainer, tvTitle,
                                                                  tvWannabeDogParentContainer, viewAdultContainer, viewDogParentContainer, viewPuppyParentContainer, viewWannabeDogParentContainer,
                                                                  wannabeDogParentContainer);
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
               }
            }
         }
      }

      // Example message: "Missing required view with ID: com.weldalio.android:id/ivBack", in the
      // package:type/entry form getResourceName returns.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
   }

   /**
    * Passes 1, the number of parameters invoke takes. The arguments providers pass 0 for their
    * no-argument invoke.
    */
   public SecondOnBoardingDFragment$ViewBindingFactory() {
      super(1);
   }
}
