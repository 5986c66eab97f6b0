/*
 * Shows a course's lesson list and sends a tapped lesson either to a lesson screen or to a
 * purchase screen. Dependencies are injected through injectDependencies. onViewCreated then builds
 * the CourseDetailViewModel and subscribes observer objects to its course container, title, open
 * event and progress LiveData for the view lifecycle. loadCourse, onResume and openLesson all read
 * the viewModel field, and each throws an uninitialized-property exception if it runs before
 * onViewCreated has set that field. Each resume shows progress and starts a refresh task, and
 * openLesson saves the list state on the view model before navigating.
 */
package com.weldalio.android.presentation.view.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.weldalio.android.R;
import com.weldalio.android.app.di.AppComponent;
import com.weldalio.android.base.di.component.BaseComponent;
import app.base.ViewModelFactory;
import app.analytics.UserPreferences;
import app.analytics.ResourceProvider;
import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.data.interactors.CoursesInteractor;
import com.weldalio.android.databinding.CourseDetailFragmentBinding;
import com.weldalio.android.models.domain.LessonItem;
import com.weldalio.android.models.domain.LessonType;
import com.weldalio.android.presentation.viewmodel.CourseDetailViewModel;
import com.weldalio.android.ui.screens.adapters.course.CourseDetailView;
import com.weldalio.android.ui.screens.fragments.BackClickListener;
import base.BaseFragment;
import com.weldalio.android.ui.screens.fragments.CourseContainerObserver;
import com.weldalio.android.ui.screens.fragments.CourseDetailFragmentArgs;
import com.weldalio.android.ui.screens.fragments.CourseDetailViewModelCreator;
import com.weldalio.android.ui.screens.fragments.CourseTitleObserver;
import com.weldalio.android.ui.screens.fragments.OpenEventObserver;
import com.weldalio.android.ui.screens.fragments.ProgressObserver;
import com.weldalio.android.ui.viewmodels.LoadCourseTask;
import com.weldalio.android.ui.viewmodels.RefreshCourseTask;
import com.weldalio.android.utils.ViewUtils;

import g.b0.a;

