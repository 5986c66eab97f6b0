/*
 * Holds the views of an onboarding options screen: four buttons, a list, a radio group, an image,
 * a divider, a container, and an included layout kept as its own binding object. It has no root
 * field and no factory, so the caller finds every view and passes it in constructor order.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import binding.Binding;

public final class OnboardingOptionsBinding implements Binding {
  @NonNull

  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CloseDescriptionBinding includedLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  /**
   * The four Button parameters share a type, so their order decides which field each lands in, and
   * a swap still compiles.
   */
  public OnboardingOptionsBinding(
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull Button thirdButton,
      @NonNull Button fourthButton,
      @NonNull RecyclerView recyclerView,
      @NonNull CloseDescriptionBinding includedLayout,
      @NonNull ImageView image,
      @NonNull RadioGroup optionsGroup,
      @NonNull View divider,
      @NonNull LinearLayout container) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.recyclerView = recyclerView;
    this.includedLayout = includedLayout;
    this.image = image;
    this.optionsGroup = optionsGroup;
    this.divider = divider;
    this.container = container;
  }
}
