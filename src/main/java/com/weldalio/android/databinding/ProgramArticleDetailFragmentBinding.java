package com.weldalio.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The program article screen (R.layout.program_article_detail_fragment, which the generator
 * skips): the no-internet overlay, the close button and the content list, in the order that
 * ProgramArticleDetailsFragmentBinder passes them.
 */
public final class ProgramArticleDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final InternetErrorBinding internetError;

  @NonNull
  public final ImageView button;

  @NonNull
  public final RecyclerView recyclerView;

  public ProgramArticleDetailFragmentBinding(@NonNull InternetErrorBinding internetError,
      @NonNull ImageView button, @NonNull RecyclerView recyclerView) {
    this.internetError = internetError;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  /** The no-internet overlay, under the name its close listener uses. */
  @NonNull
  public InternetErrorBinding getOverlayLayout() {
    return internetError;
  }

  /** The screen's root, the list's parent. */
  @NonNull
  @Override
  public View getRoot() {
    return (View) recyclerView.getParent();
  }
}
