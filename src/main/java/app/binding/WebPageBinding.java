/*
 * Holds an image view, a FrameLayout, a text view, a LinearLayout, a progress bar and a WebView,
 * all given to the constructor and stored as final fields. It implements ViewBinding through the
 * web view, and the class itself does no lookup.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import binding.Binding;

public final class WebPageBinding implements Binding, ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /** No root is kept; the web view's root view stands for it. */
  @Override
  @NonNull
  public View getRoot() {
    // getRootView climbs to the top of the web view's current hierarchy, so the result depends on
    // where the web view is attached; a web view with no parent returns itself.
    return webView.getRootView();
  }
}
