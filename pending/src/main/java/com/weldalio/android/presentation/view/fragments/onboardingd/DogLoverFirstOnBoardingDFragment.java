package com.weldalio.android.presentation.view.fragments.onboardingd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.weldalio.android.R;
import app.di3.AppComponent;
import app.base.ViewModelFactory;
import app.analytics.ResourceProvider;
import com.weldalio.android.databinding.DogLoveFirstOnBoardingDFragmentBinding;
import base.BaseFragment;
import com.weldalio.android.presentation.viewmodel.DogLoverFirstOnBoardingDViewModel;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Screen for the dog_love_first_on_boarding_d_fragment layout. Its view model is created per
 * fragment, its step events are watched only while the view exists, and it is a fragment-lifecycle
 * observer from onViewCreated until onDestroyView.
 */
public final class DogLoverFirstOnBoardingDFragment extends BaseFragment {
    public static final KProperty<Object>[] propertyReferences;
    public final NavArgsLazy viewModelLazy;
    public DogLoverFirstOnBoardingDViewModel viewModel;
    public ResourceProvider router;
    public final ViewBindingProperty binding;

    public DogLoverFirstOnBoardingDFragment() {
        super(R.layout.dog_love_first_on_boarding_d_fragment);
        // The argument supplier throws IllegalStateException naming this fragment when it has no
        // arguments, so an arguments bundle must be set before this lazy is read.
        this.viewModelLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DogLoverSharedViewModel.class), new Function0<Bundle>() {
            public Bundle invoke() {
                Bundle arguments = DogLoverFirstOnBoardingDFragment.this.getArguments();
                if (arguments == null) {
                    StringBuilder message = new StringBuilder("Fragment ");
                    message.append(DogLoverFirstOnBoardingDFragment.this);
                    message.append(" has null arguments");
                    throw new IllegalStateException(message.toString());
                } else {
                    return arguments;
                }
            }
        });
        // Binds the layout's views, failing on the first one that is missing
        this.binding = FragmentViewBindings.viewBindingFragment(this, new Function1<Fragment, DogLoveFirstOnBoardingDFragmentBinding>() {
            public final DogLoveFirstOnBoardingDFragmentBinding invoke(final Fragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // requireView throws IllegalStateException when the fragment has no view, so the
                // binding can only be built between onCreateView and onDestroyView.
                View view = fragment.requireView();
                // id is updated before each lookup so the message below names the first view that
                // was not found.
                int id = R.id.btnContinue;
                Button btnContinue = (Button) view.findViewById(R.id.btnContinue);
                if (btnContinue != null) {
                    id = R.id.ivBack;
                    ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
                    if (ivBack != null) {
                        id = R.id.ivDog;
                        ImageView ivDog = (ImageView) view.findViewById(R.id.ivDog);
                        if (ivDog != null) {
                            id = R.id.tvDescription;
                            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
                            if (tvDescription != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new DogLoveFirstOnBoardingDFragmentBinding((ConstraintLayout) view, btnContinue, ivBack, ivDog, tvDescription);
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }

    @Override
    public void inject() {
        super.inject();
        // Injection fails here with an exception if no AppComponent is returned, rather than
        // leaving router null.
        AppComponent component = this.getComponent(AppComponent.class);
        Intrinsics.checkNotNull(component);
        this.router = component.resourceManager();
    }

    @Override
    public void onDestroyView() {
        // Pairs with addObserver in onViewCreated so a view created again is not registered twice.
        // onViewCreated must have set viewModel first, or this throws
        // UninitializedPropertyAccessException.
        super.onDestroyView();
        Lifecycle lifecycle = this.getLifecycle();
        DogLoverFirstOnBoardingDViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            lifecycle.removeObserver(currentViewModel);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelFactory factory = new ViewModelFactory<>(new DogLoverViewModelFactoryProvider(this));

        // The provider is scoped to this fragment, so the same instance comes back after the view
        // is recreated. The factory is only used when none exists yet.
        ViewModel model = new ViewModelProvider(this, factory).get(DogLoverFirstOnBoardingDViewModel.class);

        DogLoverFirstOnBoardingDViewModel loadedViewModel = (DogLoverFirstOnBoardingDViewModel) model;

        this.viewModel = loadedViewModel;
        if (loadedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // Tied to the view lifecycle, so this observer goes away with the view and is not
            // stacked when the view is recreated.
            loadedViewModel.stepEvents.observe(this.getViewLifecycleOwner(), new DogLoverEventObserver(this));
            DogLoveFirstOnBoardingDFragmentBinding viewBinding = (DogLoveFirstOnBoardingDFragmentBinding) this.binding.getValue(this, propertyReferences[1]);
            viewBinding.btnContinue.setOnClickListener((new DogLoverContinueClickListener(this)));
            viewBinding.ivBack.setOnClickListener((new DogLoverBackClickListener(this)));
            // The fragment lifecycle is at least CREATED by now, so the new observer is brought up
            // to the current state at once.
            Lifecycle lifecycle = this.getLifecycle();
            DogLoverFirstOnBoardingDViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                lifecycle.addObserver(viewModel);
            }
        }
    }

   static {
        // Only slot 1 is filled, and it is the slot onViewCreated passes with the binding lookup.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DogLoverFirstOnBoardingDFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/DogLoveFirstOnBoardingDFragmentBinding;");
        properties[1] = viewBindingProperty;
        propertyReferences = properties;
   }
}
