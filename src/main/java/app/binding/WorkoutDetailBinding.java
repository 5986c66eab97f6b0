/*
 * Holds the views of a workout detail screen: the root, two buttons, an image, a card, a content
 * layout, a title, a description and a DailyWorkoutListView. The caller supplies each to the
 * constructor in field order.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldalio.android.presentation.view.custom.DailyWorkoutListView;

import binding.Binding;

public final class WorkoutDetailBinding implements Binding {
  @NonNull

  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final DailyWorkoutListView workoutList;

  /**
   * root and contentLayout share the ConstraintLayout type, and the buttons and the text views
   * come in pairs of one type each, so only position keeps each pair apart.
   */
  public WorkoutDetailBinding(
      @NonNull ConstraintLayout root,
      @NonNull Button firstButton,
      @NonNull Button secondButton,
      @NonNull ImageView image,
      @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleView,
      @NonNull TextView descriptionView,
      @NonNull DailyWorkoutListView workoutList) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.image = image;
    this.card = card;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.workoutList = workoutList;
  }
}
