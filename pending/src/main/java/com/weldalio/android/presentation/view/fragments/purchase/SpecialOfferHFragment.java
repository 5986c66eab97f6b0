/*
 * Shows a special-offer paywall with a three-day free trial headline and two yearly-price cards,
 * and connects its buttons and cards to a SpecialOfferViewModel. injectDependencies takes the
 * interactors and trackers from AppComponent and CommonComponent. onViewCreated then fills the
 * static texts, gets or creates the view model in the fragment's ViewModelStore, subscribes
 * observer classes to its LiveData fields, and attaches click listeners. Each observer and
 * listener is built with this fragment, so it can reach the public fields the fragment fills:
 * viewModel, the trackers and appPackageName. getTrackingParams builds an analytics parameter map
 * from the onboarding type and the experiment flags, and getViewBinding reads views through a
 * delegate fed by ViewBindingFactory.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.main.code.core.analytics.AnalyticsTracker;
import app.main.code.core.di.component.CommonComponent;
import app.main.code.core.factory.ViewModelFactory;
import app.main.code.core.tracking.PurchaseTracker;
import app.main.code.databinding.SpecialOfferHFragmentBinding;
import app.main.code.di.component.AppComponent;
import app.main.code.domain.interactor.BillingInteractor;
import app.main.code.domain.interactor.ExperimentsInteractor;
import app.main.code.presentation.view.fragment.BaseFragment;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHCloseScreenObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHContinueClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHErrorObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHLaterClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHLeftCardClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHProductsObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHProgressObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHPurchaseErrorObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHPurchaseSuccessObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHRestoreClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHRestoreSuccessObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHRightCardClickListener;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHTrialPopupObserver;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHViewModelCreator;
import app.main.code.presentation.view.fragment.purchase.SpecialOfferHViewModelInitializer;
import app.main.code.presentation.view.helper.ViewModelFactoryHolder;
import app.main.code.util.ViewUtils;

import com.weldalio.android.R;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.viewmodel.SpecialOfferViewModel;

import com.google.android.material.card.MaterialCardView;

import g.b0.a;
import g.p.ViewModel;
import g.p.ViewModelStore;
import g.p.f0;
import g.p.h0;

import h.a.a.d;

import java.util.Map;
import java.util.Objects;

import l.Pair;
import l.q.e_2;
import l.v.b.Function1;
import l.v.c.Intrinsics;
import l.v.c.Lambda;
import l.v.c.Reflection;
import l.v.c.q;
import l.y.KProperty;

/**
 * The public fields are filled at different stages. The injected ones are set in
 * injectDependencies, and appPackageName and viewModel are set in onViewCreated. Collaborators
 * that read them before those calls see null.
 */
public final class SpecialOfferHFragment extends BaseFragment {
    /**
     * A one-element array holding the property reference for viewBinding. The static block builds
     * it once, and getViewBinding passes it to the delegate on every call.
     */
    public static final KProperty<Object>[] viewBindingProperties;
    /**
     * Set in onViewCreated to the instance held by the fragment's ViewModelStore, so it outlives a
     * recreated view for as long as that store keeps it.
     */
    public SpecialOfferViewModel viewModel;
    public AnalyticsTracker analyticsTracker;
    public BillingInteractor billingInteractor;
    public ExperimentsInteractor experimentsInteractor;
    public String appPackageName;
    public PurchaseTracker purchaseTracker;
    public ViewModelFactoryHolder viewModelFactoryHolder;
    /**
     * Defaults to TYPE_C. Its analyticsName becomes the onboarding value in getTrackingParams.
     */
    public OnboardingType onboardingType = OnboardingType.TYPE_C;
    /**
     * The delegate is created with a ViewBindingFactory, which builds the binding from the
     * fragment's current root view.
     */
    public final d viewBindingDelegate = a.R(this, new ViewBindingFactory());

