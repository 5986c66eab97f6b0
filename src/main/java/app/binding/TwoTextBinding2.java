/*
 * Groups a QuizAnswerButton, stored as toolbar, with two AppCompatTextViews. The caller supplies
 * all three, and no root or lookup method exists.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.QuizAnswerButton;

import binding.Binding;

public final class TwoTextBinding2 implements Binding {
  @NonNull
  public final QuizAnswerButton toolbar;

  @NonNull
  public final AppCompatTextView first;

  @NonNull
  public final AppCompatTextView second;

  public TwoTextBinding2(@NonNull QuizAnswerButton toolbar, @NonNull AppCompatTextView first,
      @NonNull AppCompatTextView second) {
    this.toolbar = toolbar;
    this.first = first;
    this.second = second;
  }
}
