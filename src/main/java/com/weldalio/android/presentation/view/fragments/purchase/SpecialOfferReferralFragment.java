/*
 * Shows the referral special offer and connects it to a view model kept in the fragment's store.
 * injectDependencies fills the billing, experiments, resource and preference fields from
 * dependency components. onViewCreated then resets session flags, sets the decline text, fetches
 * or creates the view model, subscribes observers to its state and events, and attaches click
 * listeners. The view binding is reached through a delegate keyed by the reflected property in
 * delegatedProperties. buildAnalyticsParams assembles event parameters from the onboarding type,
 * experiments and user session.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.weldalio.android.common.di.app.AppComponent;
import app.base.ViewModelFactory;
import app.analytics.SettingsStore;
import app.analytics.ResourceProvider;
import com.weldalio.android.databinding.SpecialOfferReferralFragmentBinding;
import com.weldalio.android.injection.purchase.PurchaseComponent;
import app.interactors.ExperimentsInteractor;
import app.interactors.SubscriptionUseCase;
import base.BaseFragment;
import b.f.a.k.a.d.bm.CloseClickListener;
import b.f.a.k.a.d.bm.ContinueClickListener;
import b.f.a.k.a.d.bm.DismissObserver;
import b.f.a.k.a.d.bm.ErrorObserver;
import b.f.a.k.a.d.bm.LabelClickListener;
import b.f.a.k.a.d.bm.LoadingObserver;
import b.f.a.k.a.d.bm.OnboardingTypeObserver;
import b.f.a.k.a.d.bm.PurchaseErrorObserver;
import b.f.a.k.a.d.bm.PurchaseProgressObserver;
import b.f.a.k.a.d.bm.SelectedProductObserver;
import b.f.a.k.a.d.bm.SkuDetailsObserver;
import b.f.a.k.a.d.bm.SpecialOfferViewModelCreator;
import b.f.a.k.a.d.bm.SpecialOfferViewModelMapper;
import com.weldalio.android.utils.ViewUtils;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SpecialOfferReferralFragment extends BaseFragment {
    /**
     * Holds the property reference that getViewBinding passes to the delegate; index 0 is
     * viewBinding.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public SpecialOfferViewModel viewModel;
    public ResourceProvider analyticsManager;
    public SubscriptionUseCase billingInteractor;
    public String packageName;
    public ExperimentsInteractor experimentsInteractor;
    public SettingsStore preferenceManager;
    /**
     * buildAnalyticsParams reports TYPE_C until this field is changed.
     */
    public OnboardingType onboardingType = OnboardingType.TYPE_C;
    public final ViewBindingProperty viewBinding = FragmentViewBindings.viewBindingFragment(this, new SpecialOfferReferralFragment$ViewBindingFactory());

    static {
        KProperty[] properties = new KProperty[1];
        // The name and JVM signature describe getViewBinding, which matches the property the
        // delegate serves.
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SpecialOfferReferralFragment.class),
                "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/SpecialOfferReferralFragmentBinding;");
        delegatedProperties = properties;
    }

    /**
     * Reads experimentsInteractor, so it must not run before injectDependencies has set it.
     * Boolean values are reported as the strings yes or no, and bannerType is always
     * referral_bonus.
     */
    public final Map<String, Object> buildAnalyticsParams() {
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("onboarding", onboardingType.value);
        params[1] = new Pair<>("paywallTest", experimentsInteractor.getPaywallTest());
        params[2] = new Pair<>("bannerType", "referral_bonus");
        params[3] = new Pair<>("userReferral", getUserSession().getUserReferral() ? "yes" : "no");
        params[4] = new Pair<>("startTrialPopup", experimentsInteractor.isStartTrialPopupEnabled() ? "yes" : "no");
        // mapOf keeps the pairs in the given order, so the five keys iterate as listed.
        return MapsKt.mapOf(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        packageName = requireContext().getPackageName();

        // Entering this screen turns off the paywall flag and blanks the stored referral code on
        // the user session.
        getUserSession().setShowPaywall(false);
        getUserSession().setReferralCode("");

        // The decline text is the referral_special_offer string, with the price description
        // substituted as its format argument.
        getViewBinding().noThanks.setText(getString(com.weldalio.android.R.string.referral_special_offer,
                getString(com.weldalio.android.R.string.special_offer_description_price)));

        ViewModelFactory factory =
                new ViewModelFactory<>(new SpecialOfferViewModelCreator(this), SpecialOfferViewModelMapper.INSTANCE);

        // Same lookup as ViewModelProvider.get with the default key
        ViewModelStore viewModelStore = getViewModelStore();
        // getCanonicalName returns null for local and anonymous classes, which could not yield a
        // stable store key.
        String canonicalName = SpecialOfferViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedModel = viewModelStore.get(key);
        // A model already in the store, such as one kept across a configuration change, is reused,
        // and the factory is told of the requery only if it supports that. Otherwise the factory
        // builds a model and the store keeps it under the key for later lookups.
        if (SpecialOfferViewModel.class.isInstance(storedModel)) {
            if ((Object) factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) (Object) factory).onRequery(storedModel);
            }
        } else {
            storedModel = factory.create(SpecialOfferViewModel.class);
            viewModelStore.put(key, storedModel);
        }
        viewModel = (SpecialOfferViewModel) storedModel;
        // errorEvent and loadingEvent are reached through the BaseViewModel type.
        BaseViewModel baseViewModel = viewModel;

        // Observers are bound to the view lifecycle owner, so they are dropped when the view is
        // destroyed and do not pile up when onViewCreated runs again.
        viewModel.onboardingType.observe(getViewLifecycleOwner(), new OnboardingTypeObserver(this));
        viewModel.skuDetailsLiveData.observe(getViewLifecycleOwner(), new SkuDetailsObserver(this));
        baseViewModel.errorEvent.observe(getViewLifecycleOwner(), new ErrorObserver(this));
        viewModel.purchaseInProgress.observe(getViewLifecycleOwner(), new PurchaseProgressObserver(this));
        viewModel.selectedProduct.observe(getViewLifecycleOwner(), new SelectedProductObserver(this));
        viewModel.dismissEvent.observe(getViewLifecycleOwner(), new DismissObserver(this));
        baseViewModel.loadingEvent.observe(getViewLifecycleOwner(), new LoadingObserver(this));
        viewModel.purchaseErrorEvent.observe(getViewLifecycleOwner(), new PurchaseErrorObserver(this));

        SpecialOfferReferralFragmentBinding binding = getViewBinding();
        binding.ivClose.setOnClickListener(new CloseClickListener(this));
        binding.btnContinue.setOnClickListener(new ContinueClickListener(this));
        binding.ivLabel.setOnClickListener(new LabelClickListener(this));

        Button btnContinue = getViewBinding().btnContinue;
        ViewUtils.animateNeonAccentColors(btnContinue);
    }

    public SpecialOfferReferralFragment() {
        // The layout id goes to the base fragment constructor, and the binding factory expects
        // that layout's views.
        super(com.weldalio.android.R.layout.special_offer_referral_fragment);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // The component lookups are separate calls even for the same AppComponent type; each field
        // comes from whatever component findComponent returns for that class.
        PurchaseComponent appComponent = findComponent(PurchaseComponent.class);
        billingInteractor = appComponent.getSubscriptionInfoInteractor();
        experimentsInteractor = appComponent.getExperimentsInteractor();

        AppComponent resourceComponent = findComponent(AppComponent.class);
        analyticsManager = resourceComponent.getResourceManager();

        AppComponent prefsComponent = findComponent(AppComponent.class);
        preferenceManager = prefsComponent.getEncryptedPrefs();
    }

    public final SpecialOfferReferralFragmentBinding getViewBinding() {
        return (SpecialOfferReferralFragmentBinding) viewBinding.getValue(this, delegatedProperties[0]);
    }
}
