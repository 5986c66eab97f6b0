package com.weldalio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The programs screen (R.layout.paid_challenges_content_container_fragment, which the generator
 * skips), as PaidChallengesBindingFactory builds it: the avatar (ivAvatar), the loading spinner
 * (container, from progress), the programs list (rvList), the progress text (tvProgress) and the
 * title's divider (view).
 */
public final class PaidChallengesContentContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final View view;

  public PaidChallengesContentContainerFragmentBinding(@NonNull View rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar container,
      @NonNull RecyclerView recyclerView, @NonNull TextView progress, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.view = view;
  }

  /** The loading spinner under the name that the screen's dispatcher (FragmentCallback) uses. */
  @NonNull
  public ProgressBar getProgressView() {
    return container;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
