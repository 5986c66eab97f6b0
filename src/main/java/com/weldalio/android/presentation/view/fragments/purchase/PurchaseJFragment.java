/*
 * Sets up a purchase screen from a fixed layout. It binds the layout's views, fills price and
 * period labels from string resources, and gets a PurchaseViewModel from the fragment's own
 * ViewModelStore. It then slides four side images outward and attaches click listeners and
 * view-model observers, each of which is handed this fragment. Dependencies arrive through
 * injectDependencies and the view work happens in onViewCreated. The view binding and the
 * navigation arguments are both built lazily on first read, so their failures show up at that read
 * rather than at construction. getAnalyticsParams reads an injected interactor and the arguments,
 * so it only works after injection on a fragment created with arguments.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavArgsLazy;

import app.common.text.util.StringHelper;
import app.shared.core.databinding.PurchaseJFragmentBinding;
import app.interactors.ExperimentsInteractor;
import app.interactors.SubscriptionUseCase;
import app.shared.core.infra.di.component.CoreComponent;
import app.base.ViewModelFactory;
import app.analytics.SettingsStore;
import app.analytics.ResourceProvider;
import app.shared.core.injection.component.AppComponent;
import base.BaseFragment;
import app.shared.core.presentation.ui.fragment.purchase.ClearSelectionObserver;
import app.shared.core.presentation.ui.fragment.purchase.CloseClickListener;
import app.shared.core.presentation.ui.fragment.purchase.CommentsObserver;
import app.shared.core.presentation.ui.fragment.purchase.ContinueClickListener;
import app.shared.core.presentation.ui.fragment.purchase.ErrorObserver;
import app.shared.core.presentation.ui.fragment.purchase.FakeDragObserver;
import app.shared.core.presentation.ui.fragment.purchase.FifthCardClickListener;
import app.shared.core.presentation.ui.fragment.purchase.FourthCardClickListener;
import app.shared.core.presentation.ui.fragment.purchase.LoadingStateObserver;
import app.shared.core.presentation.ui.fragment.purchase.MessageObserver;
import app.shared.core.presentation.ui.fragment.purchase.OnboardingTypeObserver;
import app.shared.core.presentation.ui.fragment.purchase.ProgressObserver;
import com.weldalio.android.ui.view.fragments.purchase.PurchaseArgs;
import app.shared.core.presentation.ui.fragment.purchase.PurchaseViewModelCreator;
import app.shared.core.presentation.ui.fragment.purchase.PurchaseViewModelSetup;
import app.shared.core.presentation.ui.fragment.purchase.RestorePurchaseClickListener;
import app.shared.core.presentation.ui.fragment.purchase.ScrollObserver;
import app.shared.core.presentation.ui.fragment.purchase.SecondCardClickListener;
import app.shared.core.presentation.ui.fragment.purchase.SelectedProductObserver;
import app.shared.core.presentation.ui.fragment.purchase.SixthCardClickListener;
import app.shared.core.presentation.ui.fragment.purchase.SkuDetailsObserver;
import app.shared.core.presentation.ui.fragment.purchase.ThirdCardClickListener;
import com.weldalio.android.ui.view.common.ViewModelFactoryHolder;
import app.shared.core.utils.ViewUtils;

import com.weldalio.android.R;
import com.weldalio.android.core.customview.PageIndicator;
import com.weldalio.android.core.customview.Pager;
import com.weldalio.android.core.customview.WrapContentHeightViewPager;
import com.weldalio.android.models.domain.OnboardingType;
import com.weldalio.android.presentation.viewmodel.PurchaseViewModel;
import com.google.android.material.card.MaterialCardView;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.collections.MapsKt;

/**
 * Fragment bound to the purchase_j_fragment layout. Apart from setup, the screen's reactions
 * happen in listener, observer and view-model-creator objects that are each constructed with this
 * instance. Those objects therefore share the state held in the public fields below.
 */
public final class PurchaseJFragment extends BaseFragment {
    /**
     * Property metadata that is passed to the binding delegate as the key for the viewBinding
     * property. Only index 1 is ever filled, and getViewBinding reads that same slot.
     */
    public static final KProperty<Object>[] viewBindingProperties;
    /**
     * Assigned in injectDependencies from the core component's getEncryptedPrefs() and null before
     * that call.
     */
    public SettingsStore analyticsTracker;
    /**
     * Filled from the context's package name at the start of onViewCreated, so it is null until
     * the view has been created.
     */
    public String appPackageName;
    /**
     * Assigned in injectDependencies from the core component's getResourceManager() and null
     * before that call.
     */
    public ResourceProvider userSettings;
    /**
     * Assigned in injectDependencies from the app component's getSubscriptionInfoInteractor().
     */
    public SubscriptionUseCase billingInteractor;
    /**
     * Assigned during injection. getAnalyticsParams reads it twice and throws
     * UninitializedPropertyAccessException if it is still null at either read.
     */
    public ExperimentsInteractor experimentsInteractor;
    /**
     * Assigned in onViewCreated from the ViewModelStore. Every later read in that method guards
     * against null and throws UninitializedPropertyAccessException, naming the property
     * "viewModel".
     */
    public PurchaseViewModel purchaseViewModel;
    public final long firstAnimationDuration;
    public final long secondAnimationDuration;
    /**
     * Duration in milliseconds that animateTranslationX applies to every translation it starts.
     */
    public final long slideAnimationDuration;
    /**
     * Integer divisor applied to dimension pixel offsets in onViewCreated. Both operands are ints,
     * so the quotient is truncated before it becomes a float. For example, 287 px gives 287 / 2 =
     * 143, not 143.5.
     */
    public final int densityScale;

