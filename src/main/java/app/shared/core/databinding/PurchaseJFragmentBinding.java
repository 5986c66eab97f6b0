package app.shared.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.weldalio.android.core.customview.PageIndicator;
import com.weldalio.android.core.customview.Pager;
import com.weldalio.android.core.customview.WrapContentHeightViewPager;

/**
 * The five-card purchase screen of the other version (R.layout.purchase_j_fragment, which the
 * generator skips): its views in the order that PurchaseJFragment's binding function passes them.
 */
public final class PurchaseJFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout animationContainer;
  @NonNull
  public final Button btnContinue;
  @NonNull
  public final ImageView centerImage;
  @NonNull
  public final MaterialCardView cvFifth;
  @NonNull
  public final MaterialCardView cvFourth;
  @NonNull
  public final MaterialCardView cvSecond;
  @NonNull
  public final MaterialCardView cvSixth;
  @NonNull
  public final MaterialCardView cvThird;
  @NonNull
  public final ConstraintLayout dataContainer;
  @NonNull
  public final FrameLayout discountRight;
  @NonNull
  public final TextView durationCenter;
  @NonNull
  public final TextView durationFourth;
  @NonNull
  public final TextView durationSecond;
  @NonNull
  public final TextView durationThird;
  @NonNull
  public final View helper;
  @NonNull
  public final Pager horizontal;
  @NonNull
  public final PageIndicator indicator;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivDiscount;
  @NonNull
  public final TextView joinMillio;
  @NonNull
  public final ImageView leftMediumImage;
  @NonNull
  public final ImageView leftSmallImage;
  @NonNull
  public final TextView monthFifth;
  @NonNull
  public final TextView monthFourth;
  @NonNull
  public final TextView monthSecond;
  @NonNull
  public final TextView monthSixth;
  @NonNull
  public final TextView monthThird;
  @NonNull
  public final TextView periodFifth;
  @NonNull
  public final TextView periodFourth;
  @NonNull
  public final TextView periodSecond;
  @NonNull
  public final TextView periodThird;
  @NonNull
  public final TextView priceFifth;
  @NonNull
  public final TextView priceFourth;
  @NonNull
  public final TextView pricePeriodFifth;
  @NonNull
  public final TextView pricePeriodFourth;
  @NonNull
  public final TextView pricePeriodSecond;
  @NonNull
  public final TextView pricePeriodSixth;
  @NonNull
  public final TextView pricePeriodThird;
  @NonNull
  public final TextView priceSecond;
  @NonNull
  public final TextView priceSixth;
  @NonNull
  public final TextView priceThird;
  @NonNull
  public final ScrollView purchaseScroll;
  @NonNull
  public final TextView restorePurchase;
  @NonNull
  public final ImageView rightMediumImage;
  @NonNull
  public final ImageView rightSmallImage;
  @NonNull
  public final TextView tvBtnText;
  @NonNull
  public final TextView tvDiscountRight;
  @NonNull
  public final TextView tvDogTrainerFirst;
  @NonNull
  public final TextView tvDogTrainerSecond;
  @NonNull
  public final TextView tvDogTrainerThird;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final WrapContentHeightViewPager viewpager;
  /** The price and period labels under the names the screen sets them by. */
  @NonNull
  public final TextView pricePerWeek24Label;
  @NonNull
  public final TextView perMonthOneLabel;
  @NonNull
  public final TextView pricePerWeek1Label;
  @NonNull
  public final TextView perMonthThreeLabel;
  @NonNull
  public final TextView pricePerWeek0SecondLabel;
  @NonNull
  public final TextView pricePerWeek0FirstLabel;
  @NonNull
  public final TextView monthsLabel;

  public PurchaseJFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout animationContainer,
      @NonNull Button btnContinue,
      @NonNull ImageView centerImage,
      @NonNull MaterialCardView cvFifth,
      @NonNull MaterialCardView cvFourth,
      @NonNull MaterialCardView cvSecond,
      @NonNull MaterialCardView cvSixth,
      @NonNull MaterialCardView cvThird,
      @NonNull ConstraintLayout dataContainer,
      @NonNull FrameLayout discountRight,
      @NonNull TextView durationCenter,
      @NonNull TextView durationFourth,
      @NonNull TextView durationSecond,
      @NonNull TextView durationThird,
      @NonNull View helper,
      @NonNull Pager horizontal,
      @NonNull PageIndicator indicator,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivDiscount,
      @NonNull TextView joinMillio,
      @NonNull ImageView leftMediumImage,
      @NonNull ImageView leftSmallImage,
      @NonNull TextView monthFifth,
      @NonNull TextView monthFourth,
      @NonNull TextView monthSecond,
      @NonNull TextView monthSixth,
      @NonNull TextView monthThird,
      @NonNull TextView periodFifth,
      @NonNull TextView periodFourth,
      @NonNull TextView periodSecond,
      @NonNull TextView periodThird,
      @NonNull TextView priceFifth,
      @NonNull TextView priceFourth,
      @NonNull TextView pricePeriodFifth,
      @NonNull TextView pricePeriodFourth,
      @NonNull TextView pricePeriodSecond,
      @NonNull TextView pricePeriodSixth,
      @NonNull TextView pricePeriodThird,
      @NonNull TextView priceSecond,
      @NonNull TextView priceSixth,
      @NonNull TextView priceThird,
      @NonNull ScrollView purchaseScroll,
      @NonNull TextView restorePurchase,
      @NonNull ImageView rightMediumImage,
      @NonNull ImageView rightSmallImage,
      @NonNull TextView tvBtnText,
      @NonNull TextView tvDiscountRight,
      @NonNull TextView tvDogTrainerFirst,
      @NonNull TextView tvDogTrainerSecond,
      @NonNull TextView tvDogTrainerThird,
      @NonNull TextView tvProgress,
      @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.btnContinue = btnContinue;
    this.centerImage = centerImage;
    this.cvFifth = cvFifth;
    this.cvFourth = cvFourth;
    this.cvSecond = cvSecond;
    this.cvSixth = cvSixth;
    this.cvThird = cvThird;
    this.dataContainer = dataContainer;
    this.discountRight = discountRight;
    this.durationCenter = durationCenter;
    this.durationFourth = durationFourth;
    this.durationSecond = durationSecond;
    this.durationThird = durationThird;
    this.helper = helper;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.ivDiscount = ivDiscount;
    this.joinMillio = joinMillio;
    this.leftMediumImage = leftMediumImage;
    this.leftSmallImage = leftSmallImage;
    this.monthFifth = monthFifth;
    this.monthFourth = monthFourth;
    this.monthSecond = monthSecond;
    this.monthSixth = monthSixth;
    this.monthThird = monthThird;
    this.periodFifth = periodFifth;
    this.periodFourth = periodFourth;
    this.periodSecond = periodSecond;
    this.periodThird = periodThird;
    this.priceFifth = priceFifth;
    this.priceFourth = priceFourth;
    this.pricePeriodFifth = pricePeriodFifth;
    this.pricePeriodFourth = pricePeriodFourth;
    this.pricePeriodSecond = pricePeriodSecond;
    this.pricePeriodSixth = pricePeriodSixth;
    this.pricePeriodThird = pricePeriodThird;
    this.priceSecond = priceSecond;
    this.priceSixth = priceSixth;
    this.priceThird = priceThird;
    this.purchaseScroll = purchaseScroll;
    this.restorePurchase = restorePurchase;
    this.rightMediumImage = rightMediumImage;
    this.rightSmallImage = rightSmallImage;
    this.tvBtnText = tvBtnText;
    this.tvDiscountRight = tvDiscountRight;
    this.tvDogTrainerFirst = tvDogTrainerFirst;
    this.tvDogTrainerSecond = tvDogTrainerSecond;
    this.tvDogTrainerThird = tvDogTrainerThird;
    this.tvProgress = tvProgress;
    this.viewpager = viewpager;
    this.pricePerWeek24Label = periodSecond;
    this.perMonthOneLabel = pricePeriodSecond;
    this.pricePerWeek1Label = periodThird;
    this.perMonthThreeLabel = pricePeriodThird;
    this.pricePerWeek0SecondLabel = periodFourth;
    this.pricePerWeek0FirstLabel = periodFifth;
    this.monthsLabel = monthThird;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
