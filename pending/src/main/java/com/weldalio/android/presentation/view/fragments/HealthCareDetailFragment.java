/*
 * Shows a health-care article. The header comes from the navigation arguments, the contents come
 * from a view model observed for the view's lifetime, and video items open full screen through an
 * activity-result launcher. The view model is fetched from, or created and stored in, the
 * fragment's ViewModelStore under a key derived from the class name, so an existing instance is
 * reused. Of the LessonActionListener callbacks, only video clicks, play requests and ask-coach
 * requests do anything here. connectionUtils is injected in injectDependencies and read when play
 * is requested.
 */
package com.weldalio.android.presentation.view.fragments;

import base.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.weldalio.android.R;
import com.weldalio.android.core.di.component.AppComponent;
import app.base.ViewModelFactory;
import com.weldalio.android.core.network.ConnectionUtils;
import app.analytics.UserPreferences;
import com.weldalio.android.databinding.LessonDetailFragmentBinding;
import com.weldalio.android.models.domain.ForumLessonContentItem;
import com.weldalio.android.models.domain.LessonItem;
import com.weldalio.android.models.domain.LinkContentItem;
import com.weldalio.android.models.domain.VideoContentItem;
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity;
import com.weldalio.android.presentation.view.lessons.LessonRepository;
import com.weldalio.android.presentation.view.lessons.listeners.LessonActionListener;
import com.weldalio.android.presentation.viewmodel.HealthCateDetailViewModel;
import com.weldalio.android.utils.ViewUtils;

import g.a.e.c;
import g.p.c0;
import g.p.f0;
import g.p.h0;
import g.p.i0;
import g.t.f_2;

import java.util.Objects;

import l.v.c.k_2;
import l.v.c.q;
import l.v.c.w;
import l.y.h_2;

public final class HealthCareDetailFragment extends BaseFragment implements LessonActionListener {
    // Properties backing the delegated view binding lookup
    public static final h_2<Object>[] delegatedProperties;
    /**
     * Assigned in onViewCreated; onVideoClick writes currentPage to it and assumes the assignment
     * has already happened.
     */
    public HealthCateDetailViewModel viewModel;
    public LessonRepository lessonRepository;
    public ConnectionUtils connectionUtils;
    /**
     * Navigation arguments, read through ArgumentsProducer; getArgs().article supplies the title
     * and the lessonId used in analytics.
     */
    public final f_2 args = new f_2<>(w.a(HealthCareDetailFragmentArgs.class), new ArgumentsProducer(this));
    public final h.a.a.d viewBinding = g.b0.a.R(this, new BindingFactory());
    /**
     * Registered in the constructor, because activity-result launchers must be registered before
     * the fragment is created. Results go to HealthCareVideoResultCallback.
     */
    public final c<Intent> contentLauncher;

