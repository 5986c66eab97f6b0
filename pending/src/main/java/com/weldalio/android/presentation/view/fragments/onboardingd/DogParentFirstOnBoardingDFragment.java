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
import app.base.ViewModelFactory;
import com.weldalio.android.databinding.DogParentFirstOnBoardingDFragmentBinding;
import base.BaseFragment;
import com.weldalio.android.presentation.viewmodel.DogParentFirstOnBoardingDViewModel;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Screen for the dog_parent_first_on_boarding_d_fragment layout. The view model lives as long as
 * the fragment and observes the fragment lifecycle from onViewCreated until onDestroyView. Click
 * and step-event handlers are set up again for each new view.
 */
public final class DogParentFirstOnBoardingDFragment extends BaseFragment {
    public static final KProperty<Object>[] propertyReferences;
    public final NavArgsLazy viewModelLazy;
    public DogParentFirstOnBoardingDViewModel viewModel;
    public final ViewBindingProperty binding;

    public DogParentFirstOnBoardingDFragment() {
        super(R.layout.dog_parent_first_on_boarding_d_fragment);
        // The supplier throws IllegalStateException naming this fragment if getArguments is null.
        // Any read of this lazy therefore needs an arguments bundle.
        this.viewModelLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DogParentSharedViewModel.class), new Function0<Bundle>() {
            public Bundle invoke() {
                Bundle arguments = DogParentFirstOnBoardingDFragment.this.getArguments();
                if (arguments == null) {
                    StringBuilder message = new StringBuilder("Fragment ");
                    message.append(DogParentFirstOnBoardingDFragment.this);
                    message.append(" has null arguments");
                    throw new IllegalStateException(message.toString());
                } else {
                    return arguments;
                }
            }
        });

        // Binds the layout's views, failing on the first one that is missing
        this.binding = FragmentViewBindings.viewBindingFragment(this, new Function1<Fragment, DogParentFirstOnBoardingDFragmentBinding>() {
            public final DogParentFirstOnBoardingDFragmentBinding invoke(final Fragment fragment) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Fails with IllegalStateException if the fragment currently has no view.
                View view = fragment.requireView();
                // Each lookup first records its id, so the exception below reports the view that
                // was missing.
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
                                // Casting the root means the layout's top element has to be a
                                // ConstraintLayout.
                                return new DogParentFirstOnBoardingDFragmentBinding((ConstraintLayout) view, btnContinue, ivBack, ivDog, tvDescription);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addObserver in onViewCreated. viewModel has to be set already, otherwise
        // UninitializedPropertyAccessException is thrown.
        Lifecycle lifecycle = this.getLifecycle();
        DogParentFirstOnBoardingDViewModel currentViewModel = this.viewModel;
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
        ViewModelFactory factory = new ViewModelFactory<>(new DogParentViewModelFactoryProvider(this));

        // Fragment-scoped, so a rotation or a recreated view gets the existing instance back. The
        // factory is consulted only when creating a new one.
        ViewModel model = new ViewModelProvider(this, factory).get(DogParentFirstOnBoardingDViewModel.class);

        DogParentFirstOnBoardingDViewModel loadedViewModel = (DogParentFirstOnBoardingDViewModel) model;

        this.viewModel = loadedViewModel;
        if (loadedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            // The view lifecycle owner removes this observer when the view is destroyed, which
            // keeps a single observer per view.
            loadedViewModel.stepEvents.observe(this.getViewLifecycleOwner(), new DogParentEventObserver(this));
            DogParentFirstOnBoardingDFragmentBinding viewBinding = (DogParentFirstOnBoardingDFragmentBinding) this.binding.getValue(this, propertyReferences[1]);
            viewBinding.btnContinue.setOnClickListener((new DogParentContinueClickListener(this)));
            viewBinding.ivBack.setOnClickListener((new DogParentBackClickListener(this)));
            // Because the lifecycle is at least CREATED here, adding the observer replays events
            // up to the current state.
            Lifecycle lifecycle = this.getLifecycle();
            DogParentFirstOnBoardingDViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                lifecycle.addObserver(viewModel);
            }
        }
    }

    static {
        // Slot 1 holds the reference that onViewCreated hands to the binding lookup; slot 0 is not
        // set.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DogParentFirstOnBoardingDFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/DogParentFirstOnBoardingDFragmentBinding;");
        properties[1] = viewBindingProperty;
        propertyReferences = properties;
    }
}
