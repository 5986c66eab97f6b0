/*
 * Shows one lesson's contents and reacts to the user's actions in it. On view creation it gets or
 * builds a LessonDetailViewModel from the fragment's ViewModelStore, logs a screen event, sets the
 * title from the navigation arguments, and attaches observers and click listeners that each
 * receive this fragment. The LessonActionListener callbacks log analytics events with the view
 * model's parameters. They then either hand work to the view model or navigate to another
 * destination with a Bundle. Several navigation paths first save the list's layout manager state
 * into the view model. Dependencies come from injectDependencies, and the arguments and view
 * binding are read lazily through delegates.
 */
package com.weldalio.android.presentation.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsTracker;
import app.main.core.common.di.component.AppComponent;
import app.base.ViewModelFactory;
import app.main.core.common.network.ConnectionUtils;
import app.main.core.common.preferences.UserPreferences;
import com.weldalio.android.databinding.LessonDetailFragmentBinding;
import app.main.core.interactor.courses.CoursesInteractor;
import app.main.core.presentation.view.adapter.LessonRepository;
import app.main.core.presentation.view.adapter.listener.LessonActionListener;
import base.BaseFragment;
import app.main.core.presentation.view.fragment.ContentsObserver;
import app.main.core.presentation.view.fragment.FinalLessonObserver;
import app.main.core.presentation.view.fragment.InitialEventObserver;
import app.main.core.presentation.view.fragment.LessonEventObserver;
import app.main.core.presentation.view.fragment.LessonItemArgs;
import app.main.core.presentation.view.fragment.LessonViewModelCreator;
import app.main.core.presentation.view.fragment.LessonViewModelInitializer;
import app.main.core.presentation.view.fragment.MilestoneStepObserver;
import app.main.core.presentation.view.fragment.RateUsObserver;
import app.main.core.presentation.view.fragment.RatingStepObserver;
import app.main.core.presentation.view.fragment.ReviewInfoListener;
import app.main.core.presentation.view.fragment.SkipButtonClickListener;
import app.main.core.presentation.view.fragment.SkipRequestObserver;
import app.main.core.presentation.view.fragment.ToolbarClickListener;
import app.main.core.presentation.view.fragment.TrainingEventObserver;
import app.main.core.presentation.view.fragment.VideoResultCallback;
import app.main.core.presentation.view.fragment.ViewActionObserver;
import app.main.core.presentation.viewmodel.ProgressUpdateTask;
import app.main.core.presentation.viewmodel.StartLessonTask;
import app.main.core.root.component.RootComponent;
import app.main.core.storage.dao.LessonDao;
import app.main.core.utils.ViewUtils;
import app.util.collections.MapUtils;
import binding.delegate.support.FragmentBindingDelegate;

