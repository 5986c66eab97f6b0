/*
 * Shows a challenge's detail screen and acts as the LessonActionListener for its content rows.
 * onViewCreated logs a screen event, fetches a ChallengeDetailViewModel from the fragment's
 * ViewModelStore, and observes its rows and open-lesson event for as long as the view lives. A
 * video click records the row position in the view model and starts a full-screen video activity
 * through a launcher registered in the constructor; the result goes to
 * ChallengeVideoResultCallback. An activity result with the matching request code posts the crop
 * output to the view model's open-lesson event.
 */
package com.weldalio.android.presentation.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.shared.core.data.analytics.AnalyticsTracker;
import app.shared.core.data.di.modules.NetworkComponent;
import app.shared.core.data.factory.ViewModelFactory;
import app.shared.core.data.network.ConnectionUtils;
import app.shared.core.databinding.LessonDetailFragmentBinding;
import app.shared.core.domain.interactors.CoursesInteractor;
import app.shared.core.inject.components.AppComponent;
import app.shared.core.ui.screens.adapters.ChallengeAdapter;
import app.shared.core.ui.screens.adapters.listeners.LessonActionListener;
import app.shared.core.ui.screens.dialogs.ImagePicker;
import app.shared.core.ui.screens.fragments.BaseCommentsFragment;
import app.shared.core.ui.screens.fragments.ChallengeArguments;
import app.shared.core.ui.screens.fragments.ChallengeBackClickListener;
import app.shared.core.ui.screens.fragments.ChallengeOpenLessonObserver;
import app.shared.core.ui.screens.fragments.ChallengeRetryClickListener;
import app.shared.core.ui.screens.fragments.ChallengeRowsObserver;
import app.shared.core.ui.screens.fragments.ChallengeVideoResultCallback;
import app.shared.core.ui.screens.fragments.ChallengeViewModelCreator;
import app.shared.core.ui.screens.fragments.ChallengeViewModelOptions;
import app.shared.core.utils.CourseExtensions;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.ForumLessonContentItem;
import com.weldalio.android.models.domain.LessonItem;
import com.weldalio.android.models.domain.LinkContentItem;
import com.weldalio.android.models.domain.VideoContentItem;
import com.weldalio.android.presentation.view.activity.VideoFullScreenActivity;
import com.weldalio.android.presentation.viewmodel.ChallengeDetailViewModel;
import com.yalantis.ucrop.UCrop;

import g.a.e.ActivityResultLauncher;
import g.a.e.f.StartActivityForResult;
import g.b0.a;
import g.m.c.FragmentManager;
import g.p.KeyedFactory;
import g.p.OnRequeryFactory;
import g.p.ViewModel;
import g.p.ViewModelStore;
import g.t.NavArgsLazy;

import h.a.a.d;

import java.util.Objects;

import l.Pair;
import l.q.MapsKt;
import l.v.b.Function0;
import l.v.b.Function1;
import l.v.c.Intrinsics;
import l.v.c.Lambda;
import l.v.c.PropertyReference1Impl;
import l.v.c.Reflection;
import l.y.KProperty;

public final class ChallengeDetailFragment extends BaseCommentsFragment implements LessonActionListener {
    /**
     * Compared with requestCode in onActivityResult; only results that carry this code together
     * with RESULT_OK are handled.
     */
    private static final int RESULT_CODE = 69;

