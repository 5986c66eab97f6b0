/*
 * Shows the knowledge screen and binds it to a KnowledgeViewModel. Injection fills five
 * interactors from AppComponent. onViewCreated logs a screen event, sets the trial banner and
 * fetches the model from this fragment's ViewModelStore. It then subscribes ten LiveData streams
 * with observers tied to the view lifecycle, attaches click listeners to eight views, and sets the
 * chat label and the avatar.
 */
package com.weldalio.android.presentation.view.fragments;

import base.BaseFragment;

import android.os.Bundle;
import android.view.View;

import b.e.a.b_2;

import com.weldalio.android.R;
import app.base.ViewModelFactory;
import com.weldalio.android.databinding.KnowledgeFragmentBinding;
import com.weldalio.android.di.component.AppComponent;
import com.weldalio.android.domain.interactor.AnalyticsInteractor;
import com.weldalio.android.domain.interactor.ContentInteractor;
import app.interactors.DogBehaviorInteractor;
import com.weldalio.android.domain.interactor.ProgressInteractor;
import com.weldalio.android.domain.interactor.SubscriptionInfoInteractor;
import com.weldalio.android.presentation.viewmodel.KnowledgeViewModel;

import g.b0.a;
import g.p.c0;
import g.p.f0;
import g.p.h0;
import g.p.i0;

import h.a.a.d;

