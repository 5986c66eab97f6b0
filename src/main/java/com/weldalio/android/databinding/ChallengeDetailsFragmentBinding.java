package com.weldalio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.CloseDescriptionBinding;

/**
 * A program day's screen (R.layout.challenge_details_fragment, which the generator skips), as
 * ChallengeDetailsBindingFactory builds it: the offline banner (toolbar, from internetError), back
 * (ivBack), the day's content list (lessonContent) and its title (lessonTitle).
 */
public final class ChallengeDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CloseDescriptionBinding toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ChallengeDetailsFragmentBinding(@NonNull View rootView,
      @NonNull CloseDescriptionBinding toolbar, @NonNull ImageView back,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.back = back;
    this.list = list;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