    static {
        KProperty[] properties = new KProperty[1];
        // Names the viewBinding getter by its JVM signature. The descriptor must match
        // getViewBinding below, including the binding's return type.
        q propertyReference = new q(Reflection.a(SpecialOfferHFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/SpecialOfferHFragmentBinding;");
        Objects.requireNonNull(Reflection.a);
        properties[0] = propertyReference;
        viewBindingProperties = properties;
    }

    /**
     * Returns five fixed keys. Both boolean checks turn into the strings yes or no: a referral
     * user with the trial popup disabled gives userReferral=yes and startTrialPopup=no. bannerType
     * is a constant for this screen.
     */
    public final Map<String, Object> getTrackingParams() {
        ExperimentsInteractor experimentsInteractor = this.experimentsInteractor;
        // This branch is reached only when injectDependencies has not yet set the field. The field
        // is copied into a local first, so both experiment calls use the same instance.
        if (experimentsInteractor == null) {
            Intrinsics.l("experimentsInteractor");
            throw null;
        }
        return e_2.s(new Pair<>("onboarding", this.onboardingType.analyticsName), new Pair<>("paywallTest", experimentsInteractor.getPaywallTest()), new Pair<>("bannerType", "special_offer_benefit_higherPrice"), new Pair<>("userReferral", getUserPreferences().isReferralUser() ? "yes" : "no"), new Pair<>("startTrialPopup", experimentsInteractor.isStartTrialPopupEnabled() ? "yes" : "no"));
    }

    public final SpecialOfferHFragmentBinding getViewBinding() {
        // Building the binding goes through ViewBindingFactory, which calls requireView. Call this
        // only while the fragment's view exists.
        return (SpecialOfferHFragmentBinding) this.viewBindingDelegate.a(this, viewBindingProperties[0]);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // Both interactors come from AppComponent. CommonComponent is looked up twice, once for
        // each tracker. viewModelFactoryHolder is not assigned here.
        AppComponent mainComponent = getComponent(AppComponent.class);
        Intrinsics.c(mainComponent);
        this.billingInteractor = mainComponent.billingInteractor();
        this.experimentsInteractor = mainComponent.experimentsInteractor();
        CommonComponent commonComponent = getComponent(CommonComponent.class);
        Intrinsics.c(commonComponent);
        this.analyticsTracker = commonComponent.analyticsTracker();
        CommonComponent commonComponent2 = getComponent(CommonComponent.class);
        Intrinsics.c(commonComponent2);
        this.purchaseTracker = commonComponent2.purchaseTracker();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // appPackageName comes from the context here, so it stays null until the view has been
        // created.
        String packageName = requireContext().getPackageName();
        Intrinsics.d(packageName, "requireContext().packageName");
        this.appPackageName = packageName;
        // Clears the user's special-offer flag each time this view is created, before any other
        // setup runs.
        getUserPreferences().setShowSpecialOffer(false);
        SpecialOfferHFragmentBinding binding = getViewBinding();
        TextView tvPeriod = binding.tvPeriod;
        // Builds the trial headline as "3", a newline, then the days_free text. After the first
        // two appends the length is 2, so spanStart is 2. The headline text appearance then covers
        // only the days_free text, and the digit keeps the TextView's own style.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("3");
        spannableStringBuilder.append('\n');
        int spanStart = spannableStringBuilder.length();
        spannableStringBuilder.append(getString(R.string.days_free));
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_WeldaLio_Headline5_Black), spanStart, spannableStringBuilder.length(), 34);
        tvPeriod.setText(spannableStringBuilder);
        // Both cards start with the same default yearly price, formatted through per_year_n.
        binding.periodLeft.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice_24)));
        binding.periodRight.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice_24)));
        // The creator receives this fragment. The creator and the initializer are both specific to
        // this screen.
        ViewModelFactory factory = new ViewModelFactory<>(new SpecialOfferHViewModelCreator(this), SpecialOfferHViewModelInitializer.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        // Performs the lookup ViewModelProvider(this, factory).get would do. The key uses the same
        // default-key format, so any other default lookup of SpecialOfferViewModel on this store
        // gets the same instance. A class without a canonical name is rejected before the lookup.
        String canonicalName = SpecialOfferViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = viewModelStore.a.get(key);
        // Reuse path: an existing instance stored under the key is kept, and the factory does not
        // build a new one. A recreated view therefore keeps the view model's state.
        if (SpecialOfferViewModel.class.isInstance(storedViewModel)) {
            if ((Object) factory instanceof h0) {
                ((h0) (Object) factory).b(storedViewModel);
            }
        } else {
            // Create path: the new instance replaces whatever was stored under the key, and a
            // replaced instance gets onCleared so it can release its work.
            storedViewModel = (Object) factory instanceof f0 ? ((f0) (Object) factory).c(key, SpecialOfferViewModel.class)
                    : factory.create(SpecialOfferViewModel.class);
            // The replaced instance is cleared just like ViewModelProvider does
            ViewModel previousViewModel = viewModelStore.a.put(key, storedViewModel);
            if (previousViewModel != null) {
                previousViewModel.onCleared();
            }
        }
        Intrinsics.d(storedViewModel, "ViewModelProvider(this, factory).get(\n            SpecialOfferViewModel::class.java\n        )");
        SpecialOfferViewModel specialOfferViewModel2 = (SpecialOfferViewModel) storedViewModel;
        this.viewModel = specialOfferViewModel2;
        // Each level re-reads the viewModel field before subscribing. The matching branch near the
        // end of the method runs only if the field is null at that read, and the method then ends
        // in a throw instead of returning.
        if (specialOfferViewModel2 != null) {
            // Every observer is bound to the view lifecycle owner. LiveData stops delivering to
            // them once the view is destroyed, so a recreated view subscribes again without old
            // observers still receiving updates.
            specialOfferViewModel2.productsLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHProductsObserver(this));
            SpecialOfferViewModel specialOfferViewModel3 = this.viewModel;
            if (specialOfferViewModel3 != null) {
                specialOfferViewModel3.purchaseSuccessLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHPurchaseSuccessObserver(this));
                SpecialOfferViewModel specialOfferViewModel4 = this.viewModel;
                if (specialOfferViewModel4 != null) {
                    specialOfferViewModel4.progressLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHProgressObserver(this));
                    SpecialOfferViewModel specialOfferViewModel5 = this.viewModel;
                    if (specialOfferViewModel5 != null) {
                        specialOfferViewModel5.purchaseErrorLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHPurchaseErrorObserver(this));
                        SpecialOfferViewModel specialOfferViewModel6 = this.viewModel;
                        if (specialOfferViewModel6 != null) {
                            specialOfferViewModel6.restoreSuccessLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHRestoreSuccessObserver(this));
                            SpecialOfferViewModel specialOfferViewModel7 = this.viewModel;
                            if (specialOfferViewModel7 != null) {
                                specialOfferViewModel7.closeScreenLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHCloseScreenObserver(this));
                                SpecialOfferViewModel specialOfferViewModel8 = this.viewModel;
                                if (specialOfferViewModel8 != null) {
                                    specialOfferViewModel8.errorLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHErrorObserver(this));
                                    SpecialOfferViewModel specialOfferViewModel9 = this.viewModel;
                                    if (specialOfferViewModel9 != null) {
                                        specialOfferViewModel9.trialPopupLiveData.observe(getViewLifecycleOwner(), new SpecialOfferHTrialPopupObserver(this));
                                        // Click listeners are attached only after all eight
                                        // LiveData subscriptions are in place.
                                        SpecialOfferHFragmentBinding binding2 = getViewBinding();
                                        binding2.tvLater.setOnClickListener(new SpecialOfferHLaterClickListener(this));
                                        binding2.btnContinue.setOnClickListener(new SpecialOfferHContinueClickListener(this));
                                        binding2.restorePurchase.setOnClickListener(new SpecialOfferHRestoreClickListener(this));
                                        binding2.cvLeft.setOnClickListener(new SpecialOfferHLeftCardClickListener(this));
                                        binding2.cvRight.setOnClickListener(new SpecialOfferHRightCardClickListener(this));
                                        // The pulse animation on the continue button starts last,
                                        // after the screen is fully connected.
                                        Button button = getViewBinding().btnContinue;
                                        Intrinsics.d(button, "viewBinding.btnContinue");
                                        ViewUtils.startPulseAnimation(button);
                                        return;
                                    }
                                    Intrinsics.l("viewModel");
                                    throw null;
                                }
                                Intrinsics.l("viewModel");
                                throw null;
                            }
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    Intrinsics.l("viewModel");
                    throw null;
                }
                Intrinsics.l("viewModel");
                throw null;
            }
            Intrinsics.l("viewModel");
            throw null;
        }
        // Reached only if the field is null right after the view model was assigned.
        Intrinsics.l("viewModel");
        throw null;
    }

    /**
     * The layout given to BaseFragment must contain every view ViewBindingFactory looks up, and
     * its root must be a ConstraintLayout.
     */
    public SpecialOfferHFragment() {
        super((int) R.layout.special_offer_h_fragment);
    }

    /**
     * Builds the binding by hand from the fragment's root view, looking up 14 child views in a
     * fixed order. The chain stops at the first one that is missing.
     */
    public static final class ViewBindingFactory extends Lambda implements Function1<Fragment, SpecialOfferHFragmentBinding> {
        @Override
        public SpecialOfferHFragmentBinding invoke(Fragment fragment) {
            Intrinsics.e(fragment, "fragment");
            // requireView throws when the fragment has no view, so this must run between view
            // creation and view destruction.
            View view = fragment.requireView();
            // Tracks the id of the view being looked up for the error message
            int id = R.id.btnContinue;
            Button btnContinue = (Button) view.findViewById(R.id.btnContinue);
            if (btnContinue != null) {
                id = R.id.cvLeft;
                MaterialCardView cvLeft = (MaterialCardView) view.findViewById(R.id.cvLeft);
                if (cvLeft != null) {
                    id = R.id.cvRight;
                    MaterialCardView cvRight = (MaterialCardView) view.findViewById(R.id.cvRight);
                    if (cvRight != null) {
                        id = R.id.ivLabel;
                        AppCompatImageView ivLabel = (AppCompatImageView) view.findViewById(R.id.ivLabel);
                        if (ivLabel != null) {
                            id = R.id.periodLeft;
                            TextView periodLeft = (TextView) view.findViewById(R.id.periodLeft);
                            if (periodLeft != null) {
                                id = R.id.periodRight;
                                TextView periodRight = (TextView) view.findViewById(R.id.periodRight);
                                if (periodRight != null) {
                                    id = R.id.restorePurchase;
                                    TextView restorePurchase = (TextView) view.findViewById(R.id.restorePurchase);
                                    if (restorePurchase != null) {
                                        id = R.id.textView2;
                                        TextView textView2 = (TextView) view.findViewById(R.id.textView2);
                                        if (textView2 != null) {
                                            id = R.id.tvCost;
                                            TextView tvCost = (TextView) view.findViewById(R.id.tvCost);
                                            if (tvCost != null) {
                                                id = R.id.tvDogTrainerFirst;
                                                TextView tvDogTrainerFirst = (TextView) view.findViewById(R.id.tvDogTrainerFirst);
                                                if (tvDogTrainerFirst != null) {
                                                    id = R.id.tvDogTrainerSecond;
                                                    TextView tvDogTrainerSecond = (TextView) view.findViewById(R.id.tvDogTrainerSecond);
                                                    if (tvDogTrainerSecond != null) {
                                                        id = R.id.tvLater;
                                                        TextView tvLater = (TextView) view.findViewById(R.id.tvLater);
                                                        if (tvLater != null) {
                                                            id = R.id.tvPeriod;
                                                            TextView tvPeriod = (TextView) view.findViewById(R.id.tvPeriod);
                                                            if (tvPeriod != null) {
                                                                id = R.id.tvProgress;
                                                                TextView tvProgress = (TextView) view.findViewById(R.id.tvProgress);
                                                                if (tvProgress != null) {
                                                                    // The root view is cast to ConstraintLayout. A root
                                                                    // of another type makes the cast throw before the
                                                                    // missing-view error can be raised.
                                                                    return new SpecialOfferHFragmentBinding((ConstraintLayout) view, btnContinue, cvLeft,
                                                                            cvRight, ivLabel, periodLeft, periodRight, restorePurchase, textView2, tvCost,
                                                                            tvDogTrainerFirst, tvDogTrainerSecond, tvLater, tvPeriod, tvProgress);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first missing child. The resource name of that id goes into the
            // exception message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public ViewBindingFactory() {
            super(1);
        }
    }
}
