package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.os.Bundle;
import android.view.View;

import app.base.ViewModelFactory;
import com.weldalio.android.databinding.SecondOnBoardingDFragmentBinding;
import base.BaseFragment;
import com.weldalio.android.presentation.viewmodel.SecondOnBoardingDViewModel;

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
 * Second onboarding screen. Four choice cards and a back arrow each pass their click to a listener
 * built with this fragment. Screen changes come from the view model's navigationCommands.
 */
public final class SecondOnBoardingDFragment extends BaseFragment {

    /**
     * The provider handed in here throws IllegalStateException when the fragment was opened
     * without an arguments bundle.
     */
    public final NavArgsLazy sharedViewModelDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SecondOnBoardingDFragmentArgs.class), new SecondOnBoardingDFragment$ArgumentsProvider(this));
    public static final KProperty<Object>[] viewBindingProperties;
    static {
        // Only slot 1 is filled and slot 0 stays null. onViewCreated reads slot 1 when it fetches
        // the binding.
        KProperty[] arr = new KProperty[2];
        arr[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SecondOnBoardingDFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/SecondOnBoardingDFragmentBinding;");
        viewBindingProperties = arr;
    }

    public final SecondOnBoardingDFragmentArgs getSharedViewModel() {
        return (SecondOnBoardingDFragmentArgs) sharedViewModelDelegate.getValue();
    }

    public final ViewBindingProperty viewBindingDelegate = FragmentViewBindings.viewBindingFragment(this, new SecondOnBoardingDFragment$ViewBindingFactory());
    public SecondOnBoardingDViewModel viewModel;

    /**
     * The layout passed here must contain every view the binding factory looks up, or the first
     * binding fetch throws.
     */
    public SecondOnBoardingDFragment() {
        super(com.weldalio.android.R.layout.second_on_boarding_d_fragment);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Undoes lifecycle.a(observer) from onViewCreated. That call adds the view model to the
        // fragment's own lifecycle each time a view is built. The lifecycle must be an n_2 for the
        // cast below.
        androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
        // Requires onViewCreated to have run and set viewModel. If it is still null, this method
        // ends in a throw.
        SecondOnBoardingDViewModel model = this.viewModel;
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
        ViewModelFactory factory = new ViewModelFactory<>(new SecondOnBoardingDViewModelProducer(this));
        // same lookup as ViewModelProvider(this, factory).get(SecondOnBoardingDViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = SecondOnBoardingDViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SecondOnBoardingDViewModel> modelClass = SecondOnBoardingDViewModel.class;
        // Example key:
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.weldalio.android.presentation.viewmodel.SecondOnBoardingDViewModel".
        // There is one entry per class in this fragment's store, so later lookups get the same
        // instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.get(key);
        // A stored instance of the right class is reused, so the view model outlives a rebuilt
        // view. A null or differently typed entry falls through to creating a new one.
        if (modelClass.isInstance(storedModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            storedModel = factory.create(SecondOnBoardingDViewModel.class);
            viewModelStore.put(key, storedModel);
            // Whatever sat under the key before is replaced, and its onCleared runs.
        }
        this.viewModel = (SecondOnBoardingDViewModel) storedModel;
        SecondOnBoardingDViewModel model = this.viewModel;
        if (model != null) {
            // Bound to the view's lifecycle owner, not the fragment, so the observer ends with the
            // view and a rebuilt view registers a fresh one.
            model.navigationCommands.observe(this.getViewLifecycleOwner(), new SecondOnBoardingDNavigationObserver(this));
            // Needs the view to exist. The factory throws NullPointerException naming the first
            // required child it cannot find.
            SecondOnBoardingDFragmentBinding binding = (SecondOnBoardingDFragmentBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[1]);
            binding.puppyParentContainer.setOnClickListener(new SecondOnBoardingDPuppyParentClickListener(this));
            binding.adultContainer.setOnClickListener(new SecondOnBoardingDAdultClickListener(this));
            binding.wannabeDogParentContainer.setOnClickListener(new SecondOnBoardingDWannabeDogParentClickListener(this));
            binding.dogParentContainer.setOnClickListener(new SecondOnBoardingDDogParentClickListener(this));
            binding.ivBack.setOnClickListener(new SecondOnBoardingDBackClickListener(this));
            androidx.lifecycle.Lifecycle lifecycle = this.getLifecycle();
            SecondOnBoardingDViewModel observer = this.viewModel;
            if (observer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw (RuntimeException) null;
            }
            // Added to the fragment's lifecycle last, after listeners are set. onDestroyView
            // removes it again.
            lifecycle.addObserver(observer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException) null;
        }
    }
}
