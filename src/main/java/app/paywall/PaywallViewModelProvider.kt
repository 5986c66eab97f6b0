/*
 * Holds one untyped object and reads it two ways. onCommitContent treats it as an
 * AppCompatEditText and forwards content committed by the IME through
 * ViewCompat.performReceiveContent. get treats it as an OnboardingHPurchaseFragment and builds an
 * OnboardingPaywallViewModel from that fragment's interactors, helpers and screen data. Each path
 * casts on entry, so the object must be of the type that path expects or the cast throws.
 */
package app.paywall

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import app.paywall2.PurchaseScreenData
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingHPurchaseFragment
import app.provider.ObjectProvider
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class PaywallViewModelProvider(private val secondaryContent: Any?) : ObjectProvider<OnboardingPaywallViewModel> {

  // Hands content committed by the IME to the edit text held in secondaryContent
  fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
    val editText = secondaryContent as AppCompatEditText
    var extras = opts
    val sdkInt = Build.VERSION.SDK_INT
    // Flag 1 asks for a read permission grant before the content is used
    if (sdkInt >= 25 && (flags and 1) != 0) {
      try {
        inputContentInfo.requestPermission()
      } catch (e: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
        // Returning false here means nothing is inserted when the read grant cannot be obtained.
        return false
      }
      val contentInfo = inputContentInfo.unwrap() as Parcelable
      // A new Bundle is made, copying opts when present, so putParcelable below never changes the
      // caller's bundle; the unwrapped platform object travels to the receiver in it.
      extras = if (extras == null) Bundle() else Bundle(extras)
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
    }
    // The clip holds one item, the content URI, labelled with the IME's description.
    val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
    // Source value 2 is the input method.
    val builder = ContentInfoCompat.Builder(clip, 2)
    builder.setLinkUri(inputContentInfo.linkUri)
    builder.setExtras(extras)
    // Success only when the view consumes all of the content.
    return ViewCompat.performReceiveContent(editText, builder.build()) == null
  }

  /**
   * lazyHelper.value must be a PurchaseScreenData or this cast throws, and every other argument is
   * read straight from the same fragment.
   */
  override fun get(): OnboardingPaywallViewModel = OnboardingPaywallViewModel(
      (secondaryContent as OnboardingHPurchaseFragment).experimentsInteractor, secondaryContent.popScreenInteractor,
      secondaryContent.pushScreenInteractor, secondaryContent.setGlobalResultInteractor,
      secondaryContent.subscriptionInfoInteractor, secondaryContent.lazyHelper.value as PurchaseScreenData,
      secondaryContent.analytics, secondaryContent.applicationResolver, secondaryContent.connectionUtils,
      secondaryContent.encryptedPrefs, secondaryContent.prefs, secondaryContent.purchaseResolver,
      secondaryContent.resourceManager
    )
}
