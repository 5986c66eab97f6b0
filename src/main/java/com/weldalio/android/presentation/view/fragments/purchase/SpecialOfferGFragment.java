/*
 * Shows a special-offer paywall with a three-day trial headline and two yearly-price cards, bound
 * through SpecialOfferFFragmentBinding, and connects it to a SpecialOfferViewModel.
 * injectDependencies fills the interactors and trackers. onViewCreated then sets the texts, gets
 * or creates the view model in the fragment's ViewModelStore, subscribes observer classes to its
 * LiveData fields and attaches click listeners. Each observer and listener is built with the
 * fragment itself, so it can read the public fields set during those two steps. getTrackingParams
 * supplies this screen's analytics parameters.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.main.code.core.di.component.CommonComponent;
import app.base.ViewModelFactory;
import app.main.code.core.tracking.PurchaseTracker;
import com.weldalio.android.databinding.SpecialOfferFFragmentBinding;
import app.main.code.di.component.AppComponent;
import app.interactors.SubscriptionUseCase;
import app.interactors.ExperimentsInteractor;
import base.BaseFragment;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGCloseScreenObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGContinueClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGErrorObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGLaterClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGLeftCardClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGProductsObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGProgressObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGPurchaseErrorObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGPurchaseSuccessObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGRestoreClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGRestoreSuccessObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGRightCardClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGTrialPopupObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGViewModelCreator;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferGViewModelInitializer;
import com.weldalio.android.ui.view.common.ViewModelFactoryHolder;
import com.weldalio.android.utils.ViewUtils;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * All fields except onboardingType and the binding delegate start null. The injected ones are set
 * in injectDependencies, and appPackageName and viewModel are set in onViewCreated.
 */
public final class SpecialOfferGFragment extends BaseFragment {
    public static final KProperty<Object>[] viewBindingProperties;
    public SpecialOfferViewModel viewModel;
    public AnalyticsTracker analyticsTracker;
    /**
     * Declared as SubscriptionUseCase, but filled from AppComponent.billingInteractor().
     */
    public SubscriptionUseCase billingInteractor;
    public ExperimentsInteractor experimentsInteractor;
    public String appPackageName;
    public PurchaseTracker purchaseTracker;
    public ViewModelFactoryHolder viewModelFactoryHolder;
    /**
     * Its analyticsName becomes the onboarding tracking value. It stays TYPE_C unless something
     * else assigns it.
     */
    public OnboardingType onboardingType = OnboardingType.TYPE_C;
    /**
     * The viewbindingdelegate property builds the binding by passing the fragment's current root
     * view to SpecialOfferFFragmentBinding.bind.
     */
    public final ViewBindingProperty viewBindingDelegate = FragmentViewBindings.viewBindingFragment(this,
            (Function1<Fragment, SpecialOfferFFragmentBinding>) fragment -> SpecialOfferFFragmentBinding.bind(fragment.requireView()));

    static {
        KProperty[] properties = new KProperty[1];
        // Names the viewBinding getter by its JVM signature and is passed as the property argument
        // of getValue. The descriptor must match the return type of getViewBinding.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpecialOfferGFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/SpecialOfferFFragmentBinding;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        viewBindingProperties = properties;
    }

    public final Map<String, Object> getTrackingParams() {
        ExperimentsInteractor experimentsInteractor = this.experimentsInteractor;
        // Taken when injection has not run yet. throwUninitializedPropertyAccessException throws,
        // so the throw null after it is never reached.
        if (experimentsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("experimentsInteractor");
            throw null;
        }
        // mapOf builds five fixed keys, and the booleans become yes or no. A non-referral user
        // with the popup enabled gets userReferral=no and startTrialPopup=yes. bannerType is the
        // constant for this screen.
        return MapsKt.mapOf(new Pair<>("onboarding", this.onboardingType.analyticsName), new Pair<>("paywallTest", experimentsInteractor.getPaywallTest()), new Pair<>("bannerType", "special_offer_2b_higherPrice"), new Pair<>("userReferral", getUserPreferences().isReferralUser() ? "yes" : "no"), new Pair<>("startTrialPopup", experimentsInteractor.isStartTrialPopupEnabled() ? "yes" : "no"));
    }

