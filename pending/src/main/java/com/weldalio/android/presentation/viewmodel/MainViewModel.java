/*
 * Main-screen view model that stores an experiments interactor, an analytics tracker and a
 * purchase-info handler, then launches two startup jobs from its constructor. Each job gets this
 * view model and can reach the three handlers through its final fields. notificationEvents gives
 * the screen a channel for NotificationType values.
 */
package com.weldalio.android.presentation.viewmodel;

import app.analytics.AnalyticsTracker;
import app.base.SingleLiveEvent;
import app.platform.common.domain.interactors.ExperimentsInteractor;
import app.platform.common.presentation.jobs.MainStartupJob;
import app.platform.common.presentation.jobs.MainStartupFollowUpJob;
import app.platform.common.purchases.PurchaseInfoHandler;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.NotificationType;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {

    public final ExperimentsInteractor experiments;
    public final AnalyticsTracker analytics;
    public final PurchaseInfoHandler purchaseInfo;
    /**
     * Final and created once, so observers keep the same event object for the whole life of the
     * view model.
     */
    public final SingleLiveEvent<NotificationType> notificationEvents;

    public MainViewModel(ExperimentsInteractor experimentsInteractor, AnalyticsTracker analyticsGateway, PurchaseInfoHandler purchaseInfoHandler) {
        super();
        Intrinsics.e(experimentsInteractor, "experimentsInteractor");
        Intrinsics.e(analyticsGateway, "analyticsGateway");
        Intrinsics.e(purchaseInfoHandler, "purchaseInfoHandler");
        // All three handlers are stored before either launch call, so they are already set when
        // each job receives this view model.
        this.experiments = experimentsInteractor;
        this.analytics = analyticsGateway;
        this.purchaseInfo = purchaseInfoHandler;
        // Both startup jobs are launched from the constructor, in this order, each given this view
        // model. They therefore start every time a MainViewModel is created.
        launch(new MainStartupJob(this, null));
        launch(new MainStartupFollowUpJob(this, null));
        this.notificationEvents = new SingleLiveEvent<>();
    }
}