import com.weldalio.android.models.data.DiscussionForum;
import com.weldalio.android.models.domain.ForumLessonContentItem;
import com.weldalio.android.models.domain.LessonItem;
import com.weldalio.android.models.domain.LessonType;
import com.weldalio.android.models.domain.LinkContentItem;
import com.weldalio.android.models.domain.ProblemItem;
import com.weldalio.android.models.domain.VideoContentItem;
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity;
import com.weldalio.android.presentation.viewmodel.LessonDetailViewModel;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class LessonDetailFragment extends BaseFragment implements LessonActionListener {
    /**
     * Property references for the delegates; getViewBinding passes index 0, the viewBinding
     * property, to the binding delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Assigned in onViewCreated; every callback that dereferences it relies on that having run
     * first.
     */
    public LessonDetailViewModel viewModel;
    /**
     * Set in injectDependencies from the root component's courses interactor.
     */
    public CoursesInteractor preferences;
    /**
     * Set in injectDependencies from the root component's caching lessonDao.
     */
    public LessonDao settingsStore;
    /**
     * Created in onViewCreated, which also requests the review flow with it.
     */
    public ReviewManager reviewManager;
    /**
     * Set in injectDependencies; onPlayClicked uses it to decide whether the skip tooltip shows.
     */
    public ConnectionUtils connectionUtils;
    public LessonRepository adapter;
    public ReviewInfo reviewInfo;
    /**
     * The binding is built on demand by ViewBindingFactory from the fragment's root view, so it
     * can only be read while the view exists.
     */
    public final FragmentBindingDelegate viewBindingDelegate = g.b0.a.R(this, new ViewBindingFactory());
    /**
     * Arguments are parsed on first getArgs call from the Bundle that ArgumentsGetter returns,
     * which throws if the fragment has no arguments.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(LessonItemArgs.class),
            new ArgumentsGetter(this));
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the fragment is created.
     */
    public final ActivityResultLauncher<Intent> videoActivityLauncher;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LessonDetailFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/LessonDetailFragmentBinding;");
        properties[0] = viewBindingProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Logs event_skill_inProgress when the argument course equals 13 and click_lesson_in_progress
     * for any other value, both with the view model's analytics params, then launches a
     * ProgressUpdateTask. For example, course 4 gives click_lesson_in_progress.
     */
    @Override
    public void trackLessonProgress() {
        AnalyticsTracker tracker;
        Map<String, Object> params;
        String event;
        if (getArgs().item.course == 13) {
            tracker = getAnalyticsTracker();
            params = viewModel.analyticsParams();
            event = "event_skill_inProgress";
        } else {
            tracker = getAnalyticsTracker();
            params = viewModel.analyticsParams();
            event = "click_lesson_in_progress";
        }
        tracker.logEvent(event, params);
        LessonDetailViewModel model = viewModel;
        model.launch(new ProgressUpdateTask(model, null));
    }

    /**
     * The clicked position is stored on the view model before launching, and the full-screen
     * activity's result goes to the VideoResultCallback registered in the constructor.
     */
    @Override
    public void openVideo(VideoContentItem contentItem, int position) {
        viewModel.clickPosition = position;
        ActivityResultLauncher<Intent> launcher = videoActivityLauncher;
        VideoFullScreenActivity.Companion companion = VideoFullScreenActivity.Companion;
        Context context = requireContext();
        launcher.launch(companion.createIntent(context, contentItem), null);
    }

    /**
     * Wraps the given lesson with this fragment's own completed count, lesson count and source, so
     * the next screen inherits them unchanged.
     */
    public final Bundle buildLessonArgs(LessonItem item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("lessonDetail", item);
        bundle.putInt("countOfCompletedLesson", getArgs().countOfCompletedLesson);
        bundle.putInt("countOfLesson", getArgs().countOfLesson);
        bundle.putString("source", getArgs().source);
        return bundle;
    }

    /**
     * Saves the list scroll state before leaving; checkNotNull throws if the list has no layout
     * manager or it returns no state.
     */
    @Override
    public void onForumLessonClicked(ForumLessonContentItem value) {
        RecyclerView.LayoutManager layoutManager = getViewBinding().lessonList.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        Parcelable state = layoutManager.onSaveInstanceState();
        Intrinsics.checkNotNull(state);
        viewModel.saveState(state);
        // A lesson item takes precedence; the forum branch is only reached when lessonItem is
        // null, and then discussionForum must be non-null.
        if (value.lessonItem != null) {
            getAnalyticsTracker().logEvent("click_learnSteps", viewModel.analyticsParams());
            // A closed lesson for a free user goes to the paywall instead of opening; open
            // lessons, or any lesson for a non-free user, navigate.
            if (!value.lessonItem.isOpen && getUserPreferences().isFreeUser()) {
                openTrainingScreen();
            } else {
                LessonItem lessonItem = value.lessonItem;
                // NARRATIVE lessons go to solviNixFragment; every other type opens another
                // lessonDetailFragment with buildLessonArgs.
                navigate(lessonItem.type == LessonType.NARRATIVE ? com.weldalio.android.R.id.solviNixFragment
                        : com.weldalio.android.R.id.lessonDetailFragment, buildLessonArgs(lessonItem));
            }
        } else {
            getAnalyticsTracker().logEvent("click_lesson_forum", viewModel.analyticsParams());
            DiscussionForum discussionForum = value.discussionForum;
            Intrinsics.checkNotNull(discussionForum);
            Bundle bundle = new Bundle();
            bundle.putParcelable("discussionDetail", discussionForum);
            navigate(com.weldalio.android.R.id.discussionForumDetailsFragment, bundle);
        }
    }

    /**
     * Opens the paywall deep link built from user preferences and the localized language string,
     * marking the visit as not onboarding and coming from training.
     */
    @Override
    public void openTrainingScreen() {
        UserPreferences userPreferences = getUserPreferences();
        String language = getString(com.weldalio.android.R.string.language);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnBoarding", false);
        bundle.putString("from", "training");
        openDeepLink(ViewUtils.getPaywallLink(userPreferences, language), bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The review flow is requested as soon as the view exists; ReviewInfoListener receives the
        // result.
        ReviewManager manager = ReviewManagerFactory.create(requireContext());
        reviewManager = manager;
        manager.requestReviewFlow().b(new ReviewInfoListener(this));
        ViewModelFactory factory = new ViewModelFactory<>(new LessonViewModelCreator(this),
                LessonViewModelInitializer.INSTANCE);
        // Same lookup as ViewModelProvider(this, factory).get(LessonDetailViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        // Repeats the ViewModelProvider lookup by hand: the key is the default prefix plus the
        // canonical class name, so classes without a canonical name are rejected.
        String canonicalName = LessonDetailViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<LessonDetailViewModel> modelClass = LessonDetailViewModel.class;
        // Example key:
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.weldalio.android.presentation.viewmodel.LessonDetailViewModel".
        // The same key finds the same instance after the view is recreated.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.mMap.get(key);
        // An existing instance under the key is reused, and an OnRequeryFactory is notified of it.
        if (modelClass.isInstance(storedModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            // A KeyedFactory receives the key as well as the class; a plain factory receives only
            // the class.
            storedModel = (Object) factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) (Object) factory).create(key, LessonDetailViewModel.class)
                    : factory.create(LessonDetailViewModel.class);
            // Storing the new model replaces any entry under the same key, and a replaced model is
            // cleared so it releases its work.
            ViewModel previousModel = viewModelStore.mMap.put(key, storedModel);
            if (previousModel != null) {
                previousModel.onCleared();
            }
        }
        LessonDetailViewModel model = (LessonDetailViewModel) storedModel;
        viewModel = model;
        AnalyticsTracker tracker;
        Map params;
        String event;
        // Trick lessons log screen_trick with only the trick argument; all others log
        // screen_lesson with the view model's params.
        if (model.isTrickLesson()) {
            tracker = getAnalyticsTracker();
            String trick = getArgs().item.trick;
            params = MapUtils.mapOf(new Pair<>("trick", trick));
            event = "screen_trick";
        } else {
            tracker = getAnalyticsTracker();
            params = viewModel.analyticsParams();
            event = "screen_lesson";
        }
        tracker.logEvent(event, params);
        getViewBinding().title.setText(getArgs().item.title);
        // Each observer is bound to the view lifecycle, so LiveData drops it when the view is
        // destroyed and a recreated view registers fresh ones.
        viewModel.contents.observe(getViewLifecycleOwner(), new ContentsObserver(this));
        viewModel.viewAction.observe(getViewLifecycleOwner(), new ViewActionObserver(this));
        viewModel.initialEvent.observe(getViewLifecycleOwner(), new InitialEventObserver(this));
        viewModel.milestoneStepEvent.observe(getViewLifecycleOwner(), new MilestoneStepObserver(this));
        viewModel.ratingStepEvent.observe(getViewLifecycleOwner(), new RatingStepObserver(this));
        viewModel.trainingEvent.observe(getViewLifecycleOwner(), new TrainingEventObserver(this));
        viewModel.rateUsEvent.observe(getViewLifecycleOwner(), new RateUsObserver(this));
        viewModel.finalLessonEvent.observe(getViewLifecycleOwner(), new FinalLessonObserver(this));
        viewModel.skipRequestEvent.observe(getViewLifecycleOwner(), new SkipRequestObserver(this));
        viewModel.lessonEvent.observe(getViewLifecycleOwner(), new LessonEventObserver(this));
        getViewBinding().toolbar.setOnClickListener(new ToolbarClickListener(this));
        getViewBinding().skipTooltipLayout.skipBtn.setOnClickListener(new SkipButtonClickListener(this));
    }

    /**
     * The tooltip is only touched when the user is not free or the lesson is open; then it shows
     * when offline and hides when online. A free user on a closed lesson leaves it as it was.
     * click_play is logged in every case.
     */
    @Override
    public void onPlayClicked() {
        if (!getUserPreferences().isFreeUser() || getArgs().item.isOpen) {
            LinearLayout tooltipRoot = getViewBinding().skipTooltipLayout.root;
            ConnectionUtils connectionUtils = this.connectionUtils;
            tooltipRoot.setVisibility(connectionUtils.isAvailable() ? View.GONE : View.VISIBLE);
        }
        getAnalyticsTracker().logEvent("click_play", viewModel.analyticsParams());
    }

    /**
     * Saves list state, then routes by URL substring in order: play.google first, then health,
     * otherwise the attached trick. The checks are case-sensitive.
     */
    @Override
    public void onLinkClicked(LinkContentItem value) {
        RecyclerView.LayoutManager layoutManager = getViewBinding().lessonList.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        Parcelable state = layoutManager.onSaveInstanceState();
        Intrinsics.checkNotNull(state);
        viewModel.saveState(state);
        String url = value.url;
        if (StringsKt.contains(url, "play.google", false)) {
            getAnalyticsTracker().logEvent("click_puppy1_leaveReview", viewModel.analyticsParams());
            Context context = requireContext();
            String packageName = requireContext().getPackageName();
            ViewUtils.rateUs(context, packageName);
        } else if (StringsKt.contains(value.url, "health", false)) {
            AnalyticsTracker tracker = getAnalyticsTracker();
            tracker.logEvent("click_lesson_healthCare",
                    MapUtils.mapOf(new Pair<>("course", ViewUtils.getCourseName(getArgs().item.course))));
            navigate(com.weldalio.android.R.id.healthCareListFragment, null);
        } else {
            // With no trick and neither substring, only the saved state and nothing else results.
            ProblemItem trick = value.trick;
            if (trick != null) {
                String content = trick.content;
                // A trick with non-empty content logs problemFAQ with params; an empty or null one
                // logs a plain event, tips when its title equals the tips_and_faq string and the
                // transcript event otherwise. Every trick then opens the article screen.
                if (content != null && content.length() > 0) {
                    getAnalyticsTracker().logEvent("click_lesson_problemFAQ", viewModel.analyticsParams());
                } else {
                    getAnalyticsTracker().logPlainEvent(
                            Intrinsics.areEqual(trick.title, getString(com.weldalio.android.R.string.tips_and_faq))
                                    ? "click_lesson_tips" : "click_lesson_trascript");
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("articleDetail", trick);
                navigate(com.weldalio.android.R.id.articleFragment, bundle);
            }
        }
    }

    /**
     * Starting the lesson is delegated entirely to a StartLessonTask run by the view model.
     */
    @Override
    public void onStartClicked() {
        LessonDetailViewModel model = viewModel;
        model.launch(new StartLessonTask(model, null));
    }

    public LessonDetailFragment() {
        // The layout resource is passed to the base class, which inflates it.
        super(com.weldalio.android.R.layout.lesson_detail_fragment);
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new VideoResultCallback(this));
        videoActivityLauncher = launcher;
    }

    /**
     * Unlike buildLessonArgs, this does not copy this fragment's arguments: the completed count is
     * 0, the lesson count is -1 and the source is MyCourse.
     */
    @Override
    public void openLessonFromCourse(LessonItem lessonItem) {
        RecyclerView.LayoutManager layoutManager = getViewBinding().lessonList.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        Parcelable state = layoutManager.onSaveInstanceState();
        Intrinsics.checkNotNull(state);
        viewModel.saveState(state);
        Bundle bundle = new Bundle();
        bundle.putParcelable("lessonDetail", lessonItem);
        bundle.putInt("countOfCompletedLesson", 0);
        bundle.putInt("countOfLesson", -1);
        bundle.putString("source", "MyCourse");
        navigate(com.weldalio.android.R.id.lessonDetailFragment, bundle);
    }

    /**
     * Logs click_skipLesson and then finishes the lesson the same way onNextClicked does.
     */
    @Override
    public void onSkipLesson() {
        getAnalyticsTracker().logEvent("click_skipLesson", viewModel.analyticsParams());
        viewModel.onLessonFinished();
    }

    /**
     * Both components must be present; checkNotNull throws otherwise. connectionUtils comes from
     * the app component and the other two fields from the root component.
     */
    @Override
    public void injectDependencies() {
        super.injectDependencies();
        AppComponent appComponent = getComponent(AppComponent.class);
        Intrinsics.checkNotNull(appComponent);
        connectionUtils = appComponent.connectionUtils();
        RootComponent rootComponent = getComponent(RootComponent.class);
        Intrinsics.checkNotNull(rootComponent);
        preferences = rootComponent.coursesInteractor();
        settingsStore = rootComponent.caching().lessonDao();
    }

    /**
     * Parsed once by NavArgsLazy and reused for later calls.
     */
    public final LessonItemArgs getArgs() {
        return (LessonItemArgs) argsDelegate.getValue();
    }

    public final LessonDetailFragmentBinding getViewBinding() {
        return (LessonDetailFragmentBinding) viewBindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Finishes the lesson without logging an event.
     */
    @Override
    public void onNextClicked() {
        viewModel.onLessonFinished();
    }
}