    public final SpecialOfferFFragmentBinding getViewBinding() {
        // The binding lambda calls requireView, so this works only while the fragment's view
        // exists.
        return (SpecialOfferFFragmentBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[0]);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // AppComponent supplies both interactors. CommonComponent is fetched twice, once for each
        // tracker. checkNotNull throws NullPointerException when a component is missing, so the
        // assignments after it do not run.
        AppComponent mainComponent = getComponent(AppComponent.class);
        Intrinsics.checkNotNull(mainComponent);
        this.billingInteractor = mainComponent.billingInteractor();
        this.experimentsInteractor = mainComponent.experimentsInteractor();
        CommonComponent commonComponent = getComponent(CommonComponent.class);
        Intrinsics.checkNotNull(commonComponent);
        this.analyticsTracker = commonComponent.analyticsTracker();
        CommonComponent commonComponent2 = getComponent(CommonComponent.class);
        Intrinsics.checkNotNull(commonComponent2);
        this.purchaseTracker = commonComponent2.purchaseTracker();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // appPackageName stays null until the view has been created.
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        this.appPackageName = packageName;
        // Clears the special-offer flag on every view creation.
        getUserPreferences().setShowSpecialOffer(false);
        SpecialOfferFFragmentBinding binding = getViewBinding();
        TextView tvPeriod = binding.tvPeriod;
        // Builds "3", a newline, then the days_free text. Length is 2 before the last append, so
        // spanStart is 2 and the headline style covers only the days_free text, not the digit.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("3");
        spannableStringBuilder.append('\n');
        int spanStart = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.days_free));
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_WeldaLio_Headline5_Black), spanStart, spannableStringBuilder.length(), 34);
        tvPeriod.setText(spannableStringBuilder);
        // Both price labels start with the same default_yearPrice39 text.
        binding.periodLeft.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice39)));
        binding.periodRight.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice39)));
        ViewModelFactory factory = new ViewModelFactory<>(new SpecialOfferGViewModelCreator(this), SpecialOfferGViewModelInitializer.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        // Performs the lookup ViewModelProvider(this, factory).get would do. The key uses the same
        // default-key format, so other default lookups on this store share the instance. A class
        // without a canonical name is rejected first.
        String canonicalName = SpecialOfferViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = viewModelStore.get(key);
        // An existing instance is reused without creating a new one. It is passed to onRequery
        // only when the factory implements OnRequeryFactory.
        if (SpecialOfferViewModel.class.isInstance(storedViewModel)) {
            if ((Object) factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) (Object) factory).onRequery(storedViewModel);
            }
        } else {
            // Otherwise the factory builds a new instance, which is stored under the key so later
            // lookups find it.
            storedViewModel = factory.create(SpecialOfferViewModel.class);
            // The replaced instance is cleared just like ViewModelProvider does
            viewModelStore.put(key, storedViewModel);
        }
        Intrinsics.checkNotNullExpressionValue(storedViewModel, "ViewModelProvider(this, factory).get(\n            SpecialOfferViewModel::class.java\n        )");
        SpecialOfferViewModel specialOfferViewModel2 = (SpecialOfferViewModel) storedViewModel;
        this.viewModel = specialOfferViewModel2;
        // Each level re-reads viewModel before subscribing. The throw branches at the end run only
        // if the field is null at that read, through throwUninitializedPropertyAccessException.
        if (specialOfferViewModel2 != null) {
            // Observers are bound to the view lifecycle owner, so they stop receiving updates when
            // the view is destroyed and are added again for a new view.
            specialOfferViewModel2.productsLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGProductsObserver(this));
            SpecialOfferViewModel specialOfferViewModel3 = this.viewModel;
            if (specialOfferViewModel3 != null) {
                specialOfferViewModel3.purchaseSuccessLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGPurchaseSuccessObserver(this));
                SpecialOfferViewModel specialOfferViewModel4 = this.viewModel;
                if (specialOfferViewModel4 != null) {
                    specialOfferViewModel4.progressLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGProgressObserver(this));
                    SpecialOfferViewModel specialOfferViewModel5 = this.viewModel;
                    if (specialOfferViewModel5 != null) {
                        specialOfferViewModel5.purchaseErrorLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGPurchaseErrorObserver(this));
                        SpecialOfferViewModel specialOfferViewModel6 = this.viewModel;
                        if (specialOfferViewModel6 != null) {
                            specialOfferViewModel6.restoreSuccessLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGRestoreSuccessObserver(this));
                            SpecialOfferViewModel specialOfferViewModel7 = this.viewModel;
                            if (specialOfferViewModel7 != null) {
                                specialOfferViewModel7.closeScreenLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGCloseScreenObserver(this));
                                SpecialOfferViewModel specialOfferViewModel8 = this.viewModel;
                                if (specialOfferViewModel8 != null) {
                                    specialOfferViewModel8.errorLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGErrorObserver(this));
                                    SpecialOfferViewModel specialOfferViewModel9 = this.viewModel;
                                    if (specialOfferViewModel9 != null) {
                                        specialOfferViewModel9.trialPopupLiveData.observe(getViewLifecycleOwner(), new SpecialOfferGTrialPopupObserver(this));
                                        // Listeners are attached only after all eight
                                        // subscriptions are in place.
                                        SpecialOfferFFragmentBinding binding2 = getViewBinding();
                                        binding2.tvLater.setOnClickListener(new SpecialOfferGLaterClickListener(this));
                                        binding2.btnContinue.setOnClickListener(new SpecialOfferGContinueClickListener(this));
                                        binding2.restorePurchase.setOnClickListener(new SpecialOfferGRestoreClickListener(this));
                                        binding2.cvLeft.setOnClickListener(new SpecialOfferGLeftCardClickListener(this));
                                        binding2.cvRight.setOnClickListener(new SpecialOfferGRightCardClickListener(this));
                                        Button button = getViewBinding().btnContinue;
                                        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.btnContinue");
                                        // The pulse animation starts last, once the screen is
                                        // fully connected.
                                        ViewUtils.startPulseAnimation(button);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public SpecialOfferGFragment() {
        // The layout given to BaseFragment is the view in which SpecialOfferFFragmentBinding.bind
        // must find its children. If a required child is missing, bind fails.
        super((int) R.layout.special_offer_f_fragment);
    }

    /**
     * Builds the binding the same way as the lambda given to viewBindingDelegate.
     */
    public static final class ViewBindingFactory extends Lambda<SpecialOfferFFragmentBinding> implements Function1<Fragment, SpecialOfferFFragmentBinding> {
        @Override
        public SpecialOfferFFragmentBinding invoke(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return SpecialOfferFFragmentBinding.bind(fragment.requireView());
        }

        public ViewBindingFactory() {
            // Passes arity 1 to the Kotlin Lambda base, matching the single Fragment argument of
            // invoke.
            super(1);
        }
    }
}
