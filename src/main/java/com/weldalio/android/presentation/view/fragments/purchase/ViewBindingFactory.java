/*
 * Builds a PurchaseIFragmentBinding from a fragment's root view by looking up each required child
 * by id and passing them in the order of the binding constructor's parameters. A missing view
 * stops the build with a NullPointerException that names the resource, so a layout edit that
 * removes or renames an id fails as soon as the binding is created rather than later, on first
 * use. The fragment must already have a view, because requireView throws IllegalStateException
 * otherwise, and the root must be a FrameLayout for the final cast.
 */
package com.weldalio.android.presentation.view.fragments.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.weldalio.android.R;
import com.weldalio.android.core.customview.PageIndicator;
import com.weldalio.android.core.customview.Pager;
import com.weldalio.android.core.customview.WrapContentHeightViewPager;
import com.weldalio.android.databinding.PurchaseIFragmentBinding;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Package-private Function1 whose input is the fragment; the declared return type narrows the raw
 * Function1 result to the binding.
 */
final class ViewBindingFactory extends Lambda implements Function1 {
    @Override
    public PurchaseIFragmentBinding invoke(Object o) {
        // A non-Fragment argument fails this cast with ClassCastException.
        Fragment fragment = (Fragment) o;
        View view = fragment.requireView();

        // Each typed local depends on an unchecked cast inside findRequiredView, so a view whose
        // class differs from the type declared here fails with ClassCastException at this
        // assignment, not inside the helper.
        FrameLayout animationContainer = findRequiredView(view, R.id.animation_container);
        Button btnContinue = findRequiredView(view, R.id.btnContinue);
        ImageView centerImage = findRequiredView(view, R.id.center_image);
        MaterialCardView cvFifth = findRequiredView(view, R.id.cvFifth);
        MaterialCardView cvFirst = findRequiredView(view, R.id.cvFirst);
        MaterialCardView cvFourth = findRequiredView(view, R.id.cvFourth);
        MaterialCardView cvSecond = findRequiredView(view, R.id.cvSecond);
        MaterialCardView cvSixth = findRequiredView(view, R.id.cvSixth);
        MaterialCardView cvThird = findRequiredView(view, R.id.cvThird);
        ConstraintLayout dataContainer = findRequiredView(view, R.id.dataContainer);
        FrameLayout discountRight = findRequiredView(view, R.id.discountRight);
        TextView durationCenter = findRequiredView(view, R.id.durationCenter);
        TextView durationFirst = findRequiredView(view, R.id.durationFirst);
        TextView durationFourth = findRequiredView(view, R.id.durationFourth);
        TextView durationSecond = findRequiredView(view, R.id.durationSecond);
        TextView durationThird = findRequiredView(view, R.id.durationThird);
        // helper is kept as a plain View, so any view class under that id passes.
        View helper = findRequiredView(view, R.id.helper);
        // The Pager, PageIndicator and WrapContentHeightViewPager ids must hold those classes or
        // subclasses for their casts to pass.
        Pager horizontal = findRequiredView(view, R.id.horizontal);
        PageIndicator indicator = findRequiredView(view, R.id.indicator);
        ImageView ivClose = findRequiredView(view, R.id.ivClose);
        ImageView ivDiscount = findRequiredView(view, R.id.ivDiscount);
        TextView joinMillio = findRequiredView(view, R.id.join_millio);
        ImageView leftMediumImage = findRequiredView(view, R.id.left_medium_image);
        ImageView leftSmallImage = findRequiredView(view, R.id.left_small_image);
        TextView monthFifth = findRequiredView(view, R.id.monthFifth);
        TextView monthFirst = findRequiredView(view, R.id.monthFirst);
        TextView monthFourth = findRequiredView(view, R.id.monthFourth);
        TextView monthSecond = findRequiredView(view, R.id.monthSecond);
        TextView monthSixth = findRequiredView(view, R.id.monthSixth);
        TextView monthThird = findRequiredView(view, R.id.monthThird);
        TextView periodFifth = findRequiredView(view, R.id.periodFifth);
        TextView periodFirst = findRequiredView(view, R.id.periodFirst);
        TextView periodFourth = findRequiredView(view, R.id.periodFourth);
        TextView periodSecond = findRequiredView(view, R.id.periodSecond);
        TextView periodThird = findRequiredView(view, R.id.periodThird);
        TextView priceFifth = findRequiredView(view, R.id.priceFifth);
        TextView priceFirst = findRequiredView(view, R.id.priceFirst);
        TextView priceFourth = findRequiredView(view, R.id.priceFourth);
        TextView pricePeriodFifth = findRequiredView(view, R.id.pricePeriodFifth);
        TextView pricePeriodFirst = findRequiredView(view, R.id.pricePeriodFirst);
        TextView pricePeriodFourth = findRequiredView(view, R.id.pricePeriodFourth);
        TextView pricePeriodSecond = findRequiredView(view, R.id.pricePeriodSecond);
        TextView pricePeriodSixth = findRequiredView(view, R.id.pricePeriodSixth);
        TextView pricePeriodThird = findRequiredView(view, R.id.pricePeriodThird);
        TextView priceSecond = findRequiredView(view, R.id.priceSecond);
        TextView priceSixth = findRequiredView(view, R.id.priceSixth);
        TextView priceThird = findRequiredView(view, R.id.priceThird);
        ScrollView purchaseScroll = findRequiredView(view, R.id.purchaseScroll);
        TextView restorePurchase = findRequiredView(view, R.id.restorePurchase);
        ImageView rightMediumImage = findRequiredView(view, R.id.right_medium_image);
        ImageView rightSmallImage = findRequiredView(view, R.id.right_small_image);
        TextView tvBtnText = findRequiredView(view, R.id.tvBtnText);
        TextView tvDiscountRight = findRequiredView(view, R.id.tvDiscountRight);
        TextView tvDogTrainerFirst = findRequiredView(view, R.id.tvDogTrainerFirst);
        TextView tvDogTrainerSecond = findRequiredView(view, R.id.tvDogTrainerSecond);
        TextView tvDogTrainerThird = findRequiredView(view, R.id.tvDogTrainerThird);
        TextView tvProgress = findRequiredView(view, R.id.tvProgress);
        WrapContentHeightViewPager viewpager = findRequiredView(view, R.id.viewpager);

        // Arguments are positional: swapping two views of the same type, such as two TextViews,
        // would still compile but wire the wrong widget into the binding. The root goes first,
        // cast to FrameLayout.
        return new PurchaseIFragmentBinding(
                (FrameLayout) view,
                animationContainer,
                btnContinue,
                centerImage,
                cvFifth,
                cvFirst,
                cvFourth,
                cvSecond,
                cvSixth,
                cvThird,
                dataContainer,
                discountRight,
                durationCenter,
                durationFirst,
                durationFourth,
                durationSecond,
                durationThird,
                helper,
                horizontal,
                indicator,
                ivClose,
                ivDiscount,
                joinMillio,
                leftMediumImage,
                leftSmallImage,
                monthFifth,
                monthFirst,
                monthFourth,
                monthSecond,
                monthSixth,
                monthThird,
                periodFifth,
                periodFirst,
                periodFourth,
                periodSecond,
                periodThird,
                priceFifth,
                priceFirst,
                priceFourth,
                pricePeriodFifth,
                pricePeriodFirst,
                pricePeriodFourth,
                pricePeriodSecond,
                pricePeriodSixth,
                pricePeriodThird,
                priceSecond,
                priceSixth,
                priceThird,
                purchaseScroll,
                restorePurchase,
                rightMediumImage,
                rightSmallImage,
                tvBtnText,
                tvDiscountRight,
                tvDogTrainerFirst,
                tvDogTrainerSecond,
                tvDogTrainerThird,
                tvProgress,
                viewpager
        );
    }

    // Looks up a child view and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        // findViewById searches the root and all its descendants, and the first match wins if an
        // id repeats.
        View found = root.findViewById(id);
        if (found == null) {
            // getResourceName gives the package:type/entry form, so the message names the id in
            // full; an id unknown to the resources makes this throw Resources.NotFoundException
            // instead.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Erasure makes this cast unchecked here; the real type check happens where the caller
        // assigns the result.
        return (T) found;
    }

    /**
     * Arity 1 matches the single fragment argument that invoke takes.
     */
    public ViewBindingFactory() {
        super(1);
    }
}
