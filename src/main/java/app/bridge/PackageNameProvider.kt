/*
 * Returns the application's package name as the title for TitleProvider.
 */
package app.bridge

import android.content.Context
import app.analytics.TitleProvider

class PackageNameProvider(
    private val context: Context
) : TitleProvider {
    override fun getTitle(): String = context.packageName
}
