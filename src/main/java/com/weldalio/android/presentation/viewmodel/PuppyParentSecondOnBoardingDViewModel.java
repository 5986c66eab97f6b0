/*
 * Backs a later puppy-parent onboarding screen. It logs one fixed analytics event when a lifecycle
 * it observes reaches ON_CREATE and offers a one-shot stream of steps typed by the nested StepOne
 * and StepTwo classes. Preferences, a resource provider and the onboarding type are stored next to
 * the tracker, but nothing here reads them.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import app.analytics.ResourceProvider;
import com.weldalio.android.core.mvvm.BaseViewModel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PuppyParentSecondOnBoardingDViewModel extends BaseViewModel {

    public final UserPreferences preferences;
    public final AnalyticsTracker analytics;
    public final ResourceProvider resources;
    public final String onboardingType;
    /**
     * This class posts nothing here; outside code decides when each step instance is sent to
     * observers.
     */
    public final SingleLiveEvent<PuppyParentSecondOnBoardingDViewModel.OnBoardingStep> stepEvents;


    /**
     * Runs only once the object has been added as a Lifecycle observer. Each ON_CREATE reported by
     * that lifecycle logs the event again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void sendAnalytics() {
        this.analytics.logEvent("screen_onboard_puppyAim");
    }

    /**
     * Both constructors do nothing. The step subclasses call the marker variant with null, and it
     * ignores its argument.
     */
    public static abstract class OnBoardingStep {
        public OnBoardingStep(DefaultConstructorMarker marker) {
        }

        public OnBoardingStep() {
        }


        public final static class StepOne extends OnBoardingStep {
            /**
             * Shared step value. The constructor stays public, so a newly made StepOne is not this
             * object.
             */
            public static final StepOne instance = new StepOne();

            public StepOne() {
                super(null);
            }
        }


        public final static class StepTwo extends OnBoardingStep {
            /**
             * Shared StepTwo value, made the same way as StepOne's.
             */
            public static final StepTwo instance = new StepTwo();

            public StepTwo() {
                super(null);
            }
        }
    }

    public PuppyParentSecondOnBoardingDViewModel(UserPreferences preferenceManager, AnalyticsTracker analyticsGateway, ResourceProvider resourceManager, String onboardingType) {
        super();
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(analyticsGateway, "analyticsGateway");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Intrinsics.checkNotNullParameter(onboardingType, "onboardingType");
        this.preferences = preferenceManager;
        this.analytics = analyticsGateway;
        this.resources = resourceManager;
        this.onboardingType = onboardingType;
        this.stepEvents = new SingleLiveEvent<>();
    }
}
