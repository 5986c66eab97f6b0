/*
 * Shows a postcard screen where the navigation argument day picks the image, the saved file name
 * and the analytics ID; the value "1" selects the first illustration and any other value the
 * second. onViewCreated wires the close, save and share listeners and starts loading review info.
 * Saving writes the drawable to a PNG through createPostcardFile, copies it into the gallery and,
 * for day "1", calls requestReview. onResume also calls requestReview when a pending flag is set
 * in preferences, and preference checks inside requestReview decide whether a review is actually
 * requested.
 */
package com.weldalio.android.presentation.view.fragments;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;

import app.analytics.AnalyticsTracker;
import com.weldalio.android.databinding.PostcardFragmentBinding;
import base.BaseFragment;
import app.core.main.presentation.view.fragment.PostcardArgsViewModel;
import app.core.main.presentation.view.fragment.PostcardCloseClickListener;
import app.core.main.presentation.view.fragment.PostcardReviewFlowListener;
import app.core.main.presentation.view.fragment.PostcardReviewInfoListener;
import app.core.main.presentation.view.fragment.PostcardSaveClickListener;
import app.core.main.presentation.view.fragment.PostcardShareClickListener;
import app.core.main.util.ViewUtils;

import b.g.a.g.a.f.c;

import com.google.android.play.core.review.ReviewInfo;

