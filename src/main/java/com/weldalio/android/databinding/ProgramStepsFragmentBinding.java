package com.weldalio.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldalio.android.R;

/**
 * The program steps screen (R.layout.program_steps_fragment, which the generator skips): the
 * step pager with its tab dots, the next/finish button, back and tips. The pager and the button
 * also go by the names that the page callback uses (lessonContent, nextButton).
 */
public final class ProgramStepsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  public ProgramStepsFragmentBinding(@NonNull View rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull Button btnPlay, @NonNull ImageView ivBack,
      @NonNull ImageView ivTips) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.btnPlay = btnPlay;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
  }

  @NonNull
  public ViewPager2 getLessonContent() {
    return pager;
  }

  @NonNull
  public Button getNextButton() {
    return btnPlay;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramStepsFragmentBinding bind(@NonNull View rootView) {
    return new ProgramStepsFragmentBinding(rootView,
        rootView.findViewById(R.id.pager),
        rootView.findViewById(R.id.tabLayout),
        rootView.findViewById(R.id.btnPlay),
        rootView.findViewById(R.id.ivBack),
        rootView.findViewById(R.id.ivTips));
  }
}
