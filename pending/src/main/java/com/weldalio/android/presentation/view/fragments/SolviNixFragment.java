/*
 * Runs a lesson screen that lists its content in a RecyclerView and reacts to events from a
 * SolviNixViewModel. inject fills connectionUtils, coursesInteractor and lessonDao from the core
 * and app components. onViewCreated then builds the view model, loads review info, logs analytics,
 * creates the NarrativeAdapter once, subscribes observers to eight view-model events and wires the
 * click listeners. A video click stores the clicked position in the view model's stepCount and
 * opens a full-screen activity through a launcher registered at construction. onContentShown sets
 * the internet error banner's visibility once per fragment instance.
 */
package com.weldalio.android.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.core.main.common.di.component.CoreComponent;
import app.core.main.common.network.ConnectionUtils;
import app.base.ViewModelFactory;
import app.core.main.data.dao.LessonDao;
import com.weldalio.android.databinding.NarrativeDetailFragmentBinding;
import app.core.main.di.component.AppComponent;
import app.core.main.domain.interactor.CoursesInteractor;
import app.core.main.presentation.view.adapter.NarrativeAdapter;
import app.core.main.presentation.view.adapter.listener.VideoClickListener;
import base.BaseFragment;
import app.core.main.presentation.view.fragment.NarrativeButtonContainerClickListener;
import app.core.main.presentation.view.fragment.NarrativeDetailArgsViewModel;
import app.core.main.presentation.view.fragment.NarrativeFinalLessonObserver;
import app.core.main.presentation.view.fragment.NarrativeFinishObserver;
import app.core.main.presentation.view.fragment.NarrativeInternetErrorClickListener;
import app.core.main.presentation.view.fragment.NarrativeRateUsObserver;
import app.core.main.presentation.view.fragment.NarrativeRatingStepObserver;
import app.core.main.presentation.view.fragment.NarrativeReviewInfoListener;
import app.core.main.presentation.view.fragment.NarrativeSelectedStepObserver;
import app.core.main.presentation.view.fragment.NarrativeStepObserver;
import app.core.main.presentation.view.fragment.NarrativeTrainingObserver;
import app.core.main.presentation.view.fragment.NarrativeUnlockObserver;
import app.core.main.presentation.view.fragment.NarrativeVideoResultCallback;
import app.core.main.presentation.view.fragment.NarrativeViewModelCreator;
import app.core.main.presentation.view.fragment.NarrativeViewModelFactoryCallback;

import b.g.a.g.a.f.c;

import com.weldalio.android.models.domain.VideoContentItem;
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity;
import com.weldalio.android.presentation.viewmodel.SolviNixViewModel;
import com.google.android.play.core.review.ReviewInfo;

import g.b0.a;