import h.a.a.d;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CourseDetailFragment extends BaseFragment implements CourseDetailView {
    /**
     * Holds the Kotlin property reference for viewBinding in index 0, which getViewBinding passes
     * to viewBindingDelegate.
     */
    public static final KProperty<Object>[] bindingProperties;

    /**
     * Assigned in onViewCreated and null until then; the methods that use it check for null first.
     */
    public CourseDetailViewModel viewModel;
    public CoursesInteractor lessonRepository;
    public ResourceProvider resourceProvider;

    // Binds the views of the fragment's root view, failing on the first missing one
    public final d viewBindingDelegate = a.R(this, new Function1<Fragment, CourseDetailFragmentBinding>() {
        @Override
        public CourseDetailFragmentBinding invoke(Fragment fragment) {
            View view = fragment.requireView();
            // missingId is moved forward before each lookup, so the exception names the view that
            // was absent. For example, if courseTitle is found but ivBack is not, the message
            // carries the resource name of R.id.ivBack.
            int missingId = R.id.courseTitle;
            TextView courseTitle = (TextView) view.findViewById(R.id.courseTitle);
            if (courseTitle != null) {
                missingId = R.id.ivBack;
                ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.lessons;
                    RecyclerView lessons = (RecyclerView) view.findViewById(R.id.lessons);
                    if (lessons != null) {
                        missingId = R.id.progress;
                        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                        if (progress != null) {
                            return new CourseDetailFragmentBinding((ConstraintLayout) view, courseTitle, ivBack, lessons, progress);
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });

    /**
     * Supplies the fragment's arguments bundle to NavArgsLazy and throws IllegalStateException
     * when the fragment has no arguments.
     */
    public final NavArgsLazy<CourseDetailFragmentArgs> viewModelDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CourseDetailFragmentArgs.class), new Function0<Bundle>() {
        @Override
        public Bundle invoke() {
            Bundle arguments = CourseDetailFragment.this.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + CourseDetailFragment.this + " has null arguments");
            } else {
                return arguments;
            }
        }
    });

    static {
        KProperty<Object>[] properties = new KProperty[2];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CourseDetailFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/CourseDetailFragmentBinding;");
        properties[0] = Reflection.property1(viewBindingProperty);
        bindingProperties = properties;
    }

    public CourseDetailFragment() {
        // Passes the layout to BaseFragment, which inflates the view whose children the binding
        // delegate looks up.
        super(R.layout.course_detail_fragment);
    }

    /**
     * The course lifecycle and progress callbacks of CourseDetailView are accepted here but do
     * nothing.
     */
    @Override
    public void onCourseStarted() {
    }

    @Override
    public void onCourseStopped() {
    }

    @Override
    public void onProgressChanged(int i, int i1) {
    }

    @Override
    public void onCourseCompleted() {
    }

    @Override
    public void onCourseRestarted() {
    }

    /**
     * Reads the binding through viewBindingDelegate, keyed by the property reference stored at
     * bindingProperties[0].
     */
    public final CourseDetailFragmentBinding getViewBinding() {
        return (CourseDetailFragmentBinding) viewBindingDelegate.a(this, bindingProperties[0]);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        // Intrinsics.checkNotNull throws if either component is unavailable, so injection fails at
        // once rather than leaving fields null.
        AppComponent appComponent = (AppComponent) this.getComponent(AppComponent.class);
        Intrinsics.checkNotNull(appComponent);
        this.lessonRepository = appComponent.getCoursesInteractor();

        BaseComponent baseComponent = (BaseComponent) this.getComponent(BaseComponent.class);
        Intrinsics.checkNotNull(baseComponent);
        UserPreferences preferenceManager = baseComponent.getPreferenceManager();
        this.setPreferenceManager(preferenceManager);

        // The resource provider comes from the same AppComponent, through its resource component.
        this.resourceProvider = appComponent.getResourceComponent().getResourceProvider();
    }

    @Override
    public void loadCourse() {
        CourseDetailViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Loading runs as a task launched on the view model, so the result arrives through the
        // LiveData observed in onViewCreated.
        viewModel.launch(new LoadCourseTask(viewModel, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume in the fragment lifecycle, so this field is normally
        // set by now.
        CourseDetailViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Progress is posted before the refresh task starts, so the progress observer can show
        // loading while the task runs.
        viewModel.progress.postValue(true);
        viewModel.launch(new RefreshCourseTask(viewModel, null));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider scoped to this fragment returns the same view model for the same
        // owner, so state such as listState outlives a recreated view.
        ViewModelFactory<CourseDetailViewModel> factory = new ViewModelFactory<>(new CourseDetailViewModelCreator(this));
        ViewModelProvider provider = new ViewModelProvider(this, factory);

        CourseDetailViewModel courseDetailViewModel = provider.get(CourseDetailViewModel.class);
        this.viewModel = courseDetailViewModel;

        // Observers are bound to the view lifecycle owner, so they stop receiving updates when the
        // view is destroyed and are added again with the next view.
        this.viewModel.courseContainer.observe(this.getViewLifecycleOwner(), new CourseContainerObserver(this));
        this.viewModel.courseTitle.observe(this.getViewLifecycleOwner(), new CourseTitleObserver(this));
        this.viewModel.openEvent.observe(this.getViewLifecycleOwner(), new OpenEventObserver(this));
        ((BaseViewModel) this.viewModel).progress.observe(this.getViewLifecycleOwner(), new ProgressObserver(this));
        // The back arrow is wired only after the binding can resolve ivBack, which needs the
        // created view.
        this.getViewBinding().ivBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void openLesson(LessonItem lessonItem, int countOfCompletedLesson, int countOfLesson, int nextLessonCode) {
        Intrinsics.checkNotNullParameter(lessonItem, "lessonItem");
        CourseDetailViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Both checks throw if the list has no layout manager or returns no saved state. The state
        // is kept on the view model so it stays available after this view is gone.
        RecyclerView.LayoutManager layoutManager = this.getViewBinding().lessons.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        Parcelable listState = layoutManager.onSaveInstanceState();
        Intrinsics.checkNotNull(listState);
        viewModel.listState = listState;
        // Lessons with these ids or types lead to the purchase screen unless free or accessible to the user
        int lessonId = lessonItem.id;
        // By operator precedence this reads as (id not listed AND type not NARRATIVE,
        // LESSON_SEARCH or SEARCH_GAME) OR isFree OR the user is not a free user. For example, id
        // 7 with isFree false for a free user fails all three parts and goes to the purchase
        // branch, while the same lesson marked free opens normally.
        if (!(lessonId == 7 || lessonId == 107 || lessonId == 207 || lessonId == 307 || lessonId == 407 ||
                        lessonId == 507 || lessonId == 807 || lessonId == 707 || lessonId == 907 || lessonId == 1007 || lessonId == 1107 || lessonId == 1207 || lessonId == 1307 || lessonId == 15)
                && lessonItem.type != LessonType.NARRATIVE && lessonItem.type != LessonType.LESSON_SEARCH
                && lessonItem.type != LessonType.SEARCH_GAME || lessonItem.isFree || !this.getPreferenceManager().isFreeUser()
        ) {
            // A lesson with narrative parts opens solviNixFragment; any other lesson opens
            // lessonDetailFragment.
            int destinationId = !lessonItem.narrativeParts.isEmpty() ? R.id.solviNixFragment : R.id.lessonDetailFragment;
            Bundle bundle = new Bundle();
            bundle.putParcelable("lessonDetail", lessonItem);
            bundle.putInt("countOfCompletedLesson", countOfCompletedLesson);
            bundle.putInt("countOfLesson", countOfLesson);
            // The receiving screen reads these keys, so renaming one here breaks that screen.
            bundle.putString("source", "Training");
            this.navigate(destinationId, bundle);
        } else {
            UserPreferences prefs = this.getPreferenceManager();
            String language = this.getString(R.string.language);
            Intrinsics.checkNotNullExpressionValue(language, "getString(R.string.language)");
            // The purchase destination depends on both the stored preferences and the language
            // string of the current resources.
            int purchaseDestinationId = ViewUtils.getPurchaseDestinationId(prefs, language);
            Bundle bundle = new Bundle();
            bundle.putString("from", "training");
            this.openPurchaseScreen(purchaseDestinationId, bundle);
        }
    }
}