import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class KnowledgeFragment
        extends BaseFragment {

    public final d viewBindingProperty;
    /**
     * Null until onViewCreated assigns it; while the store keeps the entry, the same instance is
     * returned each time the view is recreated.
     */
    public KnowledgeViewModel viewModel;

    public ContentInteractor contentInteractor;
    public ProgressInteractor progressInteractor;
    public AnalyticsInteractor analyticsInteractor;
    public DogBehaviorInteractor subscriptionInteractor;
    public SubscriptionInfoInteractor userInteractor;

    public KnowledgeFragment() {
        super(R.layout.knowledge_fragment);
        this.viewBindingProperty = a.R(this, new KnowledgeFragmentBinder());
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        AppComponent appComponent = getComponent(AppComponent.class);
        // Throws NullPointerException when no AppComponent is found, before any interactor field
        // is assigned.
        Objects.requireNonNull(appComponent);
        this.contentInteractor = appComponent.contentInteractor();
        this.progressInteractor = appComponent.progressInteractor();
        this.analyticsInteractor = appComponent.analyticsInteractor();
        this.subscriptionInteractor = appComponent.dogBehaviorInteractor();
        this.userInteractor = appComponent.subscriptionInfoInteractor();
    }

    public final KnowledgeFragmentBinding getViewBinding() {
        return (KnowledgeFragmentBinding) this.viewBindingProperty.a(this, propertyDelegates[0]);
    }

    // Property reference handed to the view binding delegate.
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(KnowledgeFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/KnowledgeFragmentBinding;")
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getAnalytics().logEvent("screen_kb");

        // Runs before the model is fetched, so the banner follows the stored trial flag even
        // before any LiveData emits.
        updateBannerVisibility();

        ViewModelFactory viewModelFactory = new ViewModelFactory<>(
                new KnowledgeViewModelFactoryProvider(this),
                KnowledgeViewModelFactory.INSTANCE
        );

        // Reuses the model kept in the store under the default key, or creates and stores a new one.
        i0 viewModelStore = getViewModelStore();
        String canonicalName = KnowledgeViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which could not form a
        // stable key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key here is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.weldalio.android.presentation.viewmodel.KnowledgeViewModel".
        // The same stored model is therefore found again whenever the view is recreated.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        c0 viewModel = viewModelStore.a.get(key);
        // isInstance is false for null, so an empty slot goes to the creation branch just as a
        // model of another class does. When the factory is also an h0, its b receives the reused
        // model.
        if (KnowledgeViewModel.class.isInstance(viewModel)) {
            if ((Object) viewModelFactory instanceof h0) {
                ((h0) (Object) viewModelFactory).b(viewModel);
            }
        } else {
            // An f0 factory receives the key as well as the class through c; any other factory is
            // asked through a with the class alone.
            viewModel = (Object) viewModelFactory instanceof f0
                    ? ((f0) (Object) viewModelFactory).c(key, KnowledgeViewModel.class)
                    : viewModelFactory.a(KnowledgeViewModel.class);
            c0 previousViewModel = viewModelStore.a.put(key, viewModel);
            // A replaced entry can only be something other than a KnowledgeViewModel stored under
            // this key; it gets onCleared so it is not dropped without cleanup.
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }

        // The cast holds in the reuse branch because of the isInstance check, and in the creation
        // branch only if the factory returns a KnowledgeViewModel.
        this.viewModel = (KnowledgeViewModel) viewModel;

        KnowledgeViewModel knowledgeViewModel = this.viewModel;
        // Because these observers use the view lifecycle owner, they are removed when the view is
        // destroyed. Recreating the view therefore adds fresh observers instead of stacking
        // duplicates on the retained model.
        knowledgeViewModel.userLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeUserObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.bannerVisibilityLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeBannerVisibilityObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.titleLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeTitleObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.healthLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeHealthObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.progressLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeProgressObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.cardLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeCardObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.problemsLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeProblemsObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.bannerLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeBannerObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.subscriptionLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeSubscriptionObserver(this)
        );
        knowledgeViewModel = this.viewModel;
        knowledgeViewModel.recommendationsLiveData.observe(
                getViewLifecycleOwner(),
                new KnowledgeRecommendationsObserver(this)
        );

        // Included layouts take clicks on their rootView, except the puppy FAQ block, which takes
        // them on its container field; each listener is given this fragment.
        getViewBinding().puppyFaqContainer.container.setOnClickListener(new KnowledgeProfileClickListener(this));
        getViewBinding().dogBehaviorContainer.rootView.setOnClickListener(new KnowledgeChatClickListener(this));
        getViewBinding().letsChat.rootView.setOnClickListener(new KnowledgeFaqClickListener(this));
        getViewBinding().healthCare.rootView.setOnClickListener(new KnowledgeDogClickListener(this));
        getViewBinding().problemsFaq.rootView.setOnClickListener(new KnowledgeProgressClickListener(this));
        getViewBinding().btnStartFreeTrial.setOnClickListener(new KnowledgeStartTrialClickListener(this));
        getViewBinding().ivAvatar.setOnClickListener(new KnowledgeHelpClickListener(this));
        getViewBinding().recommendedProducts.rootView.setOnClickListener(new KnowledgeAvatarClickListener(this));

        getViewBinding().letsChat.tvLetsChat.setText(getString(R.string.lets_chat));
        // getDimensionPixelOffset converts the dimension to whole pixels by dropping any fraction,
        // so 34.6 px becomes 34.
        getViewBinding().letsChat.tvLetsChat.setCompoundDrawablePadding(
                getResources().getDimensionPixelOffset(R.dimen.padding_large_34)
        );

        String avatarUrl = getPreferences().getAvatarUrl();
        // Only a null URL falls back to the empty profile drawable; the preference is read a
        // second time for the request.
        if (avatarUrl != null) {
            b_2.d(requireContext())
                    .m(getPreferences().getAvatarUrl())
                    .e(b.e.a.m.t.k_2.a_4)
                    .o(true)
                    .b()
                    .B(getViewBinding().ivAvatar);
        } else {
            getViewBinding().ivAvatar.setImageResource(R.drawable.ill_profile_empty);
        }
    }

    /**
     * Can be called again whenever the trial flag may have changed. GONE rather than INVISIBLE
     * lets the layout close the banner's space when no trial is available.
     */
    public final void updateBannerVisibility() {
        getViewBinding().greenBanner.setVisibility(
                getPreferences().isTrialAvailable() ? View.VISIBLE : View.GONE
        );
    }
}
