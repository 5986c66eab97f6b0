/*
 * Holds thirteen views of a scrolling screen: back and close image buttons, an action button, a
 * RecyclerView, a divider, three images, a progress bar, a NestedScrollView and three text views.
 * The constructor stores each reference as passed and does no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingsScreenBinding implements binding.Binding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Several parameters share a type (two ImageButtons, three ImageViews and three TextViews), so
   * their numbering is fixed only by position, and swapping two of them compiles but binds the
   * wrong view. dividerView is a plain View, so it accepts any view.
   */
  public SettingsScreenBinding(@NonNull ImageButton backButton, @NonNull ImageButton closeButton,
      @NonNull Button actionButton, @NonNull RecyclerView recyclerView,
      @NonNull View dividerView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
