/*
 * Turns the knowledge screen's root view into a KnowledgeFragmentBinding. Required views are
 * looked up in a fixed order, and each step is nested inside the previous success. i holds the ID
 * being checked, so the first lookup that returns null falls through to the single throw at the
 * end, which names that ID. Three included layouts have an inner text view checked and throw at
 * once if it is missing, and two included views go to their own bind methods.
 */
package com.weldalio.android.presentation.view.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.weldalio.android.R;
import com.weldalio.android.databinding.DogBehaviorBinding;
import com.weldalio.android.databinding.HealthCareBinding;
import com.weldalio.android.databinding.KnowledgeFragmentBinding;
import com.weldalio.android.databinding.LetsChatBinding;
import com.weldalio.android.databinding.ProblemsFaqBinding;
import com.weldalio.android.databinding.PuppyFaqBinding;
import com.weldalio.android.databinding.RecommendedProductsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KnowledgeFragmentBinder extends Lambda implements Function1 {

    public KnowledgeFragmentBinder() {
        super(1);
    }

    public Object invoke(Object o) {
        Fragment it = (Fragment) o;
        View viewBinding = it.requireView();
        // i is set before each lookup so the final error names the view that failed, not the last
        // one found.
        int i = R.id.btnStartFreeTrial;
        Button btnStartFreeTrial = (Button) viewBinding.findViewById(R.id.btnStartFreeTrial);
        if (btnStartFreeTrial != null) {
            i = R.id.dogBehaviorContainer;
            View dogBehaviorContainer = viewBinding.findViewById(R.id.dogBehaviorContainer);
            if (dogBehaviorContainer != null) {
                // The container is cast to CardView, so that included block must have a CardView
                // root.
                DogBehaviorBinding dogBehavior = new DogBehaviorBinding((CardView) dogBehaviorContainer);
                i = R.id.greenBanner;
                ConstraintLayout greenBanner = (ConstraintLayout) viewBinding.findViewById(R.id.greenBanner);
                if (greenBanner != null) {
                    // i is not moved to healthCare before this lookup, so the else branch below
                    // sets it when the view is missing.
                    View viewhealthCare = viewBinding.findViewById(R.id.healthCare);
                    if (viewhealthCare != null) {
                        TextView tvHealthCare = (TextView) viewhealthCare.findViewById(R.id.tvHealthCare);
                        // A missing child of an included layout is reported through the included
                        // view's resources and bypasses i entirely.
                        if (tvHealthCare == null) {
                            throw new NullPointerException("Missing required view with ID: ".
                                    concat(viewhealthCare.getResources().getResourceName(R.id.tvHealthCare)));
                        }
                        HealthCareBinding healthCare = new HealthCareBinding((ConstraintLayout) viewhealthCare, tvHealthCare);
                        i = R.id.ivAvatar;
                        ImageView avatar = (ImageView) viewBinding.findViewById(R.id.ivAvatar);
                        if (avatar != null) {
                            i = R.id.letsChat;
                            View viewletsChat = viewBinding.findViewById(R.id.letsChat);
                            if (viewletsChat != null) {
                                LetsChatBinding letsChat = LetsChatBinding.bind(viewletsChat);
                                i = R.id.problemsFaq;
                                View viewproblemsFaq = viewBinding.findViewById(R.id.problemsFaq);
                                if (viewproblemsFaq != null) {
                                    ConstraintLayout problemsFaqLayout = (ConstraintLayout) viewproblemsFaq;
                                    TextView tvProblems = (TextView) viewproblemsFaq.findViewById(R.id.tvProblems);
                                    if (tvProblems == null) {
                                        throw new NullPointerException("Missing required view with ID: ".
                                                concat(viewproblemsFaq.getResources().getResourceName(R.id.tvProblems)));
                                    }
                                    // The same ConstraintLayout is passed both as the root and as
                                    // the second field of ProblemsFaqBinding.
                                    ProblemsFaqBinding problemsFaq = new ProblemsFaqBinding(problemsFaqLayout, problemsFaqLayout, tvProblems);
                                    i = R.id.puppyFaqContainer;
                                    View puppyFaqContainer = viewBinding.findViewById(R.id.puppyFaqContainer);
                                    if (puppyFaqContainer != null) {
                                        PuppyFaqBinding puppyFaq = PuppyFaqBinding.bind(puppyFaqContainer);
                                        i = R.id.recommendedProducts;
                                        View viewrecommendedProducts = viewBinding.findViewById(R.id.recommendedProducts);
                                        if (viewrecommendedProducts != null) {
                                            // recommendedProducts must contain tvAskDogTrainer,
                                            // and its root must be a ConstraintLayout for the cast
                                            // when the binding is created.
                                            TextView tvAskDogTrainer = (TextView) viewrecommendedProducts.findViewById(R.id.tvAskDogTrainer);
                                            if (tvAskDogTrainer == null) {
                                                throw new NullPointerException("Missing required view with ID: ".
                                                        concat(viewrecommendedProducts.getResources().getResourceName(R.id.tvAskDogTrainer)));
                                            }
                                            RecommendedProductsBinding recommendedProducts =
                                                    new RecommendedProductsBinding((ConstraintLayout) viewrecommendedProducts, tvAskDogTrainer);
                                            // The root cast comes after every included view is
                                            // found. So when views are missing, the error names
                                            // the missing ID rather than throwing
                                            // ClassCastException for a root that is not a
                                            // NestedScrollView.
                                            NestedScrollView scrollView = (NestedScrollView) viewBinding;
                                            i = R.id.tvProgress;
                                            TextView tvProgress = (TextView) viewBinding.findViewById(R.id.tvProgress);
                                            if (tvProgress != null) {
                                                i = R.id.tvTitle;
                                                TextView tvTitle = (TextView) viewBinding.findViewById(R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    // scrollView fills two slots, the binding's root and
                                                    // its scroll view field, because the root view is
                                                    // itself the scroll container.
                                                    return new KnowledgeFragmentBinding(scrollView, btnStartFreeTrial, dogBehavior,
                                                            greenBanner, healthCare, avatar, letsChat, problemsFaq, puppyFaq,
                                                            recommendedProducts, scrollView, tvProgress, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        i = R.id.healthCare;
                    }
                }
            }
        }
        // Reached by any null lookup that did not throw earlier. For example, with ivAvatar
        // absent, i equals R.id.ivAvatar and getResourceName gives its package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(i)));
    }
}
