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
import view.compat.c_2
import view.compat.r0_2
import u4.f_2

/**
 * Each method casts secondaryContent to a different type, an AppCompatEditText or an
 * OnboardingHPurchaseFragment; a mismatch throws ClassCastException.
 */
class PaywallViewModelProvider(private val secondaryContent: Any?) : ObjectProvider<OnboardingPaywallViewModel> {

  // Hands content committed by the IME to the edit text held in secondaryContent
  fun onCommitContent(inputContentInfo: f_2, flags: Int, opts: Bundle?): Boolean {
    val editText = secondaryContent as AppCompatEditText
    var extras = opts
    val sdkInt = Build.VERSION.SDK_INT
    // Flag 1 asks for a read permission grant before the content is used
    if (sdkInt >= 25 && (flags and 1) != 0) {
      try {
        // If the permission request throws, the content is not inserted and false is returned.
        inputContentInfo.a.c()
      } catch (e: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
        return false
      }
      val contentInfo = inputContentInfo.a.a() as Parcelable
      // Copies opts rather than writing into the caller's bundle.
      extras = if (extras == null) Bundle() else Bundle(extras)
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
    }
    val impl = inputContentInfo.a
    val clip = ClipData(impl.e(), ClipData.Item(impl.b()))
    // From API 31 one builder is used, and below it the other, with its fields set directly; both
    // get the same clip and source value 2.
    val builder: c_2.b_2 = if (sdkInt >= 31) {
      c_2.a_2(clip, 2)
    } else {
      c_2.c_3().also {
        it.a = clip
        it.b = 2
      }
    }
    builder.a(impl.d())
    builder.setExtras(extras)
    // Success only when r0_2.k returns null.
    return r0_2.k(editText, builder.build()) == null
  }

  /**
   * After the first cast, secondaryContent is smart-cast, so later members are read without
   * casting again; screenData must be a PurchaseScreenData.
   */
  override fun get(): OnboardingPaywallViewModel = OnboardingPaywallViewModel(
      (secondaryContent as OnboardingHPurchaseFragment).experimentsInteractor, secondaryContent.popScreenInteractor,
      secondaryContent.pushScreenInteractor, secondaryContent.setGlobalResultInteractor,
      secondaryContent.subscriptionInfoInteractor, secondaryContent.screenData as PurchaseScreenData,
      secondaryContent.analytics, secondaryContent.applicationResolver, secondaryContent.connectionUtils,
      secondaryContent.encryptedPrefs, secondaryContent.prefs, secondaryContent.purchaseResolver,
      secondaryContent.resourceManager
    )
}
