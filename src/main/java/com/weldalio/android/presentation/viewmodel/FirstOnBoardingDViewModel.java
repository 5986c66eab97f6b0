/*
 * Backs the first onboarding screen. It logs a fixed analytics event when a lifecycle it observes
 * reaches ON_CREATE and exposes a one-shot stream of steps. StepTwo is the only step type defined
 * here.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirstOnBoardingDViewModel extends BaseViewModel {

    public final AnalyticsTracker analytics;
    public final SingleLiveEvent<FirstOnBoardingDViewModel.OnBoardingStep> stepEvents;


    /**
     * Only takes effect if this object is registered as an observer of a Lifecycle. Each ON_CREATE
     * then logs the event once.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void sendAnalytics() {
        this.analytics.logEvent("screen_onboard_woof");
    }

    public static abstract class OnBoardingStep {
        public OnBoardingStep(DefaultConstructorMarker marker) {
        }

        public OnBoardingStep() {
        }

        public final static class StepTwo extends OnBoardingStep {
            /**
             * Shared step value. The marker constructor it calls with null ignores that argument.
             */
            public static final StepTwo instance = new StepTwo();

            public StepTwo() {
                super(null);
            }
        }
    }

    public FirstOnBoardingDViewModel(AnalyticsTracker analyticsGateway) {
        super();
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        this.analytics = analyticsGateway;
        this.stepEvents = new SingleLiveEvent<>();
    }
}