    static {
        // Two slots are allocated, and only slot 1 is filled; that is the slot getViewBinding
        // passes to the delegate.
        h_2[] properties = new h_2[2];
        q property = new q(w.a(HealthCareDetailFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/LessonDetailFragmentBinding;");
        Objects.requireNonNull(w.a);
        properties[1] = property;
        delegatedProperties = properties;
    }

    public HealthCareDetailFragment() {
        super(R.layout.lesson_detail_fragment);
        c launcher = registerForActivityResult(new g.a.e.f.d(), new HealthCareVideoResultCallback(this));
        contentLauncher = launcher;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        AppComponent appComponent = getAppComponent(AppComponent.class);
        connectionUtils = appComponent.connectionUtils();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAnalyticsTracker().reportEventWithParams("screen_kb_healthCare_article",
                b.l.c.a.P(new l.h_2<>("ID", getArgs().article.lessonId)));
        // The factory combines a provider holding this fragment with the shared
        // HealthCareViewModelCreator instance, and is used only when no model is stored yet.
        ViewModelFactory factory = new ViewModelFactory<>(new HealthCareViewModelProvider(this), HealthCareViewModelCreator.INSTANCE);

        // Same lookup as ViewModelProvider(this, factory).get(HealthCateDetailViewModel.class)
        i0 viewModelStore = getViewModelStore();
        // The canonical name is null for local and anonymous classes, and the key below cannot be
        // built without it.
        String canonicalName = HealthCateDetailViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<HealthCateDetailViewModel> viewModelClass = HealthCateDetailViewModel.class;
        // Uses the same prefix as the default ViewModelProvider key, so a model stored by a
        // standard provider call under this class is found and reused.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        c0 storedViewModel = viewModelStore.a.get(key);
        if (viewModelClass.isInstance(storedViewModel)) {
            if ((Object) factory instanceof h0) {
                ((h0) (Object) factory).b(storedViewModel);
            }
        } else {
            // When no instance of the right class is stored, the model is created through the
            // keyed method if the factory supports it, and otherwise by class alone.
            storedViewModel = (Object) factory instanceof f0 ? ((f0) (Object) factory).c(key, HealthCateDetailViewModel.class)
                    : factory.a(HealthCateDetailViewModel.class);
            // If a value of another type was stored under the same key, it is replaced and its
            // onCleared is called.
            c0 previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }
        viewModel = (HealthCateDetailViewModel) storedViewModel;

        getViewBinding().header.setText(getArgs().article.title);

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, which keeps updates off a dead view.
        viewModel.contents.observe(getViewLifecycleOwner(), new HealthCareContentsObserver(this));
        getViewBinding().btnBack.setOnClickListener(new HealthCareBackClickListener(this));
        getViewBinding().playerView.btnRetry.setOnClickListener(new HealthCareRetryClickListener(this));
    }

    @Override
    public void onVideoClick(VideoContentItem contentItem, int position) {
        // The position is stored in the view model before the launch, so it is kept after this
        // method returns.
        viewModel.currentPage = position;
        VideoFullScreenActivity.Companion companion = VideoFullScreenActivity.Companion;
        Context context = requireContext();
        contentLauncher.a(companion.newIntent(context, contentItem), null);
    }

    @Override
    public void onPlayRequest() {
        getAnalyticsTracker().reportEventWithParams("click_kb_healthCare_article_play",
                b.l.c.a.P(new l.h_2<>("ID", getArgs().article.lessonId)));
        // Connectivity is checked on each play request, and the player error is shown only when
        // offline at that moment.
        getViewBinding().playerView.playerError.setVisibility(connectionUtils.isConnected() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTaskRequest(LessonItem lessonItem) {
    }

    @Override
    public void onAskCoach() {
        UserPreferences preferenceManager = getPreferenceManager();
        String language = getString(R.string.language);
        // Capacity 2 matches the two entries put below; isOnBoarding false and from set to
        // training tell the coach screen where the request came from.
        Bundle arguments = new Bundle(2);
        arguments.putBoolean("isOnBoarding", false);
        arguments.putString("from", "training");
        // The coach destination is chosen by ViewUtils from the stored preferences and the
        // language string resource.
        navigate(ViewUtils.getCoachDestinationId(preferenceManager, language), arguments);
    }

    @Override
    public void onUnlockRequest() {
    }

    @Override
    public void onLessonComplete() {
    }

    @Override
    public void onUpgradeRequest(ForumLessonContentItem value) {
    }

    @Override
    public void onFeedbackRequest() {
    }

    @Override
    public void onLinkClick(LinkContentItem value) {
    }

    @Override
    public void onCloseRequest() {
    }

    public final HealthCareDetailFragmentArgs getArgs() {
        return (HealthCareDetailFragmentArgs) args.getValue();
    }

    public final LessonDetailFragmentBinding getViewBinding() {
        return (LessonDetailFragmentBinding) viewBinding.a(this, delegatedProperties[1]);
    }

    // Supplies the fragment arguments to the navigation args holder
    public static final class ArgumentsProducer extends k_2 implements l.v.b.a {
        public final Fragment fragment;

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            Bundle arguments = fragment.getArguments();
            // A fragment with no arguments bundle fails here, so navigation must always supply one
            // before getArgs is called.
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }
    }

    // Binds the fragment's root view to its view binding
    public static final class BindingFactory extends k_2 implements l.v.b.l_2 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            // requireView throws when there is no view, so the binding is only available while the
            // fragment's view exists.
            return LessonDetailFragmentBinding.bind(fragment.requireView());
        }
    }
}
