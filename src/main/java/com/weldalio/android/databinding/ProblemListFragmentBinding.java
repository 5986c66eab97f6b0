package com.weldalio.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.AskTrainerBinding;
import app.binding.CardContainerBinding;
import app.binding.CardStartBinding;

/**
 * The behaviour problems screen (R.layout.problem_list_fragment, which the generator skips): the
 * ask-trainer card, the unpaid and paid behaviour cards, the back button, the list and its
 * scroll view, in the order that the screen's binder passes them.
 */
public final class ProblemListFragmentBinding implements ViewBinding {
  @NonNull
  public final AskTrainerBinding cardSection;

  @NonNull
  public final CardStartBinding headerSection;

  @NonNull
  public final CardContainerBinding footerSection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView problems;

  @NonNull
  public final NestedScrollView scrollView;

  public ProblemListFragmentBinding(@NonNull AskTrainerBinding cardSection,
      @NonNull CardStartBinding headerSection, @NonNull CardContainerBinding footerSection,
      @NonNull ImageView imageView, @NonNull RecyclerView problems,
      @NonNull NestedScrollView scrollView) {
    this.cardSection = cardSection;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.imageView = imageView;
    this.problems = problems;
    this.scrollView = scrollView;
  }

  /** The screen's root, the scroll view's parent. */
  @NonNull
  @Override
  public View getRoot() {
    return (View) scrollView.getParent();
  }
}
