package com.weldalio.android.presentation.view.fragments.purchase

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity

/** Shows a message; a value that is no text (an error event's Unit) shows the billing problem. */
fun showToast(context: Context, message: Any?, duration: Int) {
    Toast.makeText(context, message as? String ?: context.getString(R.string.billing_problem), duration).show()
}

/** Opens the app's main screen; with clearTask the screens below are dropped. */
fun launchMain(context: Context, clearTask: Boolean) {
    val intent = Intent(context, MainActivity::class.java)
    if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
}

/** The promo-code activation a gift card leads to: the main screen, told the link's key and whether it is a gift. */
object PromocodeActivationType {
    fun createIntent(context: Context, linkKey: String, isGift: Boolean): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra("promoLink", linkKey)
            .putExtra("isGift", isGift)
}
