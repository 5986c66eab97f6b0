/*
 * Backs a parent onboarding screen that logs one fixed analytics event when a lifecycle it
 * observes reaches ON_CREATE. It exposes a one-shot stream of steps whose values are the nested
 * StepOne and StepTwo types. Apart from the tracker, it keeps only the onboarding type string,
 * which no code here reads.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DogParentFirstOnBoardingDViewModel extends BaseViewModel {

    public final AnalyticsTracker analytics;
    public final String onboardingType;
    public final SingleLiveEvent<DogParentFirstOnBoardingDViewModel.OnBoardingStep> stepEvents;


    /**
     * Runs only when this object has been added as an observer of a Lifecycle. It logs again on
     * every ON_CREATE that lifecycle reports.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void sendAnalytics() {
        this.analytics.logEvent("screen_onboard_adultSuccess");
    }

    /**
     * The marker constructor ignores its argument; the step subclasses call it with null.
     */
    public static abstract class OnBoardingStep {
        public OnBoardingStep(DefaultConstructorMarker marker) {
        }

        public OnBoardingStep() {
        }


        public final static class StepOne extends OnBoardingStep {
            /**
             * A shared step value. Since the constructor is public, other StepOne objects can
             * still exist and would not be this instance.
             */
            public static final StepOne instance = new StepOne();

            public StepOne() {
                super(null);
            }
        }


        public final static class StepTwo extends OnBoardingStep {
            /**
             * Shared StepTwo value, built the same way as StepOne's.
             */
            public static final StepTwo instance = new StepTwo();

            public StepTwo() {
                super(null);
            }
        }
    }

    public DogParentFirstOnBoardingDViewModel(AnalyticsTracker analyticsGateway, String onboardingType) {
        super();
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        Intrinsics.checkNotNullParameter(onboardingType, "onboardingType");
        this.analytics = analyticsGateway;
        this.onboardingType = onboardingType;
        this.stepEvents = new SingleLiveEvent<>();
    }
}
