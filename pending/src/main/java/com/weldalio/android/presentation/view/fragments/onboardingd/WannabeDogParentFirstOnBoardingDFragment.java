package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.os.Bundle;
import android.view.View;

import com.weldalio.android.core.di.component.AppComponent;
import app.base.ViewModelFactory;
import app.analytics.ResourceProvider;
import com.weldalio.android.databinding.WannabeDogParentFirstOnBoardingDFragmentBinding;
import base.BaseFragment;
import com.weldalio.android.presentation.viewmodel.WannabeDogParentFirstOnBoardingDViewModel;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavArgsLazy;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Onboarding screen with two choice cards, puppy and adopted dog, plus a back arrow. Clicks go to
 * listeners built with this fragment, and screen changes come from the view model's
 * navigationCommands.
 */
public final class WannabeDogParentFirstOnBoardingDFragment extends BaseFragment {

    /**
     * The provider handed in here throws IllegalStateException when the fragment was opened
     * without an arguments bundle.
     */
    public final NavArgsLazy sharedViewModelDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(WannabeDogParentFirstOnBoardingDFragmentArgs.class),
            new WannabeDogParentFirstOnBoardingDFragment$ArgumentsProvider(this));

    public static final KProperty<Object>[] viewBindingProperties;
    static {
        // Only slot 1 is filled and slot 0 stays null. onViewCreated reads slot 1 when it fetches
        // the binding.
        KProperty[] arr = new KProperty[2];
        arr[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WannabeDogParentFirstOnBoardingDFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/WannabeDogParentFirstOnBoardingDFragmentBinding;");
        viewBindingProperties = arr;
    }

    public final ViewBindingProperty viewBindingDelegate =
            FragmentViewBindings.viewBindingFragment(this, new WannabeDogParentFirstOnBoardingDFragment$ViewBindingFactory());

    public WannabeDogParentFirstOnBoardingDViewModel viewModel;
    public ResourceProvider dataSource;

    public WannabeDogParentFirstOnBoardingDFragment() {
        super(com.weldalio.android.R.layout.wannabe_dog_parent_first_on_boarding_d_fragment);
    }

    @Override public void onCreate() {
        super.onCreate();
        // The ResourceProvider is taken from the app component in onCreate, before any view exists.
        AppComponent component = this.getComponent(AppComponent.class);
        Intrinsics.checkNotNull(component);
        this.dataSource = component.resourceManager();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Undoes lifecycle.a(observer) from onViewCreated, which adds the view model to the
        // fragment's own lifecycle on each view build. The lifecycle must be an n_2 for the cast
        // below.
        androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
        // Requires onViewCreated to have set viewModel. If it is still null, this method ends in a
        // throw.
        WannabeDogParentFirstOnBoardingDViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException) null;
        }
        // removes the view model from the lifecycle observers
        LifecycleRegistry registry = (LifecycleRegistry) lifecycle;
        registry.removeObserver(model);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelFactory factory = new ViewModelFactory<>(new WannabeDogParentFirstOnBoardingDViewModelProducer(this));
        // same lookup as ViewModelProvider(this, factory).get(WannabeDogParentFirstOnBoardingDViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = WannabeDogParentFirstOnBoardingDViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<WannabeDogParentFirstOnBoardingDViewModel> modelClass = WannabeDogParentFirstOnBoardingDViewModel.class;
        // Example key:
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.weldalio.android.presentation.viewmodel.WannabeDogParentFirstOnBoardingDViewModel".
        // Later lookups in this fragment's store return the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.get(key);
        // A stored instance of the right class is reused across rebuilt views. A null or
        // differently typed entry leads to creating a new one.
        if (modelClass.isInstance(storedModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            storedModel = factory.create(WannabeDogParentFirstOnBoardingDViewModel.class);
            viewModelStore.put(key, storedModel);
            // The entry previously under the key is replaced, and its onCleared runs.
        }
        viewModel = (WannabeDogParentFirstOnBoardingDViewModel) storedModel;
        WannabeDogParentFirstOnBoardingDViewModel model = this.viewModel;
        if (model != null) {
            // Tied to the view's lifecycle owner, so the observer goes away with the view instead
            // of piling up across rebuilds.
            model.navigationCommands.observe(getViewLifecycleOwner(), new WannabeDogParentFirstOnBoardingDNavigationObserver(this));
            // Needs the view to exist. The factory throws NullPointerException naming the first
            // required child it cannot find.
            WannabeDogParentFirstOnBoardingDFragmentBinding binding =
                    (WannabeDogParentFirstOnBoardingDFragmentBinding) viewBindingDelegate.getValue(this, viewBindingProperties[1]);
            binding.puppyContainer.setOnClickListener(new WannabeDogParentFirstOnBoardingDPuppyClickListener(this));
            binding.adoptedDogContainer.setOnClickListener(new WannabeDogParentFirstOnBoardingDAdoptedDogClickListener(this));
            binding.ivBack.setOnClickListener(new WannabeDogParentFirstOnBoardingDBackClickListener(this));
            androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
            WannabeDogParentFirstOnBoardingDViewModel observer = this.viewModel;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw (RuntimeException) null;
            }
            // Added to the fragment's lifecycle after the listeners are set. onDestroyView removes
            // it again.
            lifecycle.addObserver(observer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException) null;
        }
    }
}
