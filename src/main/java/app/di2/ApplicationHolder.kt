/*
 * Wraps the application object and exposes that same instance again, typed as a plain Context.
 */
package app.di2

import android.content.Context
import com.weldalio.android.WeldaLioApplication as Application2

class ApplicationHolder(val application: Application2) {
    val context: Context = application
}
