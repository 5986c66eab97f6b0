/*
 * Shows a purchase screen with three plan options, filling their texts from string and plural
 * resources in one of two layouts chosen by whether the user came from onboarding.
 * injectDependencies pulls collaborators from the app and core components and must run before
 * buildAnalyticsParams reads experimentsInteractor. onViewCreated fills the option texts, fetches
 * or creates the PurchaseViewModel in the fragment's ViewModelStore, starts four image slide
 * animations, and attaches click listeners and eleven LiveData observers tied to the view
 * lifecycle. Only after all of that does it call load. Navigation arguments are read lazily
 * through NavArgsLazy, and every view access goes through getViewBinding.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;

import com.weldalio.android.R;
import com.weldalio.android.app.di.AppComponent;
import com.weldalio.android.core.di.component.CoreComponent;
import app.analytics.SettingsStore;
import app.analytics.ResourceProvider;
import app.base.ViewModelFactory;
import com.weldalio.android.databinding.PurchaseHFragmentBinding;
import com.weldalio.android.domain.interactor.ExperimentsInteractor;
import com.weldalio.android.domain.interactor.SubscriptionInfoInteractor;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.view.common.ViewModelFactoryHolder;
import base.BaseFragment;
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;
import com.weldalio.android.utils.ViewUtils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PurchaseHFragment extends BaseFragment {
    public static final KProperty<Object>[] $$delegatedProperties;
    public SettingsStore billingCache;
    public ExperimentsInteractor experimentsInteractor;
    public PurchaseViewModel viewModel;
    /**
     * Divisor for the image slide distances in onViewCreated; because the pixel offsets are ints,
     * the division is integer and drops any odd pixel.
     */
    public final int dimensionScale = 2;
    public ResourceProvider appSettings;
    public SubscriptionInfoInteractor sessionStore;
    public ViewModelFactoryHolder viewModelFactoryHolder;
    public final long shortDelay = 500L;
    public final long mediumDelay = 600L;
    /**
     * Length in milliseconds of every translation animation started by animateTranslationX.
     */
    public final long animationDuration = 1300L;
    /**
     * Yields PurchaseHFragmentArgs built from the Bundle that ArgumentsProvider returns; reading
     * it on a fragment without arguments throws IllegalStateException.
     */
    public final NavArgsLazy argumentsViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PurchaseHFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Starts as TYPE_C; buildAnalyticsParams reports its type field under the onboarding key.
     */
    public OnboardingType onboardingType = OnboardingType.TYPE_C;
    public final h.a.a.d viewBindingDelegate = g.b0.a.R(this, new ViewBindingFactory());
    /**
     * Null until onViewCreated stores the context's package name.
     */
    public String appPackageName;

    static {
        // Only the view binding delegate (index 1) is looked up through this array
        KProperty[] properties = new KProperty[2];
        // Property reference carrying the viewBinding getter's JVM signature, handed to the
        // delegate whenever getViewBinding reads the binding.
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseHFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/PurchaseHFragmentBinding;");
        $$delegatedProperties = properties;
    }

    public PurchaseHFragment() {
        super(R.layout.purchase_h_fragment);
    }

    /**
     * Builds a six-entry map in insertion order: screen type from the navigation arguments,
     * onboarding type, paywall test, banner variant, referral flag and start-trial popup flag. For
     * a user from onboarding who is not a referral, bannerType is main_onboard_benefit_higherPrice
     * and userReferral is no. If injectDependencies has not yet set experimentsInteractor, it
     * throws UninitializedPropertyAccessException before any map is made.
     */
    public final Map<String, Object> buildAnalyticsParams() {
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair<>("type", ((PurchaseHFragmentArgs) this.argumentsViewModel.getValue()).type);
        pairs[1] = new Pair<>("onboarding", this.onboardingType.type);
        ExperimentsInteractor experimentsInteractor2 = this.experimentsInteractor;
        if (experimentsInteractor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("experimentsInteractor");
            throw null;
        }
        pairs[2] = new Pair<>("paywallTest", experimentsInteractor2.getPaywallTest());
        pairs[3] = new Pair<>("bannerType", getUserState().isFromOnboarding() ? "main_onboard_benefit_higherPrice" : "main_inside_benefit_higherPrice");
        pairs[4] = new Pair<>("userReferral", getUserState().isReferral() ? "yes" : "no");
        ExperimentsInteractor experimentsInteractor3 = this.experimentsInteractor;
        // The field is checked again because it is read a second time for the last pair; when it
        // is null, mapOf is never reached.
        if (experimentsInteractor3 != null) {
            pairs[5] = new Pair<>("startTrialPopup", experimentsInteractor3.isStartTrialPopupEnabled() ? "yes" : "no");
            return MapsKt.mapOf(pairs);
        }
        Intrinsics.throwUninitializedPropertyAccessException("experimentsInteractor");
        throw null;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        AppComponent appComponent = (AppComponent) getComponent(AppComponent.class);
        Intrinsics.checkNotNull(appComponent);
        CoreComponent coreComponent = (CoreComponent) getComponent(CoreComponent.class);
        Intrinsics.checkNotNull(coreComponent);
        this.appSettings = coreComponent.getResourceManager();
        this.billingCache = coreComponent.getEncryptedPrefs();
        this.sessionStore = appComponent.getSubscriptionInfoInteractor();
        this.experimentsInteractor = appComponent.getExperimentsInteractor();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String packageName = requireContext().getPackageName();
        this.appPackageName = packageName;
        // The first option is fixed at one month; passing quantity 1 to getQuantityString selects
        // the singular plural form, and both price lines use the default_threeOneMonthPrice
        // string.
        getViewBinding().firstOptionCount.setText("1");
        getViewBinding().firstOptionUnit.setText(getResources().getQuantityString(R.plurals.month, 1));
        getViewBinding().firstOptionPrice.setText(getResources().getQuantityString(R.plurals.per_month_n, 1, getString(R.string.default_threeOneMonthPrice), ""));
        getViewBinding().firstOptionMonthPrice.setText(getResources().getString(R.string.month_price, getString(R.string.default_threeOneMonthPrice)));
        // Users not from onboarding get the trial layout: onboarding headers, the second option's
        // divider and its count are hidden (8 is View.GONE, 0 is View.VISIBLE), the trial header
        // and icon appear, and the second option's unit gets extra bottom padding.
        if (!getUserState().isFromOnboarding()) {
            getViewBinding().onboardingHeaderTop.setVisibility(8);
            getViewBinding().onboardingHeaderBottom.setVisibility(8);
            getViewBinding().trialHeader.setVisibility(0);
            getViewBinding().secondOptionDivider.setVisibility(8);
            getViewBinding().secondOptionCount.setVisibility(8);
            getViewBinding().trialIcon.setVisibility(0);
            // Quantity 3 selects the plural form and "3" is passed as its format argument, so the
            // unit text carries its own number while the count view is hidden.
            getViewBinding().secondOptionUnit.setText(getResources().getQuantityString(R.plurals.days, 3, "3"));
            getViewBinding().secondOptionUnit.setPadding(getResources().getDimensionPixelSize(R.dimen.margin_xsmall), 0, getResources().getDimensionPixelSize(R.dimen.margin_xsmall), getResources().getDimensionPixelSize(R.dimen.margin_xmedium_small));
        } else {
            // From onboarding, the second option shows a 12-month plan, matching the per-year
            // price both branches set just below.
            getViewBinding().secondOptionCount.setText("12");
            getViewBinding().secondOptionUnit.setText(getResources().getQuantityString(R.plurals.month, 12));
        }
        getViewBinding().secondOptionPrice.setText(getResources().getString(R.string.per_year_n, getString(R.string.default_yearPrice_24)));
        getViewBinding().secondOptionMonthPrice.setText(getResources().getString(R.string.month_price, getString(R.string.default_yearMonth)));
        // For the third option, onboarding users see a 12-month plan with a saving badge; everyone
        // else gets the best-deal header, a styled count text, a description line and a hidden
        // unit.
        if (getUserState().isFromOnboarding()) {
            getViewBinding().thirdOptionCount.setText("12");
            getViewBinding().thirdOptionUnit.setText(getResources().getQuantityString(R.plurals.month, 12));
            getViewBinding().thirdOptionBadge.setText(getString(R.string.save_80));
            getViewBinding().thirdOptionPrice.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice_24)));
        } else {
            getViewBinding().bestDealHeader.setVisibility(0);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append((CharSequence) "1");
            spannableStringBuilder.append(' ');
            spannableStringBuilder.append((CharSequence) getString(R.string.purchase_h_descr));
            // The span runs from index 2, just after the "1" and the space, to the end, so only
            // the appended description takes the smaller subtitle appearance and the leading 1
            // keeps the view's own style.
            spannableStringBuilder.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_WeldaLio_Subtitle3_Small), 2, spannableStringBuilder.length(), 34);
            getViewBinding().descriptionText.setVisibility(0);
            getViewBinding().descriptionText.setText(getString(R.string.purchase_h_descr_1));
            getViewBinding().thirdOptionCount.setText(spannableStringBuilder);
            getViewBinding().thirdOptionUnit.setVisibility(8);
            getViewBinding().thirdOptionBadge.setText(getString(R.string.best_deal));
            getViewBinding().thirdOptionHeartBadge.setText(getString(R.string.save_80_heart));
            getViewBinding().thirdOptionPrice.setText(getString(R.string.per_year_n, getString(R.string.default_yearPrice_24)));
            getViewBinding().thirdOptionPrice.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_medium), 0, getResources().getDimensionPixelSize(R.dimen.padding_medium), 0);
        }
        getViewBinding().thirdOptionMonthPrice.setText(getResources().getString(R.string.month_price, getString(R.string.default_yearMonth)));
        // The button title follows the same split: full access for onboarding users, free trial
        // for the rest, matching the trial header shown above.
        getViewBinding().actionTitle.setText(getString(getUserState().isFromOnboarding() ? R.string.get_full_access : R.string.start_free_trial));
        // The factory creates the view model through PurchaseHViewModelCreator, which holds this
        // fragment.
        ViewModelFactory viewModelFactory = new ViewModelFactory<>(new PurchaseHViewModelCreator(this), PurchaseHViewModelFactoryOption.INSTANCE);
        ViewModelStore viewModelStore = getViewModelStore();
        Class<PurchaseViewModel> cls = PurchaseViewModel.class;
        // getCanonicalName returns null for local and anonymous classes, which is the case the
        // final else rejects.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName != null) {
            // Reuse the view model kept in the store under the default key, or create and store a new one
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            // The lookup goes straight to the store's map; because the fragment's ViewModelStore
            // outlives configuration changes, a re-created view reuses the same instance.
            ViewModel viewModel2 = viewModelStore.mMap.get(key);
            if (cls.isInstance(viewModel2)) {
                Object obj = viewModelFactory;
                // Factories that implement OnRequeryFactory are called back with the reused
                // instance.
                if (obj instanceof ViewModelProvider.OnRequeryFactory) {
                    ((ViewModelProvider.OnRequeryFactory) obj).onRequery(viewModel2);
                }
            } else {
                // Keyed factories receive the same key used for storage; the others get only the
                // class.
                viewModel2 = (Object) viewModelFactory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) (Object) viewModelFactory).create(key, cls) : viewModelFactory.create(cls);
                // Replacing an entry clears the old view model so it can release what it holds.
                ViewModel previous = viewModelStore.mMap.put(key, viewModel2);
                if (previous != null) {
                    previous.onCleared();
                }
            }
            this.viewModel = (PurchaseViewModel) viewModel2;
            // Slide distances are half of each size resource, truncated: if size_143 resolved to
            // 287 px and size_117 to 235 px, the medium images would move 143 px and the small
            // ones 143 + 117 = 260 px, negated for the left side.
            float dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.size_143) / this.dimensionScale;
            float dimensionPixelOffset2 = getResources().getDimensionPixelOffset(R.dimen.size_117) / this.dimensionScale + dimensionPixelOffset;
            ImageView imageView = getViewBinding().leftMediumImage;
            animateTranslationX(imageView, -dimensionPixelOffset);
            ImageView imageView2 = getViewBinding().rightMediumImage;
            animateTranslationX(imageView2, dimensionPixelOffset);
            ImageView imageView3 = getViewBinding().leftSmallImage;
            animateTranslationX(imageView3, -dimensionPixelOffset2);
            ImageView imageView4 = getViewBinding().rightSmallImage;
            animateTranslationX(imageView4, dimensionPixelOffset2);
            getViewBinding().pager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_medium_small));
            Button button = getViewBinding().btnContinue;
            ViewUtils.applyButtonStyle(button);
            PurchaseHFragmentBinding viewBinding3 = getViewBinding();
            // All six click targets get listener objects built with this fragment.
            viewBinding3.btnContinue.setOnClickListener(new PurchaseHContinueClickListener(this));
            viewBinding3.closeButton.setOnClickListener(new PurchaseHCloseClickListener(this));
            viewBinding3.firstOptionCard.setOnClickListener(new PurchaseHFirstOptionClickListener(this));
            viewBinding3.secondOptionCard.setOnClickListener(new PurchaseHSecondOptionClickListener(this));
            viewBinding3.thirdOptionCard.setOnClickListener(new PurchaseHThirdOptionClickListener(this));
            viewBinding3.restoreButton.setOnClickListener(new PurchaseHRestoreClickListener(this));
            // Observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed and are registered again on the next onViewCreated.
            PurchaseViewModel purchaseViewModel = this.viewModel;
            // Every read of viewModel is guarded, and a null falls to the matching else branch,
            // which throws UninitializedPropertyAccessException naming viewModel.
            if (purchaseViewModel != null) {
                purchaseViewModel.onboardingType.observe(getViewLifecycleOwner(), new PurchaseHOnboardingTypeObserver(this));
                PurchaseViewModel purchaseViewModel2 = this.viewModel;
                if (purchaseViewModel2 != null) {
                    purchaseViewModel2.comments.observe(getViewLifecycleOwner(), new PurchaseHCommentsObserver(this));
                    PurchaseViewModel purchaseViewModel3 = this.viewModel;
                    if (purchaseViewModel3 != null) {
                        purchaseViewModel3.skuDetailsMap.observe(getViewLifecycleOwner(), new PurchaseHSkuDetailsObserver(this));
                        PurchaseViewModel purchaseViewModel4 = this.viewModel;
                        if (purchaseViewModel4 != null) {
                            purchaseViewModel4.loadingState.observe(getViewLifecycleOwner(), new PurchaseHLoadingStateObserver(this));
                            PurchaseViewModel purchaseViewModel5 = this.viewModel;
                            if (purchaseViewModel5 != null) {
                                purchaseViewModel5.selectedProduct.observe(getViewLifecycleOwner(), new PurchaseHSelectedProductObserver(this));
                                PurchaseViewModel purchaseViewModel6 = this.viewModel;
                                if (purchaseViewModel6 != null) {
                                    purchaseViewModel6.commandEvent.observe(getViewLifecycleOwner(), new PurchaseHCommandObserver(this));
                                    PurchaseViewModel purchaseViewModel7 = this.viewModel;
                                    if (purchaseViewModel7 != null) {
                                        purchaseViewModel7.clearSelectionEvent.observe(getViewLifecycleOwner(), new PurchaseHClearSelectionObserver(this));
                                        PurchaseViewModel purchaseViewModel8 = this.viewModel;
                                        if (purchaseViewModel8 != null) {
                                            purchaseViewModel8.fakeDragEvent.observe(getViewLifecycleOwner(), new PurchaseHFakeDragObserver(this));
                                            PurchaseViewModel purchaseViewModel9 = this.viewModel;
                                            if (purchaseViewModel9 != null) {
                                                purchaseViewModel9.scrollEvent.observe(getViewLifecycleOwner(), new PurchaseHScrollObserver(this));
                                                PurchaseViewModel purchaseViewModel10 = this.viewModel;
                                                if (purchaseViewModel10 != null) {
                                                    purchaseViewModel10.stateEvent.observe(getViewLifecycleOwner(), new PurchaseHStateObserver(this));
                                                    PurchaseViewModel purchaseViewModel11 = this.viewModel;
                                                    if (purchaseViewModel11 != null) {
                                                        purchaseViewModel11.errorEvent.observe(getViewLifecycleOwner(), new PurchaseHErrorObserver(this));
                                                        PurchaseViewModel purchaseViewModel12 = this.viewModel;
                                                        if (purchaseViewModel12 != null) {
                                                            // load runs only after all eleven observers are
                                                            // attached, so whatever it posts already has
                                                            // listeners in place.
                                                            purchaseViewModel12.load();
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            // Reached only when the canonical name is null.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Passes this fragment and the property reference from slot 1 to the delegate and casts what
     * it returns to the H binding.
     */
    public final PurchaseHFragmentBinding getViewBinding() {
        return (PurchaseHFragmentBinding) this.viewBindingDelegate.a(this, $$delegatedProperties[1]);
    }

    /**
     * A single-value ObjectAnimator starts from the view's current translationX, so the target is
     * an absolute offset: calling this twice with the same value leaves the image where it is.
     */
    public final void animateTranslationX(ImageView imageView, float f) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "translationX", f);
        ofFloat.setDuration(this.animationDuration);
        ofFloat.start();
    }
}