import h.a.a.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PostcardFragment extends BaseFragment {
    /**
     * Holds the property reference passed with each viewBinding lookup; index 1 is the slot filled
     * in the static block, and onViewCreated reads it.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public c reviewManager;
    /**
     * requestReview does nothing while this is null.
     */
    public ReviewInfo reviewInfo;
    /**
     * Parses the navigation arguments on the first getArgs call; PostcardArgumentsGetter supplies
     * the Bundle and throws if the fragment has none.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(PostcardArgsViewModel.class),
            new PostcardArgumentsGetter(this));
    public final String shareUrl;
    public final d viewBinding;

    // Property references handed to the view binding delegate.
    static {
        KProperty<Object>[] properties = new KProperty[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(PostcardFragment.class), "viewBinding",
                "getViewBinding()Lcom/weldalio/android/databinding/PostcardFragmentBinding;"));
        delegatedProperties = properties;
    }

    public final void requestReview() {
        // Four conditions must all hold: review info is loaded, the postcard is day "1", the
        // stored request time is not negative, and ViewUtils.hasIntervalPassed accepts that time.
        // A negative stored time therefore blocks review requests from this fragment.
        if (this.reviewInfo != null && Objects.equals(getArgs().day, "1")
                && getPreferences().getReviewRequestTime() >= 0L
                && ViewUtils.hasIntervalPassed(getPreferences().getReviewRequestTime())) {
            // The time is recorded before launching, so a second call within the interval, such as
            // from onResume right after a save, fails the interval check.
            getPreferences().setReviewRequestTime(System.currentTimeMillis());
            FragmentActivity activity = requireActivity();
            ReviewInfo reviewInfo = this.reviewInfo;
            Objects.requireNonNull(reviewInfo);
            // The activity and the loaded review info go to reviewManager, and
            // PostcardReviewFlowListener is attached to the result of that call.
            reviewManager.a(activity, reviewInfo).b(new PostcardReviewFlowListener(this));
        }
    }

    public final File createPostcardFile() {
        // Day "1" decodes ill_postcard and every other day decodes ill_postcard_2, the same choice
        // onViewCreated makes for the on-screen image.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                Objects.equals(getArgs().day, "1") ? com.weldalio.android.R.drawable.ill_postcard
                : com.weldalio.android.R.drawable.ill_postcard_2);
        File filesDir = requireContext().getApplicationContext().getFilesDir();
        // The name embeds the day: day "2" gives postcard2.png in the app's private files
        // directory, and a later save for the same day overwrites it.
        File file = new File(filesDir, "postcard" + getArgs().day + ".png");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.setHasAlpha(true);
            // PNG is lossless, so compress ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
        } catch (Exception e) {
            // Failures are only logged and the same File is still returned, so saveToGallery may
            // receive a path whose contents are incomplete.
            Log.e(PostcardFragment.class.getSimpleName(), "Error writing bitmap", e);
        }
        return file;
    }

    public final void saveToGallery() {
        // MediaStore.Images.Media.insertImage declares a checked FileNotFoundException; the catch
        // with sneakyThrow lets it propagate without this method declaring it.
        try {
            //Store image in a file
            File file = createPostcardFile();
            // insertImage copies the file into the shared image store and returns the new item's
            // content URI as a string, from which parseId reads the numeric ID.
            ContentUris.parseId(Uri.parse(MediaStore.Images.Media.insertImage(requireContext().getContentResolver(),
                    file.getAbsolutePath(), file.getName(), file.getName())));
            // 0 is Toast.LENGTH_SHORT, and the toast appears only after the insert returned
            // without throwing.
            Toast.makeText(requireContext(), com.weldalio.android.R.string.saved, 0).show();
            if (Objects.equals(getArgs().day, "1")) {
                requestReview();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reviewManager = b.g.a.f.a.q(requireContext());
        // Review info loads asynchronously, so a save made before reviewInfo is set skips the
        // review request.
        reviewManager.b().b(new PostcardReviewInfoListener(this));
        AnalyticsTracker analyticsTracker = getAnalyticsTracker();
        // Popup postcards and the daily postcard screen are logged under different event names,
        // and both carry the day as the ID parameter.
        String event = getArgs().isPopUp ? "popup_postcard" : "screen_today_postcard";
        String day = getArgs().day;
        analyticsTracker.logEvent(event, b.l.c.a.P(new Pair<>("ID", day)));
        d viewBinding = this.viewBinding;
        KProperty<Object>[] properties = delegatedProperties;
        // properties[1] is the viewBinding reference registered in the static block.
        PostcardFragmentBinding binding = (PostcardFragmentBinding) viewBinding.a(this, properties[1]);
        binding.ivClose.setOnClickListener(new PostcardCloseClickListener(this));
        binding.tvSave.setOnClickListener(new PostcardSaveClickListener(this));
        binding.btnShare.setOnClickListener(new PostcardShareClickListener(this));
        PostcardFragmentBinding labelBinding = (PostcardFragmentBinding) this.viewBinding.a(this, properties[1]);
        TextView tvSave = labelBinding.tvSave;
        String string = getString(com.weldalio.android.R.string.save_to_device);
        tvSave.setText(ViewUtils.verticalize(string));
        labelBinding.ivPostcard.setImageResource(Objects.equals(getArgs().day, "1") ? com.weldalio.android.R.drawable.ill_postcard
                : com.weldalio.android.R.drawable.ill_postcard_2);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so outside a popup the title is hidden but
        // keeps its layout space.
        labelBinding.tvTitle.setVisibility(getArgs().isPopUp ? 0 : 4);
    }

    /**
     * Passes the postcard layout to the base class and sets up viewBinding with PostcardBinder,
     * which builds the binding from this fragment's view.
     */
    public PostcardFragment() {
        super(com.weldalio.android.R.layout.postcard_fragment);
        shareUrl = "https://links.example/postcards";
        viewBinding = g.b0.a.R(this, new PostcardBinder());
    }

    public final PostcardArgsViewModel getArgs() {
        // NavArgsLazy reads the Bundle on the first call and returns the same parsed arguments
        // afterwards.
        return (PostcardArgsViewModel) args.getValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The save is retried only for request code 1234 with a first result of 0
        // (PackageManager.PERMISSION_GRANTED); an empty results array, as delivered for a
        // cancelled request, does nothing.
        if (requestCode == 1234 && grantResults.length != 0 && grantResults[0] == 0) {
            saveToGallery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPreferences().isReviewPending()) {
            // Clearing the flag before requesting makes each pending request run once, even when
            // the conditions in requestReview then skip it.
            getPreferences().setReviewPending(false);
            requestReview();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable is
        // rethrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so that the compiler treats the path as ending.
        throw (T) thrown;
    }
}