    public static final KProperty<Object>[] DELEGATED_PROPERTIES;
    /**
     * Assigned in onViewCreated; the listener methods that read it throw if it is still null.
     */
    public ChallengeDetailViewModel viewModel;
    /**
     * Set in inject from the AppComponent.
     */
    public CoursesInteractor subscriptionManager;
    /**
     * Set in inject; onPlayClicked fails if it is still null.
     */
    public ConnectionUtils connectionUtils;
    /**
     * Holds the latest picker shown by showProgressDialog, so the next call can act on it before
     * replacing it.
     */
    public ImagePicker currentDialog;
    public ChallengeAdapter adapter;
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.a(ChallengeArguments.class), new ArgumentsProducer(this));
    public final d viewBindingProperty = a.R(this, new BindingFactory());
    /**
     * Registered in the constructor, since registerForActivityResult must be called before the
     * fragment is created.
     */
    public final ActivityResultLauncher<Intent> videoLauncher;

    static {
        // Only the view binding property (index 1) is registered.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(Reflection.a(ChallengeDetailFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/LessonDetailFragmentBinding;");
        Objects.requireNonNull(Reflection.a);
        properties[1] = viewBindingReference;
        DELEGATED_PROPERTIES = properties;
    }

    @Override
    public void onVideoClick(VideoContentItem contentItem, int position) {
        Intrinsics.e(contentItem, "contentItem");
        ChallengeDetailViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // The position is kept in the view model, so it is still there when the video activity
        // returns its result.
        model.clickPosition = position;
        ActivityResultLauncher<Intent> launcher = videoLauncher;
        VideoFullScreenActivity.Companion companion = VideoFullScreenActivity.Companion;
        Context context = requireContext();
        Intrinsics.d(context, "requireContext()");
        // Launched with no options; the result reaches ChallengeVideoResultCallback.
        launcher.a(companion.getStartIntent(context, contentItem), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_CODE) {
            // With null data the uri is null, and String.valueOf turns it into the text "null",
            // which is still posted.
            Uri uri = data == null ? null : UCrop.getOutput(data);
            ChallengeDetailViewModel model = this.viewModel;
            if (model == null) {
                Intrinsics.l("viewModel");
                throw null;
            }
            String image = String.valueOf(uri);
            Intrinsics.e(image, "image");
            // The pair combines the challenge id held by the view model with the image string.
            // Because postValue is used, the openLessonEvent observer receives it on the main
            // thread.
            model.openLessonEvent.postValue(new Pair<>(Intrinsics.j(model.challenge.challengeId, "_android"), image));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker tracker = getTracker();
        Pair[] params = new Pair[2];
        String user = getSubscription().isPremium() ? "free" : "paid";
        params[0] = new Pair<>("user", user);
        String challengeId = getArgs().challenge.challengeId;
        Intrinsics.c(challengeId);
        params[1] = new Pair<>("challengeID", challengeId);
        // The screen event carries two params, user and challengeID, and is logged before the view
        // model is looked up.
        tracker.logEvent("screen_challenge_details", MapsKt.s(params));
        ViewModelFactory factory = new ViewModelFactory<>(new ChallengeViewModelCreator(this), ChallengeViewModelOptions.INSTANCE);
        // Same lookup as ViewModelProvider(this, factory).get(ChallengeDetailViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = ChallengeDetailViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ChallengeDetailViewModel> modelClass = ChallengeDetailViewModel.class;
        // The key depends only on the class name, so the store keeps one ChallengeDetailViewModel
        // and returns it again when the view is recreated.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.a.get(key);
        if (modelClass.isInstance(storedModel)) {
            if ((Object) factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            // Otherwise a new instance is created, keyed if the factory supports it, and stored;
            // any other object that held the key is cleared.
            storedModel = (Object) factory instanceof KeyedFactory ? ((KeyedFactory) (Object) factory).create(key, ChallengeDetailViewModel.class)
                    : factory.create(ChallengeDetailViewModel.class);
            ViewModel oldModel = viewModelStore.a.put(key, storedModel);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        Intrinsics.d(storedModel,
                "ViewModelProvider(this, factory).get(\n            ChallengeDetailViewModel::class.java\n        )");
        this.viewModel = (ChallengeDetailViewModel) storedModel;
        getViewBinding().title.setText(getString(R.string.challenge));
        ChallengeDetailViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        // Both observers use the view lifecycle owner, so they are dropped when the view is
        // destroyed and added again on the next onViewCreated.
        model.rows.observe(getViewLifecycleOwner(), new ChallengeRowsObserver(this));
        ChallengeDetailViewModel observedModel = this.viewModel;
        if (observedModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        observedModel.openLessonEvent.observe(getViewLifecycleOwner(), new ChallengeOpenLessonObserver(this));
        getViewBinding().ivBack.setOnClickListener(new ChallengeBackClickListener(this));
        getViewBinding().internetError.btnRepeat.setOnClickListener(new ChallengeRetryClickListener(this));
    }

    @Override
    public void onPlayClicked() {
        LinearLayout errorRoot = getViewBinding().internetError.root;
        ConnectionUtils utils = connectionUtils;
        if (utils == null) {
            Intrinsics.l("connectionUtils");
            throw null;
        }
        // The banner reflects connectivity at click time: shown when offline, hidden when online.
        // The event below is logged in both cases.
        errorRoot.setVisibility(utils.isConnected() ? View.GONE : View.VISIBLE);
        AnalyticsTracker tracker = getTracker();
        Pair[] params = new Pair[2];
        String course = CourseExtensions.toValue(getArgs().challenge.course);
        params[0] = new Pair<>("course", course);
        String lesson;
        // The lesson param is the challenge id when there is one, otherwise the lesson id.
        if (getArgs().challenge.challengeId != null) {
            lesson = getArgs().challenge.challengeId;
            Intrinsics.c(lesson);
        } else {
            lesson = getArgs().challenge.lessonId;
        }
        params[1] = new Pair<>("lesson", lesson);
        tracker.logEvent("click_play", MapsKt.s(params));
    }

    public ChallengeDetailFragment() {
        super(R.layout.lesson_detail_fragment);
        // Registering here gives every instance its launcher before its lifecycle begins; the
        // returned launcher is kept for onVideoClick.
        ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResult(), new ChallengeVideoResultCallback(this));
        Intrinsics.d(launcher,
                "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->\n            if (result.resultCode == Activity.RESULT_OK && result.data != null) {\n                adapter?.updateVideoProgress(\n                    result.data!!.getParcelableExtra(CONTENT_ITEM)!!,\n                    viewModel.getClickPosition()\n                )\n            }\n        }");
        videoLauncher = launcher;
    }

    /**
     * Lesson, forum and link clicks only check their argument; the next, share, restart and finish
     * callbacks are empty.
     */
    @Override
    public void onLessonClick(LessonItem lessonItem) {
        Intrinsics.e(lessonItem, "lessonItem");
    }

    @Override
    public void onNextLessonClick() {}

    @Override
    public void onShareClick() {}

    @Override
    public void inject() {
        // Fills connectionUtils from NetworkComponent and subscriptionManager from AppComponent,
        // so both components must be reachable through getComponent.
        super.inject();
        NetworkComponent networkComponent = getComponent(NetworkComponent.class);
        Intrinsics.c(networkComponent);
        connectionUtils = networkComponent.getConnectionUtils();
        AppComponent appComponent = getComponent(AppComponent.class);
        Intrinsics.c(appComponent);
        subscriptionManager = appComponent.getCoursesInteractor();
    }

    @Override
    public void onForumClick(ForumLessonContentItem value) {
        Intrinsics.e(value, "value");
    }

    /**
     * Reads the arguments through argsLazy, which throws IllegalStateException when the fragment
     * has no arguments Bundle.
     */
    public final ChallengeArguments getArgs() {
        return (ChallengeArguments) argsLazy.getValue();
    }

    /**
     * Passes slot 1 of DELEGATED_PROPERTIES as the property key; this works only while the
     * fragment has a view, since BindingFactory calls requireView.
     */
    public final LessonDetailFragmentBinding getViewBinding() {
        return (LessonDetailFragmentBinding) viewBindingProperty.a(this, DELEGATED_PROPERTIES[1]);
    }

    @Override
    public void showProgressDialog() {
        // An earlier picker gets K() before it is replaced, so currentDialog only ever refers to
        // the newest one.
        ImagePicker dialog = this.currentDialog;
        if (dialog != null) {
            Intrinsics.c(dialog);
            dialog.K();
        }
        ImagePicker picker = new ImagePicker();
        this.currentDialog = picker;
        Intrinsics.c(picker);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment current = this.currentDialog;
        Intrinsics.c(current);
        // The new picker is shown on the child fragment manager, using its own tag.
        picker.Q(childFragmentManager, current.getTag());
    }

    @Override
    public void onRestartClick() {}

    @Override
    public void onLinkClick(LinkContentItem value) {
        Intrinsics.e(value, "value");
    }

    @Override
    public void onFinishClick() {}

    /**
     * Supplies argsLazy with the arguments Bundle and throws an IllegalStateException naming the
     * fragment when there is none.
     */
    public static final class ArgumentsProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }

        public ArgumentsProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Binds the fragment's current root view; requireView throws IllegalStateException when the
     * view has not been created yet or has already been destroyed.
     */
    public static final class BindingFactory extends Lambda implements Function1 {
        @Override
        public Object invoke(Object value) {
            Fragment fragment = (Fragment) value;
            Intrinsics.e(fragment, "fragment");
            return LessonDetailFragmentBinding.bind(fragment.requireView());
        }

        public BindingFactory() {
            super(1);
        }
    }
}
