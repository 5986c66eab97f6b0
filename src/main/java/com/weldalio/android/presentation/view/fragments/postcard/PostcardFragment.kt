/*
 * Shows one of two postcard images chosen by postcardId, logs a view event, and wires share, save
 * and close listeners. Saving writes the image as a PNG into the app's files directory, inserts
 * that file into MediaStore, then shows a snackbar. Review requests run only for postcard "1", are
 * throttled by a last-request timestamp in prefs, and are also retried on resume when prefs hold a
 * pending flag.
 */
package com.weldalio.android.presentation.view.fragments.postcard

import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import app.analytics.EventListener
import app.helpers.AppUtils
import app.listeners.BaseScreenFragment
import app.postcard.CloseClickListener
import app.postcard.PostcardArgs
import app.postcard.PostcardParams
import app.postcard.ReviewRequestEvent
import app.postcard.SaveClickListener
import app.postcard.ShareClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import java.io.File
import java.io.FileOutputStream

class PostcardFragment : BaseScreenFragment(R.layout.postcard_fragment) {

    /**
     * Arguments are resolved on first access, so they are read only once the fragment is in use.
     */
    val args: PostcardParams by lazy(PostcardArgs(this))
    private val viewBinding by viewBinding(PostcardBindingInflater())

    lateinit var reviewResolver: EventListener

    override fun injectDependencies() {
        super.injectDependencies()
        // requestReview reads reviewResolver, so this must run first; the cast throws
        // ClassCastException if the host activity is not MainActivity.
        reviewResolver = (requireActivity() as MainActivity).activityComponent.reviewResolverProvider.get()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 1234 is handled; an empty result array, as on a cancelled request,
            // or a denial does nothing.
            1234 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveToGallery()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (prefs.isReviewPending()) {
            // The flag is cleared before requesting, so one pending flag triggers at most one
            // attempt.
            prefs.setReviewPending(false)
            requestReview()
        }
    }

    fun requestReview() {
        if (args.postcardId == "1") {
            // A negative stored time blocks requests entirely; the timestamp is updated before the
            // event fires, which starts the one-day wait even if the review never shows.
            if (prefs.getLastReviewRequestTime() >= 0 && AppUtils.isOlderThanOneDay(prefs.getLastReviewRequestTime())) {
                prefs.setLastReviewRequestTime(System.currentTimeMillis())
                reviewResolver.onEvent(ReviewRequestEvent(this))
            }
        }
    }

    fun saveBitmapToFile(): File {
        // Uses the same postcardId-to-drawable choice as onViewCreated, so the saved file matches
        // the displayed image only while both stay in sync.
        val bitmap: Bitmap = BitmapFactory.decodeResource(
            resources,
            when (args.postcardId) {
                "1" -> 2131231473
                else -> 2131231474
            }
        )
        val filesDir = requireContext().applicationContext.filesDir
        // The name includes postcardId, so saving the same postcard again overwrites the previous
        // file.
        val file = File(filesDir, "postcard${args.postcardId}.png")
        try {
            FileOutputStream(file).use { stream ->
                bitmap.setHasAlpha(true)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
        } catch (e: Exception) {
            Log.e("PostcardFragment", "Error writing bitmap", e)
            // A failed write deletes the partial file; the same File object is returned in both
            // cases.
            file.delete()
        }
        return file
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent(
            if (args.isPopup) {
                "popup_postcard"
            } else {
                "screen_today_postcard"
            },
            mapOf("ID" to args.postcardId)
        )
        viewBinding.btnShare.setOnClickListener(ShareClickListener(0, this))
        viewBinding.tvSave.setOnClickListener(SaveClickListener(this, 0))
        viewBinding.ivClose.setOnClickListener(CloseClickListener(this, 0))
        viewBinding.tvSave.text = AppUtils.underlineText(getString(R.string.save_to_device))
        viewBinding.ivPostcard.setImageResource(
            when (args.postcardId) {
                "1" -> 2131231473
                else -> 2131231474
            }
        )
        // INVISIBLE, unlike GONE, keeps the title's space in the layout when it is not a popup.
        viewBinding.tvTitle.visibility = if (args.isPopup.not()) View.INVISIBLE else View.VISIBLE
    }

    fun saveToGallery() {
        val file = saveBitmapToFile()

        try {
            // insertImage copies the file into the shared image store and returns a content URI
            // string; parseId throws when that string has no numeric id, and the catch then skips
            // the snackbar.
            val path = MediaStore.Images.Media.insertImage(
                requireContext().contentResolver, file.absolutePath,
                file.name, file.name
            )
            ContentUris.parseId(Uri.parse(path))
        } catch (e: Exception) {
            Log.e("PostcardFragment", "Error saving to gallery", e)
            return
        }
        AppUtils.showSnackbar(requireView(), getString(R.string.saved))
        // This attempt still passes through the daily throttle in requestReview.
        if (args.postcardId == "1") {
            requestReview()
        }
    }
}