import h.a.a.d;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SolviNixFragment extends BaseFragment implements VideoClickListener {
    /**
     * Holds the property reference passed with each viewBinding lookup; getViewBinding reads index
     * 0, the slot filled in the static block.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Set by the first onContentShown call and never reset in this class, so the banner's
     * visibility is decided once per fragment instance.
     */
    public boolean internetErrorShown;
    public SolviNixViewModel viewModel;
    public CoursesInteractor coursesInteractor;
    public LessonDao lessonDao;
    public ConnectionUtils connectionUtils;
    /**
     * Stays null until the end of onViewCreated, which assigns a NarrativeSmoothScroller.
     */
    public LinearSmoothScroller scroller;
    public c reviewManager;
    /**
     * Created on the first onViewCreated and kept when this fragment instance later recreates its
     * view.
     */
    public NarrativeAdapter adapter;
    public ReviewInfo reviewInfo;
    /**
     * SolviNixBinder is handed to the delegate that getViewBinding reads through.
     */
    public final d viewBinding = a.R(this, new SolviNixBinder());
    /**
     * Parsed on the first getArgs call; SolviNixArgumentsGetter throws if the fragment has no
     * arguments Bundle.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(NarrativeDetailArgsViewModel.class),
            new SolviNixArgumentsGetter(this));
    public final ActivityResultLauncher<Intent> activityLauncher;

    // Property references handed to the view binding delegate.
    static {
        KProperty<Object>[] properties = new KProperty[2];
        properties[0] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(SolviNixFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/NarrativeDetailFragmentBinding;"));
        delegatedProperties = properties;
    }

    @Override
    public void onVideoClick(VideoContentItem contentItem, int position) {
        // The view model keeps the clicked position while the full-screen video is open.
        viewModel.stepCount = position;
        Context context = requireContext();
        // null means no launch options; the activity's result goes to
        // NarrativeVideoResultCallback.
        activityLauncher.launch(VideoFullScreenActivity.Companion.getIntent(context, contentItem), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewModelFactory factory = new ViewModelFactory<>(new NarrativeViewModelCreator(this),
                NarrativeViewModelFactoryCallback.INSTANCE);
        // The view model is scoped to this fragment, so one instance survives configuration
        // changes, and the factory runs only when no instance exists yet.
        viewModel = new ViewModelProvider(this, factory).get(SolviNixViewModel.class);

        reviewManager = b.g.a.f.a.q(requireContext());
        // Review info loads asynchronously through NarrativeReviewInfoListener while the rest of
        // the setup continues.
        reviewManager.b().b(new NarrativeReviewInfoListener(this));

        // Analytics are skipped only when onBoarding equals "Testing"; any other value, including
        // null, logs screen_lesson with the view model's parameters.
        if (!Objects.equals(getArgs().onBoarding, "Testing")) {
            AnalyticsTracker analyticsTracker = getAnalyticsTracker();
            analyticsTracker.logEvent("screen_lesson", viewModel.analyticsParams());
        }

        // The null check keeps the adapter when the view is recreated. On first creation the
        // adapter captures connectionUtils, which inject sets.
        if (adapter == null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            adapter = new NarrativeAdapter(viewLifecycleOwner, connectionUtils, this);
        }

        // Each observer is bound to the view lifecycle, so it stops receiving events when the view
        // is destroyed, and a recreated view registers fresh observers.
        viewModel.selectedStepEvent.observe(getViewLifecycleOwner(), new NarrativeSelectedStepObserver(this));
        viewModel.stepEvent.observe(getViewLifecycleOwner(), new NarrativeStepObserver(this));
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new NarrativeFinishObserver(this));
        viewModel.rateUsEvent.observe(getViewLifecycleOwner(), new NarrativeRateUsObserver(this));
        viewModel.ratingStepEvent.observe(getViewLifecycleOwner(), new NarrativeRatingStepObserver(this));
        viewModel.trainingEvent.observe(getViewLifecycleOwner(), new NarrativeTrainingObserver(this));
        viewModel.finalLessonEvent.observe(getViewLifecycleOwner(), new NarrativeFinalLessonObserver(this));
        viewModel.unlockEvent.observe(getViewLifecycleOwner(), new NarrativeUnlockObserver(this));

        RecyclerView content = getViewBinding().content;
        Context context = getContext();
        content.setLayoutManager(new LinearLayoutManager(context));
        // Declares that content changes do not alter the RecyclerView's own size, so item updates
        // need not trigger a full layout request.
        getViewBinding().content.setHasFixedSize(true);
        getViewBinding().content.setAdapter(adapter);

        getViewBinding().btnContainer.setOnClickListener(new NarrativeButtonContainerClickListener(this));

        // The banner's button gets its own listener, while onContentShown controls the banner's
        // visibility.
        getViewBinding().internetError.btnHappy.setOnClickListener(new NarrativeInternetErrorClickListener(this));

        scroller = new NarrativeSmoothScroller(requireContext());
    }

    public SolviNixFragment() {
        super(com.weldalio.android.R.layout.narrative_detail_fragment);
        // Registration happens at construction because the Activity Result API requires it before
        // the fragment is created.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new NarrativeVideoResultCallback(this));
    }

    @Override
    public void inject() {
        super.inject();
        CoreComponent coreComponent = getComponent(CoreComponent.class);
        // If getComponent returns null for either component, requireNonNull stops injection with a
        // NullPointerException.
        Objects.requireNonNull(coreComponent);
        connectionUtils = coreComponent.connectionUtils();
        AppComponent appComponent = getComponent(AppComponent.class);
        Objects.requireNonNull(appComponent);
        coursesInteractor = appComponent.coursesInteractor();
        // lessonDao is reached through the app component's data component.
        lessonDao = appComponent.dataComponent().lessonDao();
    }

    public final NarrativeDetailArgsViewModel getArgs() {
        return (NarrativeDetailArgsViewModel) args.getValue();
    }

    public final NarrativeDetailFragmentBinding getViewBinding() {
        // Reads through delegatedProperties[0], the viewBinding reference registered in the static
        // block.
        return (NarrativeDetailFragmentBinding) viewBinding.a(this, delegatedProperties[0]);
    }

    @Override
    public void onContentShown() {
        if (!internetErrorShown) {
            LinearLayout internetErrorRoot = getViewBinding().internetError.root;
            // 8 is View.GONE and 0 is View.VISIBLE. The banner shows only if connectionUtils
            // reports no connection at the first call, and later connection changes do not update
            // it here.
            internetErrorRoot.setVisibility(connectionUtils.isConnected() ? 8 : 0);
            internetErrorShown = true;
        }
    }
}
