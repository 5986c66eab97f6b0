/*
 * A subscription purchase screen that fills its plan cards with price and period text, moves four
 * decorative images outward with an animation, and routes every card, button and view-model update
 * to helper listener and observer objects that each receive this fragment. Dependencies are set in
 * inject, which must run before getAnalyticsParams can read the experiments interactor. On view
 * creation the fragment builds the view model, wires clicks and observers to the view lifecycle,
 * and then starts the view model's scroll animation.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.weldalio.android.R;
import com.weldalio.android.common.di.app.AppComponent;
import app.base.ViewModelFactory;
import app.analytics.SettingsStore;
import app.analytics.ResourceProvider;
import com.weldalio.android.databinding.PurchaseIFragmentBinding;
import app.interactors.ExperimentsInteractor;
import app.interactors.SubscriptionUseCase;
import com.weldalio.android.injection.purchase.PurchaseComponent;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;
import com.weldalio.android.ui.view.common.ViewModelFactoryHolder;
import base.BaseFragment;
import com.weldalio.android.ui.view.fragments.purchase.ClickListenerNine;
import com.weldalio.android.ui.view.fragments.purchase.ClickListenerThree;
import com.weldalio.android.ui.view.fragments.purchase.CloseClickListener;
import com.weldalio.android.ui.view.fragments.purchase.CloseObserver;
import com.weldalio.android.ui.view.fragments.purchase.ContinueClickListener;
import com.weldalio.android.ui.view.fragments.purchase.DiscountObserver;
import com.weldalio.android.ui.view.fragments.purchase.ErrorObserver;
import com.weldalio.android.ui.view.fragments.purchase.FactoryCreator;
import com.weldalio.android.ui.view.fragments.purchase.FifthCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.FirstCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.FourthCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.PriceObserverTwo;
import com.weldalio.android.ui.view.fragments.purchase.ProductObserver;
import com.weldalio.android.ui.view.fragments.purchase.ProgressObserver;
import com.weldalio.android.ui.view.fragments.purchase.PurchaseArgs;
import com.weldalio.android.ui.view.fragments.purchase.PurchaseStateObserver;
import com.weldalio.android.ui.view.fragments.purchase.PurchaseViewModelCreator;
import com.weldalio.android.ui.view.fragments.purchase.RestoreObserver;
import com.weldalio.android.ui.view.fragments.purchase.RestorePurchaseClickListener;
import com.weldalio.android.ui.view.fragments.purchase.SecondCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.SixthCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.ThirdCardClickListener;
import com.weldalio.android.ui.view.fragments.purchase.TrialObserver;
import com.weldalio.android.utils.ViewUtils;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PurchaseIFragment extends BaseFragment {
    /**
     * Only index 1 is filled by the static block, and getViewBinding reads that index, so the two
     * must stay in step.
     */
    public static final KProperty<?>[] delegatedProperties;
    public String appPackageName;
    public SettingsStore sessionTracker;
    public ViewModelFactoryHolder navigator;
    public PurchaseViewModel viewModel;
    public ResourceProvider userRepository;
    public SubscriptionUseCase dataManager;
    public ExperimentsInteractor experimentsInteractor;
    public final long shortDelay;
    public final long mediumDelay;
    public final long animationDuration;
    public final int scaleFactor;
    /**
     * Navigation arguments are read on first getValue; getAnalyticsParams takes the type field
     * from them.
     */
    public final NavArgsLazy<PurchaseArgs> hostViewModel;
    /**
     * Defaults to TYPE_C and is reported under the "onboarding" analytics key.
     */
    public OnboardingType onboardingType;
    public final ViewBindingProperty viewBinding;

    // Property metadata handed to the view binding delegate
    static {
        KProperty<?>[] properties = new KProperty<?>[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(PurchaseIFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/PurchaseIFragmentBinding;"));
        delegatedProperties = properties;
    }

    public PurchaseIFragment() {
        super(R.layout.purchase_i_fragment);
        shortDelay = 500L;
        mediumDelay = 600L;
        animationDuration = 1300L;
        scaleFactor = 2;
        // The arguments are parsed into PurchaseArgs lazily, on first access, through the provider
        // built from this fragment.
        hostViewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PurchaseArgs.class),
                new ArgumentsProvider(this));
        onboardingType = OnboardingType.TYPE_C;
        viewBinding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory());
    }

    public final Map<String, Object> getAnalyticsParams() {
        // A LinkedHashMap keeps the keys in insertion order, so the reported parameters always
        // appear in the order written here.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", hostViewModel.getValue().type);
        params.put("onboarding", onboardingType.value);
        params.put("paywallTest", experimentsInteractor.getPaywallTest());
        params.put("bannerType", "carousel_week");
        // Boolean flags are sent as the strings "yes" or "no", not as booleans.
        params.put("userReferral", getUserPreferences().isReferral() ? "yes" : "no");
        params.put("startTrialPopup", experimentsInteractor.isStartTrialPopupEnabled() ? "yes" : "no");
        return params;
    }

    @Override
    public void inject() {
        super.inject();
        // Both components are required; requireNonNull throws a NullPointerException if either
        // cannot be found, before any field is assigned.
        PurchaseComponent purchaseComponent = getComponent(PurchaseComponent.class);
        Objects.requireNonNull(purchaseComponent);
        AppComponent appComponent = getComponent(AppComponent.class);
        Objects.requireNonNull(appComponent);
        userRepository = appComponent.getResourceManager();
        sessionTracker = appComponent.getEncryptedPrefs();
        dataManager = purchaseComponent.getSubscriptionInfoInteractor();
        experimentsInteractor = purchaseComponent.getExperimentsInteractor();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The package name is stored on each view creation so later handlers can use it.
        appPackageName = requireContext().getPackageName();
        PurchaseIFragmentBinding binding = getViewBinding();
        // Each period line places a price string inside the price_week template.
        binding.periodFirst.setText(
                getString(R.string.price_week, getString(R.string.purchase_price_4)));
        binding.priceFirst.setText(
                getString(R.string.purchase_price_4));
        binding.periodSecond.setText(getString(R.string.price_week, getString(R.string.purchase_price_2_4)));
        // The quantity picks the plural form and the string argument fills it, so the second card
        // gets the form for 1 and the third the form for 3.
        binding.pricePeriodSecond.setText(getResources().getQuantityString(R.plurals.purchase_i_per_month, 1, "1"));
        binding.periodThird.setText(getString(R.string.price_week, getString(R.string.purchase_price_1)));
        binding.pricePeriodThird.setText(getResources().getQuantityString(R.plurals.purchase_i_per_month, 3, "3"));
        binding.periodFourth.setText(getString(R.string.price_week, getString(R.string.purchase_price_0)));
        binding.periodFifth.setText(getString(R.string.price_week, getString(R.string.purchase_price_0)));
        // When the language resource is "ru", month text comes from ViewUtils.getMonthsText(3);
        // otherwise the month plural for quantity 3 is used without format arguments.
        binding.monthThird.setText(
                "ru".equals(getString(R.string.language)) ? ViewUtils.getMonthsText(3) : getResources().getQuantityString(
                        R.plurals.month,
                        3
                ));

        ViewModelFactory<?> factory = new ViewModelFactory<>(
                new PurchaseViewModelCreator(this),
                FactoryCreator.CREATOR
        );
        // With the fragment as owner, the provider returns the same view model instance across
        // view recreation; the factory only runs when none exists yet.
        viewModel = new ViewModelProvider(this, factory).get(PurchaseViewModel.class);

        // Pixel offset and scaleFactor are both ints, so this is integer division before
        // conversion to float: an offset of 287 px gives 143, not 143.5.
        float translationA =
                getResources().getDimensionPixelOffset(R.dimen.size_143) / scaleFactor;
        // The small images travel further than the medium ones; with offsets of 286 and 234 px,
        // translationA is 143 and translationB is 117 + 143 = 260.
        float translationB =
                getResources().getDimensionPixelOffset(R.dimen.size_117) / scaleFactor + translationA;
        // Left images get negative distances and right images positive ones, so each pair spreads
        // apart symmetrically.
        animateTranslation(getViewBinding().leftMediumImage, -translationA);
        animateTranslation(getViewBinding().rightMediumImage, translationA);
        animateTranslation(getViewBinding().leftSmallImage, -translationB);
        animateTranslation(getViewBinding().rightSmallImage, translationB);

        // Links the indicator to the horizontal view so it follows that view's position.
        getViewBinding().indicator.setPager(getViewBinding().horizontal);
        getViewBinding().viewpager
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_medium_small));
        ViewUtils.setupButton(getViewBinding().btnContinue);
        PurchaseIFragmentBinding clickBinding = getViewBinding();
        clickBinding.btnContinue.setOnClickListener(new ContinueClickListener(this));
        clickBinding.ivClose.setOnClickListener(new CloseClickListener(this));
        clickBinding.cvFirst.setOnClickListener(new FirstCardClickListener(this));

        clickBinding.cvSecond.setOnClickListener(new SecondCardClickListener(this));

        clickBinding.cvThird.setOnClickListener(new ThirdCardClickListener(this));

        clickBinding.cvFourth.setOnClickListener(new FourthCardClickListener(this));

        clickBinding.cvFifth.setOnClickListener(new FifthCardClickListener(this));

        clickBinding.cvSixth.setOnClickListener(new SixthCardClickListener(this));

        clickBinding.restorePurchase.setOnClickListener(new RestorePurchaseClickListener(this));

        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are re-added on the next onViewCreated without piling up.
        viewModel.onboardingType.observe(getViewLifecycleOwner(), new ProductObserver(this));
        viewModel.comments.observe(getViewLifecycleOwner(), new PriceObserverTwo(this));
        viewModel.skuDetailsMap.observe(getViewLifecycleOwner(), new DiscountObserver(this));
        viewModel.loadingState.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        viewModel.selectedProduct.observe(getViewLifecycleOwner(), new CloseObserver(this));
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), new ClickListenerThree(this));
        viewModel.clearSelectionEvent.observe(getViewLifecycleOwner(), new PurchaseStateObserver(this));
        viewModel.fakeDragEvent.observe(getViewLifecycleOwner(), new ClickListenerNine(this));
        viewModel.scrollEvent.observe(getViewLifecycleOwner(), new TrialObserver(this));
        viewModel.messageEvent.observe(getViewLifecycleOwner(), new ErrorObserver(this));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new RestoreObserver(this));

        // This is called only after every observer is registered.
        viewModel.startScrollAnimation();
    }

    public final PurchaseIFragmentBinding getViewBinding() {
        // The delegate resolves the binding for this fragment's view, so it is only usable while
        // that view exists.
        return (PurchaseIFragmentBinding) viewBinding.getValue(this, delegatedProperties[1]);
    }

    public final void animateTranslation(ImageView view, float distance) {
        // With a single value, ObjectAnimator starts from the view's current translationX and ends
        // at the given distance, over the 1300 ms set in the constructor.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", distance);
        translationX.setDuration(animationDuration);
        translationX.start();
    }

}
