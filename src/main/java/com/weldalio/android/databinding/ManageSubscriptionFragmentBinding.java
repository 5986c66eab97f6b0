package com.weldalio.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The manage-subscription screen (R.layout.manage_subscription_fragment, which the generator
 * skips): its progress and its web page, as the screen's binder finds them. The root is their
 * parent.
 */
public final class ManageSubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  public ManageSubscriptionFragmentBinding(@NonNull ProgressBar progress, @NonNull WebView webView) {
    this.progress = progress;
    this.webView = webView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return (View) webView.getParent();
  }
}