    /**
     * Navigation arguments, parsed from getArguments() the first time the value is read. The
     * bundle supplier given below throws if the fragment was created without arguments.
     */
    public final NavArgsLazy args;
    /**
     * Starts as TYPE_C. getAnalyticsParams reports it under the "onboarding" key through its
     * analyticsName.
     */
    public OnboardingType onboardingType;
    public ViewModelFactoryHolder paywallConfig;
    /**
     * Delegate that builds the binding from the fragment's view on demand, using the lookup
     * function set in the constructor. Code reads it through getViewBinding rather than directly.
     */
    public final ViewBindingProperty viewBindingDelegate;

    static {
        // Two slots are allocated. Index 0 stays null and only index 1 receives the property
        // reference.
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        // Reference to the viewBinding property, together with its JVM getter signature. The
        // delegate receives it as the KProperty describing which property it serves.
        PropertyReference1Impl viewBindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PurchaseJFragment.class), "viewBinding", "getViewBinding()Lcom/weldalio/android/databinding/PurchaseJFragmentBinding;");
        // Passes the reference through Kotlin's reflection factory before it is stored in the
        // table.
        Reflection.property1(viewBindingProperty);
        kPropertyArr[1] = viewBindingProperty;
        // The table is published only after slot 1 is set, so getViewBinding never sees an empty
        // slot.
        viewBindingProperties = kPropertyArr;
    }

    /**
     * The constructor only sets constants and lazy holders. Nothing here touches the view, the
     * context or the arguments, so the fragment can be built before it is attached.
     */
    public PurchaseJFragment() {
        super(R.layout.purchase_j_fragment);
        this.firstAnimationDuration = 500L;
        this.secondAnimationDuration = 600L;
        this.slideAnimationDuration = 1300L;
        this.densityScale = 2;
        // NavArgsLazy from androidx navigation turns the supplied bundle into a PurchaseArgs when
        // the value is first read. An argument problem therefore surfaces at that read, which in
        // this class is getAnalyticsParams, not here.
        this.args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(PurchaseArgs.class), new Function0<Bundle>() {
            @Override
            public final Bundle invoke() {
                // Reads the arguments when the supplier runs rather than at construction, so
                // arguments attached after the constructor are still seen.
                Bundle bundle = PurchaseJFragment.this.getArguments();
                if (bundle != null) {
                    return bundle;
                }
                // Builds the message "Fragment ", then this fragment's toString, then " has null
                // arguments", and throws it as an IllegalStateException to the reader of args.
                throw new IllegalStateException(StringHelper.appendAndBuild(StringHelper.builderOf("Fragment "), PurchaseJFragment.this, " has null arguments"));
            }
        });
        // Default value used by getAnalyticsParams until other code assigns a different type.
        this.onboardingType = OnboardingType.TYPE_C;
        // The factory receives a fragment and builds the binding from its root view. It looks
        // views up one at a time in a fixed order, and the first one missing decides the error it
        // throws.
        this.viewBindingDelegate = FragmentViewBindings.viewBindingFragment(this, new Function1<Fragment, PurchaseJFragmentBinding>() {
            @Override
            public final PurchaseJFragmentBinding invoke(Fragment fragment) {
                // Fails at once if the delegate passes a null fragment, before any view lookup
                // starts.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // requireView throws IllegalStateException when the fragment has no view. The
                // binding can therefore only be built while a view exists, that is between
                // onCreateView and onDestroyView.
                View requireView = fragment.requireView();
                // Id of the first view that could not be found, reported in the exception below
                int id;
                // Lookups run in the order of the nesting: animation_container, btnContinue,
                // center_image, then the cards, labels and so on down to viewpager. Each
                // successful find opens the next level, and a miss falls through to the matching
                // else branch further down.
                FrameLayout animationContainer = (FrameLayout) requireView.findViewById(R.id.animation_container);
                if (animationContainer != null) {
                    // Each cast assumes the layout's widget type. A view that has the right id but
                    // a different class fails here with ClassCastException instead of the
                    // missing-view error at the end.
                    Button btnContinue = (Button) requireView.findViewById(R.id.btnContinue);
                    if (btnContinue != null) {
                        ImageView centerImage = (ImageView) requireView.findViewById(R.id.center_image);
                        if (centerImage != null) {
                            // The five cards are fetched in the order Fifth, Fourth, Second,
                            // Sixth, Third. If both cvSecond and cvFifth are absent, the error
                            // names cvFifth, because it is checked first.
                            MaterialCardView cvFifth = (MaterialCardView) requireView.findViewById(R.id.cvFifth);
                            if (cvFifth != null) {
                                MaterialCardView cvFourth = (MaterialCardView) requireView.findViewById(R.id.cvFourth);
                                if (cvFourth != null) {
                                    MaterialCardView cvSecond = (MaterialCardView) requireView.findViewById(R.id.cvSecond);
                                    if (cvSecond != null) {
                                        MaterialCardView cvSixth = (MaterialCardView) requireView.findViewById(R.id.cvSixth);
                                        if (cvSixth != null) {
                                            MaterialCardView cvThird = (MaterialCardView) requireView.findViewById(R.id.cvThird);
                                            if (cvThird != null) {
                                                // Fetched as a ConstraintLayout, so the layout's
                                                // dataContainer must be that class or a subclass of
                                                // it.
                                                ConstraintLayout dataContainer = (ConstraintLayout) requireView.findViewById(R.id.dataContainer);
                                                if (dataContainer != null) {
                                                    FrameLayout discountRight = (FrameLayout) requireView.findViewById(R.id.discountRight);
                                                    if (discountRight != null) {
                                                        TextView durationCenter = (TextView) requireView.findViewById(R.id.durationCenter);
                                                        if (durationCenter != null) {
                                                            TextView durationFourth = (TextView) requireView.findViewById(R.id.durationFourth);
                                                            if (durationFourth != null) {
                                                                TextView durationSecond = (TextView) requireView.findViewById(R.id.durationSecond);
                                                                if (durationSecond != null) {
                                                                    TextView durationThird = (TextView) requireView.findViewById(R.id.durationThird);
                                                                    if (durationThird != null) {
                                                                        // Fetched as a plain View, so any widget class with
                                                                        // this id passes the check.
                                                                        View helper = requireView.findViewById(R.id.helper);
                                                                        if (helper != null) {
                                                                            // Custom Pager. onViewCreated later sets its page
                                                                            // count to five and hands it to the indicator.
                                                                            Pager horizontal = (Pager) requireView.findViewById(R.id.horizontal);
                                                                            if (horizontal != null) {
                                                                                // Indicator that onViewCreated links to the
                                                                                // horizontal pager.
                                                                                PageIndicator indicator = (PageIndicator) requireView.findViewById(R.id.indicator);
                                                                                if (indicator != null) {
                                                                                    // Close icon. onViewCreated attaches a
                                                                                    // CloseClickListener to it.
                                                                                    ImageView ivClose = (ImageView) requireView.findViewById(R.id.ivClose);
                                                                                    if (ivClose != null) {
                                                                                        ImageView ivDiscount = (ImageView) requireView.findViewById(R.id.ivDiscount);
                                                                                        if (ivDiscount != null) {
                                                                                            TextView joinMillio = (TextView) requireView.findViewById(R.id.join_millio);
                                                                                            if (joinMillio != null) {
                                                                                                // The four side images (left and right, medium and
                                                                                                // small) are the views that onViewCreated slides
                                                                                                // with animateTranslationX.
                                                                                                ImageView leftMediumImage = (ImageView) requireView.findViewById(R.id.left_medium_image);
                                                                                                if (leftMediumImage != null) {
                                                                                                    ImageView leftSmallImage = (ImageView) requireView.findViewById(R.id.left_small_image);
                                                                                                    if (leftSmallImage != null) {
                                                                                                        TextView monthFifth = (TextView) requireView.findViewById(R.id.monthFifth);
                                                                                                        if (monthFifth != null) {
                                                                                                            TextView monthFourth = (TextView) requireView.findViewById(R.id.monthFourth);
                                                                                                            if (monthFourth != null) {
                                                                                                                TextView monthSecond = (TextView) requireView.findViewById(R.id.monthSecond);
                                                                                                                if (monthSecond != null) {
                                                                                                                    TextView monthSixth = (TextView) requireView.findViewById(R.id.monthSixth);
                                                                                                                    if (monthSixth != null) {
                                                                                                                        TextView monthThird = (TextView) requireView.findViewById(R.id.monthThird);
                                                                                                                        if (monthThird != null) {
                                                                                                                            TextView periodFifth = (TextView) requireView.findViewById(R.id.periodFifth);
                                                                                                                            if (periodFifth != null) {
                                                                                                                                TextView periodFourth = (TextView) requireView.findViewById(R.id.periodFourth);
                                                                                                                                if (periodFourth != null) {
                                                                                                                                    TextView periodSecond = (TextView) requireView.findViewById(R.id.periodSecond);
                                                                                                                                    if (periodSecond != null) {
                                                                                                                                        TextView periodThird = (TextView) requireView.findViewById(R.id.periodThird);
                                                                                                                                        if (periodThird != null) {
                                                                                                                                            TextView priceFifth = (TextView) requireView.findViewById(R.id.priceFifth);
                                                                                                                                            if (priceFifth != null) {
                                                                                                                                                TextView priceFourth = (TextView) requireView.findViewById(R.id.priceFourth);
                                                                                                                                                if (priceFourth != null) {
                                                                                                                                                    TextView pricePeriodFifth = (TextView) requireView.findViewById(R.id.pricePeriodFifth);
                                                                                                                                                    if (pricePeriodFifth != null) {
                                                                                                                                                        TextView pricePeriodFourth = (TextView) requireView.findViewById(R.id.pricePeriodFourth);
                                                                                                                                                        if (pricePeriodFourth != null) {
                                                                                                                                                            TextView pricePeriodSecond = (TextView) requireView.findViewById(R.id.pricePeriodSecond);
                                                                                                                                                            if (pricePeriodSecond != null) {
                                                                                                                                                                TextView pricePeriodSixth = (TextView) requireView.findViewById(R.id.pricePeriodSixth);
                                                                                                                                                                if (pricePeriodSixth != null) {
                                                                                                                                                                    TextView pricePeriodThird = (TextView) requireView.findViewById(R.id.pricePeriodThird);
                                                                                                                                                                    if (pricePeriodThird != null) {
                                                                                                                                                                        TextView priceSecond = (TextView) requireView.findViewById(R.id.priceSecond);
                                                                                                                                                                        if (priceSecond != null) {
                                                                                                                                                                            TextView priceSixth = (TextView) requireView.findViewById(R.id.priceSixth);
                                                                                                                                                                            if (priceSixth != null) {
                                                                                                                                                                                TextView priceThird = (TextView) requireView.findViewById(R.id.priceThird);
                                                                                                                                                                                if (priceThird != null) {
                                                                                                                                                                                    ScrollView purchaseScroll = (ScrollView) requireView.findViewById(R.id.purchaseScroll);
                                                                                                                                                                                    if (purchaseScroll != null) {
                                                                                                                                                                                        // Restore text. It is clickable through the
                                                                                                                                                                                        // RestorePurchaseClickListener set in onViewCreated.
                                                                                                                                                                                        TextView restorePurchase = (TextView) requireView.findViewById(R.id.restorePurchase);
                                                                                                                                                                                        if (restorePurchase != null) {
                                                                                                                                                                                            ImageView rightMediumImage = (ImageView) requireView.findViewById(R.id.right_medium_image);
                                                                                                                                                                                            if (rightMediumImage != null) {
                                                                                                                                                                                                ImageView rightSmallImage = (ImageView) requireView.findViewById(R.id.right_small_image);
                                                                                                                                                                                                if (rightSmallImage != null) {
                                                                                                                                                                                                    TextView tvBtnText = (TextView) requireView.findViewById(R.id.tvBtnText);
                                                                                                                                                                                                    if (tvBtnText != null) {
                                                                                                                                                                                                        TextView tvDiscountRight = (TextView) requireView.findViewById(R.id.tvDiscountRight);
                                                                                                                                                                                                        if (tvDiscountRight != null) {
                                                                                                                                                                                                            TextView tvDogTrainerFirst = (TextView) requireView.findViewById(R.id.tvDogTrainerFirst);
                                                                                                                                                                                                            if (tvDogTrainerFirst != null) {
                                                                                                                                                                                                                TextView tvDogTrainerSecond = (TextView) requireView.findViewById(R.id.tvDogTrainerSecond);
                                                                                                                                                                                                                if (tvDogTrainerSecond != null) {
                                                                                                                                                                                                                    TextView tvDogTrainerThird = (TextView) requireView.findViewById(R.id.tvDogTrainerThird);
                                                                                                                                                                                                                    if (tvDogTrainerThird != null) {
                                                                                                                                                                                                                        TextView tvProgress = (TextView) requireView.findViewById(R.id.tvProgress);
                                                                                                                                                                                                                        if (tvProgress != null) {
                                                                                                                                                                                                                            // Last lookup in the chain. Only when it succeeds
                                                                                                                                                                                                                            // are all 52 child views known to be present.
                                                                                                                                                                                                                            WrapContentHeightViewPager viewpager = (WrapContentHeightViewPager) requireView.findViewById(R.id.viewpager);
                                                                                                                                                                                                                            if (viewpager != null) {
                                                                                                                                                                                                                                // The root from requireView is cast to FrameLayout,
                                                                                                                                                                                                                                // so the layout's top element must be a FrameLayout
                                                                                                                                                                                                                                // or this line throws ClassCastException. Arguments
                                                                                                                                                                                                                                // follow the same order as the lookups. Swapping two
                                                                                                                                                                                                                                // views of the same type here would still compile
                                                                                                                                                                                                                                // but would bind the wrong widgets.
                                                                                                                                                                                                                                return new PurchaseJFragmentBinding((FrameLayout) requireView, animationContainer, btnContinue, centerImage, cvFifth, cvFourth, cvSecond, cvSixth, cvThird, dataContainer, discountRight, durationCenter, durationFourth, durationSecond, durationThird, helper, horizontal, indicator, ivClose, ivDiscount, joinMillio, leftMediumImage, leftSmallImage, monthFifth, monthFourth, monthSecond, monthSixth, monthThird, periodFifth, periodFourth, periodSecond, periodThird, priceFifth, priceFourth, pricePeriodFifth, pricePeriodFourth, pricePeriodSecond, pricePeriodSixth, pricePeriodThird, priceSecond, priceSixth, priceThird, purchaseScroll, restorePurchase, rightMediumImage, rightSmallImage, tvBtnText, tvDiscountRight, tvDogTrainerFirst, tvDogTrainerSecond, tvDogTrainerThird, tvProgress, viewpager);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Reached only when every earlier lookup succeeded
                                                                                                                                                                                                                            // and viewpager alone is missing.
                                                                                                                                                                                                                            id = R.id.viewpager;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        else
                                                                                                                                                                                                                        {
                                                                                                                                                                                                                            // Each else branch records the id of the view that
                                                                                                                                                                                                                            // failed at its own depth. Exactly one branch runs
                                                                                                                                                                                                                            // before the throw at the end.
                                                                                                                                                                                                                            id = R.id.tvProgress;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    else
                                                                                                                                                                                                                    {
                                                                                                                                                                                                                        id = R.id.tvDogTrainerThird;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                                else
                                                                                                                                                                                                                {
                                                                                                                                                                                                                    id = R.id.tvDogTrainerSecond;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                            else
                                                                                                                                                                                                            {
                                                                                                                                                                                                                id = R.id.tvDogTrainerFirst;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                        else
                                                                                                                                                                                                        {
                                                                                                                                                                                                            id = R.id.tvDiscountRight;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    else
                                                                                                                                                                                                    {
                                                                                                                                                                                                        id = R.id.tvBtnText;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                                else
                                                                                                                                                                                                {
                                                                                                                                                                                                    id = R.id.right_small_image;
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            else
                                                                                                                                                                                            {
                                                                                                                                                                                                id = R.id.right_medium_image;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                        else
                                                                                                                                                                                        {
                                                                                                                                                                                            id = R.id.restorePurchase;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                    else
                                                                                                                                                                                    {
                                                                                                                                                                                        id = R.id.purchaseScroll;
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                else
                                                                                                                                                                                {
                                                                                                                                                                                    id = R.id.priceThird;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            else
                                                                                                                                                                            {
                                                                                                                                                                                id = R.id.priceSixth;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        else
                                                                                                                                                                        {
                                                                                                                                                                            id = R.id.priceSecond;
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    else
                                                                                                                                                                    {
                                                                                                                                                                        id = R.id.pricePeriodThird;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                else
                                                                                                                                                                {
                                                                                                                                                                    id = R.id.pricePeriodSixth;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                            else
                                                                                                                                                            {
                                                                                                                                                                id = R.id.pricePeriodSecond;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                        else
                                                                                                                                                        {
                                                                                                                                                            id = R.id.pricePeriodFourth;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    else
                                                                                                                                                    {
                                                                                                                                                        id = R.id.pricePeriodFifth;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                else
                                                                                                                                                {
                                                                                                                                                    id = R.id.priceFourth;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            else
                                                                                                                                            {
                                                                                                                                                id = R.id.priceFifth;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        else
                                                                                                                                        {
                                                                                                                                            id = R.id.periodThird;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    else
                                                                                                                                    {
                                                                                                                                        id = R.id.periodSecond;
                                                                                                                                    }
                                                                                                                                }
                                                                                                                                else
                                                                                                                                {
                                                                                                                                    id = R.id.periodFourth;
                                                                                                                                }
                                                                                                                            }
                                                                                                                            else
                                                                                                                            {
                                                                                                                                id = R.id.periodFifth;
                                                                                                                            }
                                                                                                                        }
                                                                                                                        else
                                                                                                                        {
                                                                                                                            id = R.id.monthThird;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    else
                                                                                                                    {
                                                                                                                        id = R.id.monthSixth;
                                                                                                                    }
                                                                                                                }
                                                                                                                else
                                                                                                                {
                                                                                                                    id = R.id.monthSecond;
                                                                                                                }
                                                                                                            }
                                                                                                            else
                                                                                                            {
                                                                                                                id = R.id.monthFourth;
                                                                                                            }
                                                                                                        }
                                                                                                        else
                                                                                                        {
                                                                                                            id = R.id.monthFifth;
                                                                                                        }
                                                                                                    }
                                                                                                    else
                                                                                                    {
                                                                                                        id = R.id.left_small_image;
                                                                                                    }
                                                                                                }
                                                                                                else
                                                                                                {
                                                                                                    id = R.id.left_medium_image;
                                                                                                }
                                                                                            }
                                                                                            else
                                                                                            {
                                                                                                id = R.id.join_millio;
                                                                                            }
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                            id = R.id.ivDiscount;
                                                                                        }
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        id = R.id.ivClose;
                                                                                    }
                                                                                }
                                                                                else
                                                                                {
                                                                                    id = R.id.indicator;
                                                                                }
                                                                            }
                                                                            else
                                                                            {
                                                                                id = R.id.horizontal;
                                                                            }
                                                                        }
                                                                        else
                                                                        {
                                                                            id = R.id.helper;
                                                                        }
                                                                    }
                                                                    else
                                                                    {
                                                                        id = R.id.durationThird;
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    id = R.id.durationSecond;
                                                                }
                                                            }
                                                            else
                                                            {
                                                                id = R.id.durationFourth;
                                                            }
                                                        }
                                                        else
                                                        {
                                                            id = R.id.durationCenter;
                                                        }
                                                    }
                                                    else
                                                    {
                                                        id = R.id.discountRight;
                                                    }
                                                }
                                                else
                                                {
                                                    id = R.id.dataContainer;
                                                }
                                            }
                                            else
                                            {
                                                id = R.id.cvThird;
                                            }
                                        }
                                        else
                                        {
                                            id = R.id.cvSixth;
                                        }
                                    }
                                    else
                                    {
                                        id = R.id.cvSecond;
                                    }
                                }
                                else
                                {
                                    id = R.id.cvFourth;
                                }
                            }
                            else
                            {
                                id = R.id.cvFifth;
                            }
                        }
                        else
                        {
                            id = R.id.center_image;
                        }
                    }
                    else
                    {
                        id = R.id.btnContinue;
                    }
                }
                else
                {
                    // Outermost miss. animation_container is checked first, so it is the view
                    // reported even when every other view is missing too.
                    id = R.id.animation_container;
                }
                // getResourceName turns the id into its full name in the form package:type/entry,
                // so the message names the view rather than a bare number. That call itself throws
                // Resources.NotFoundException if the id has no resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(id)));
            }
        });
    }

    /**
     * Collects six analytics fields: the argument type, the onboarding type's analytics name, the
     * paywall test value, a constant banner type, and two yes/no flags. It reads the navigation
     * arguments and an injected interactor, so it must run after injectDependencies on a fragment
     * that has arguments.
     */
    public final Map<String, Object> getAnalyticsParams() {
        // Slots 0 to 5 become the key order of the returned map, because Kotlin's mapOf with pairs
        // keeps insertion order. None of the six keys repeat, so no entry overrides another.
        Pair[] pairArr = new Pair[6];
        // Reading args.getValue triggers NavArgsLazy and can throw the IllegalStateException from
        // the bundle supplier when the fragment has no arguments.
        pairArr[0] = new Pair("type", ((PurchaseArgs) this.args.getValue()).type);
        // Whatever onboardingType currently holds is used, which is TYPE_C if nothing has replaced
        // the default.
        pairArr[1] = new Pair("onboarding", this.onboardingType.analyticsName);
        ExperimentsInteractor experimentsInteractor = this.experimentsInteractor;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached. It only keeps the compiler's flow analysis satisfied.
        if (experimentsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("experimentsInteractor");
            throw null;
        }
        pairArr[2] = new Pair("paywallTest", experimentsInteractor.getPaywallTest());
        // Literal value that is the same on every call.
        pairArr[3] = new Pair("bannerType", "carousel");
        // getUserPreferences is not declared in this class. The boolean becomes the string "yes"
        // or "no", so a referral user gives userReferral = "yes".
        pairArr[4] = new Pair("userReferral", getUserPreferences().isReferralUser() ? "yes" : "no");
        // The injected field is re-read and guarded again here rather than reusing the earlier
        // local variable.
        ExperimentsInteractor experimentsInteractor2 = this.experimentsInteractor;
        if (experimentsInteractor2 != null) {
            // Same yes/no mapping as above. With the popup disabled, slot 5 becomes
            // ("startTrialPopup", "no").
            pairArr[5] = new Pair("startTrialPopup", experimentsInteractor2.isStartTrialPopupEnabled() ? "yes" : "no");
            return MapsKt.mapOf(pairArr);
        }
        Intrinsics.throwUninitializedPropertyAccessException("experimentsInteractor");
        throw null;
    }

    /**
     * Fills the four service fields from two components. Both components are null-checked before
     * any field is assigned, so a missing component leaves all four fields untouched.
     */
    @Override
    public void injectDependencies() {
        // Base injection runs first, before this class reads its own components.
        super.injectDependencies();
        AppComponent appComponent = getComponent(AppComponent.class);
        // Intrinsics.checkNotNull throws NullPointerException when getComponent returns null for
        // the app component.
        Intrinsics.checkNotNull(appComponent);
        CoreComponent coreComponent = getComponent(CoreComponent.class);
        // The same check applies to the core component, and it happens before any assignment
        // below.
        Intrinsics.checkNotNull(coreComponent);
        this.userSettings = coreComponent.getResourceManager();
        this.analyticsTracker = coreComponent.getEncryptedPrefs();
        // The two app-component services are assigned last. A failure in the core-component
        // getters above would leave them null.
        this.billingInteractor = appComponent.getSubscriptionInfoInteractor();
        this.experimentsInteractor = appComponent.getExperimentsInteractor();
    }

    /**
     * Builds the screen in a fixed order: labels, view model, image slides, pager, listeners,
     * observers, then the scroll animation. The view model field must be set before any observer
     * is registered. Every observer is registered before startScrollAnimation runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Base setup runs first, before the binding or the view model is touched here.
        super.onViewCreated(view, savedInstanceState);
        // checkNotNullExpressionValue below throws NullPointerException if the context reports no
        // package name.
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        this.appPackageName = packageName;
        // First binding access in this method. If the delegate has not built the binding yet, this
        // runs the lookup chain from the constructor, which throws on any missing view.
        PurchaseJFragmentBinding binding = getViewBinding();
        // price_week is formatted with another string resource as its argument, so
        // purchase_price_2_4 is inserted as text, not as a number.
        binding.pricePerWeek24Label.setText(getString(R.string.price_week, getString(R.string.purchase_price_2_4)));
        // getQuantityString chooses the plural form from quantity 1 and formats it with the
        // argument "1". The quantity and the argument must be kept in step by hand.
        binding.perMonthOneLabel.setText(getResources().getQuantityString(R.plurals.purchase_i_per_month, 1, "1"));
        binding.pricePerWeek1Label.setText(getString(R.string.price_week, getString(R.string.purchase_price_1)));
        // Same pattern with quantity 3 and argument "3". A different quantity could pick a
        // different plural form in some languages.
        binding.perMonthThreeLabel.setText(getResources().getQuantityString(R.plurals.purchase_i_per_month, 3, "3"));
        // The first and second zero-price labels both receive identical text built from
        // purchase_price_0.
        binding.pricePerWeek0SecondLabel.setText(getString(R.string.price_week, getString(R.string.purchase_price_0)));
        binding.pricePerWeek0FirstLabel.setText(getString(R.string.price_week, getString(R.string.purchase_price_0)));
        // If the language resource equals "ru", the month count is formatted by
        // ViewUtils.formatMonthsRu(3). Otherwise the month plural for quantity 3 is used. areEqual
        // is null-safe, so a missing language string simply takes the plural branch.
        binding.monthsLabel.setText(Intrinsics.areEqual("ru", getString(R.string.language)) ? ViewUtils.formatMonthsRu(3) : getResources().getQuantityString(R.plurals.month, 3));
        // Factory that pairs a creator holding this fragment with a setup singleton. It is only
        // used when no matching model is already stored.
        ViewModelFactory factory = new ViewModelFactory<>(new PurchaseViewModelCreator(this), PurchaseViewModelSetup.INSTANCE);
        // Reuse the view model kept in the store, or create and store a new one through the factory
        ViewModelStore viewModelStore = getViewModelStore();
        // getCanonicalName returns null for local and anonymous classes. Such classes cannot form
        // a key, so creation stops with IllegalArgumentException.
        String canonicalName = PurchaseViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key matches the default key ViewModelProvider uses for get(Class). A model stored
        // by that provider for the same class is therefore found here, and the reverse also holds.
        String key = StringHelper.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Null when nothing is stored under the key yet, as on the first creation for this
        // fragment's store.
        ViewModel viewModel = viewModelStore.get(key);
        // isInstance is false both for null and for a stored object of another class, so either
        // case leads to creating a new model.
        if (PurchaseViewModel.class.isInstance(viewModel)) {
            // The factory's type is checked at run time through Object. If it implements
            // OnRequeryFactory, it is told that an existing model is being reused.
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            // Skipped whenever the store already holds a PurchaseViewModel, so a kept model is
            // reused rather than rebuilt, along with its state.
            viewModel = factory.create(PurchaseViewModel.class);
            // The new model replaces anything stored under this key, including an entry of another
            // type.
            // A replaced model is cleared so it can release its resources. Without this step it
            // would be dropped while still running.
            viewModelStore.put(key, viewModel);
        }
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, factory).get(\n            PurchaseViewModel::class.java\n        )");
        // Stored in the field that each later step of this method reads through its null guard.
        this.purchaseViewModel = (PurchaseViewModel) viewModel;
        // Half the pixel offset of size_143. For example, 300 px gives 300 / 2 = 150, then 150.0
        // as a float.
        float dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.size_143) / this.densityScale;
        // The small images travel the medium offset plus half of size_117. With 300 px and 240 px
        // this gives 120 + 150 = 270.0.
        float dimensionPixelOffset2 = (getResources().getDimensionPixelOffset(R.dimen.size_117) / this.densityScale) + dimensionPixelOffset;
        ImageView imageView = getViewBinding().leftMediumImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "viewBinding.leftMediumImage");
        // Medium images move by the first offset. The left one gets the negative value, so the
        // pair spreads apart symmetrically from its laid-out positions.
        animateTranslationX(imageView, -dimensionPixelOffset);
        ImageView imageView2 = getViewBinding().rightMediumImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "viewBinding.rightMediumImage");
        animateTranslationX(imageView2, dimensionPixelOffset);
        ImageView imageView3 = getViewBinding().leftSmallImage;
        Intrinsics.checkNotNullExpressionValue(imageView3, "viewBinding.leftSmallImage");
        // The small images use the larger sum, so they end further out than the medium ones. All
        // four slides share slideAnimationDuration and start in the same pass.
        animateTranslationX(imageView3, -dimensionPixelOffset2);
        ImageView imageView4 = getViewBinding().rightSmallImage;
        Intrinsics.checkNotNullExpressionValue(imageView4, "viewBinding.rightSmallImage");
        animateTranslationX(imageView4, dimensionPixelOffset2);
        // The page count is set before the pager is handed to the indicator on the next line.
        getViewBinding().horizontal.setCountOfPage(5);
        getViewBinding().indicator.setPager(getViewBinding().horizontal);
        // Gap between view-pager pages, in pixels, taken from a dimension resource.
        getViewBinding().viewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_medium_small));
        Button button = getViewBinding().btnContinue;
        Intrinsics.checkNotNullExpressionValue(button, "viewBinding.btnContinue");
        // Button styling is applied before the click listener is attached below.
        ViewUtils.styleButton(button);
        PurchaseJFragmentBinding viewBinding = getViewBinding();
        // Each listener receives this fragment. The five card listeners cover cvSecond through
        // cvSixth, one listener class per card.
        viewBinding.btnContinue.setOnClickListener(new ContinueClickListener(this));
        viewBinding.ivClose.setOnClickListener(new CloseClickListener(this));
        viewBinding.cvSecond.setOnClickListener(new SecondCardClickListener(this));
        viewBinding.cvThird.setOnClickListener(new ThirdCardClickListener(this));
        viewBinding.cvFourth.setOnClickListener(new FourthCardClickListener(this));
        viewBinding.cvFifth.setOnClickListener(new FifthCardClickListener(this));
        viewBinding.cvSixth.setOnClickListener(new SixthCardClickListener(this));
        viewBinding.restorePurchase.setOnClickListener(new RestorePurchaseClickListener(this));
        // Each observe call re-reads the field and repeats the same null guard.
        // getViewLifecycleOwner ties every subscription to the view's lifecycle, which ends when
        // the view is destroyed.
        PurchaseViewModel purchaseViewModel = this.purchaseViewModel;
        if (purchaseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The onboarding type stream is subscribed first, ahead of the content and state streams.
        purchaseViewModel.onboardingType.observe(getViewLifecycleOwner(), new OnboardingTypeObserver(this));
        PurchaseViewModel purchaseViewModel2 = this.purchaseViewModel;
        if (purchaseViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel2.comments.observe(getViewLifecycleOwner(), new CommentsObserver(this));
        PurchaseViewModel purchaseViewModel3 = this.purchaseViewModel;
        if (purchaseViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // SKU details arrive through their own observer, separate from the selected-product and
        // loading-state streams.
        purchaseViewModel3.skuDetailsMap.observe(getViewLifecycleOwner(), new SkuDetailsObserver(this));
        PurchaseViewModel purchaseViewModel4 = this.purchaseViewModel;
        if (purchaseViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel4.loadingState.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));
        PurchaseViewModel purchaseViewModel5 = this.purchaseViewModel;
        if (purchaseViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel5.selectedProduct.observe(getViewLifecycleOwner(), new SelectedProductObserver(this));
        PurchaseViewModel purchaseViewModel6 = this.purchaseViewModel;
        if (purchaseViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel6.navigationEvent.observe(getViewLifecycleOwner(), new ProgressObserver(this));
        PurchaseViewModel purchaseViewModel7 = this.purchaseViewModel;
        if (purchaseViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel7.clearSelectionEvent.observe(getViewLifecycleOwner(), new ClearSelectionObserver(this));
        PurchaseViewModel purchaseViewModel8 = this.purchaseViewModel;
        if (purchaseViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The fake-drag and scroll observers are attached before startScrollAnimation below, so
        // anything that call emits already has a receiver.
        purchaseViewModel8.fakeDragEvent.observe(getViewLifecycleOwner(), new FakeDragObserver(this));
        PurchaseViewModel purchaseViewModel9 = this.purchaseViewModel;
        if (purchaseViewModel9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel9.scrollEvent.observe(getViewLifecycleOwner(), new ScrollObserver(this));
        PurchaseViewModel purchaseViewModel10 = this.purchaseViewModel;
        if (purchaseViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        purchaseViewModel10.messageEvent.observe(getViewLifecycleOwner(), new MessageObserver(this));
        PurchaseViewModel purchaseViewModel11 = this.purchaseViewModel;
        if (purchaseViewModel11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Error stream, the last observer registered.
        purchaseViewModel11.errorEvent.observe(getViewLifecycleOwner(), new ErrorObserver(this));
        PurchaseViewModel purchaseViewModel12 = this.purchaseViewModel;
        // Final step, reached only after every observer is attached.
        if (purchaseViewModel12 != null) {
            purchaseViewModel12.startScrollAnimation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Animates the view's translationX from its current value to f. With a single target value,
     * ObjectAnimator takes the start value from the view itself. A negative f moves the view left
     * and a positive f moves it right.
     */
    public final void animateTranslationX(ImageView view, float f) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", f);
        // setDuration is in milliseconds, so each slide lasts 1300 ms.
        translationX.setDuration(this.slideAnimationDuration);
        // start needs a thread with a Looper, and onViewCreated's caller on the main thread
        // provides one.
        translationX.start();
    }

    /**
     * Returns the binding held by the delegate. Calling it while the fragment has no view fails
     * inside requireView in the lookup function.
     */
    public final PurchaseJFragmentBinding getViewBinding() {
        // Index 1 matches the only slot the static block fills.
        return (PurchaseJFragmentBinding) this.viewBindingDelegate.getValue(this, viewBindingProperties[1]);
    }
}
