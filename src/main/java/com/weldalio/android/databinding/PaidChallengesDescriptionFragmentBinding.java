package com.weldalio.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The program description screen (R.layout.paid_challenges_description_fragment, which the
 * generator skips): the sticky start button, the progress, its text and the description list,
 * in the order that PaidChallengesDescriptionFragmentBinder passes them.
 */
public final class PaidChallengesDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final RecyclerView recyclerView;

  public PaidChallengesDescriptionFragmentBinding(@NonNull Button button, @NonNull ProgressBar progress,
      @NonNull TextView tvProgress, @NonNull RecyclerView recyclerView) {
    this.button = button;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.recyclerView = recyclerView;
  }

  /** The screen's root, the list's parent. */
  @NonNull
  @Override
  public View getRoot() {
    return (View) recyclerView.getParent();
  }
}
