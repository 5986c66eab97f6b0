package app.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Starts other apps, this app again, the store page and the email composer, as its callers ask. */
object AppLauncher {

    /** Opens the installed app of the package, or its store page when it is not installed. */
    fun openApp(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            openStore(context, packageName)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Starts the package's launcher activity on a fresh task, so this app opens anew. */
    fun restart(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        context.startActivity(
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun openStore(context: Context, packageName: String) = app.helpers.openStore(context, packageName)

    fun openPlayStore(context: Context, packageName: String) = app.helpers.openStore(context, packageName)

    /** Opens an email composer to the address with the subject; nothing happens without one. */
    fun openEmailClient(context: Context, subject: String?, email: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.orEmpty()}"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email.orEmpty()))
            .putExtra(Intent.EXTRA_SUBJECT, subject.orEmpty())
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
