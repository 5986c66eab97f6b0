/*
 * Wraps one untyped source and serves three callback roles, each casting source to the type it
 * needs: logging forwards to a Subject's eventLogger, progress forwards to ProgressiveDownloader,
 * and get builds a TricksViewModel from a TricksFragment.
 */
package factories

import android.os.Bundle
import app.viewmodel.TricksViewModel
import com.weldalio.android.presentation.view.fragments.TricksFragment
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import logging.EventLogger
import app.provider.ObjectProvider
class TricksFactory(val source: Any) : EventLogger, CacheWriter.ProgressListener, ObjectProvider<Any> {

    override fun logEvent(bundle: Bundle) {
        (source as Subject).eventLogger.logEvent(bundle)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // Passes source and all three counts through unchanged; a source that is not a
        // ProgressiveDownloader throws ClassCastException.
        ProgressiveDownloader.a(
            source as ProgressiveDownloader,
            requestLength,
            bytesCached,
            newBytesCached
        )
    }

    override fun get(): Any {
        with(source as TricksFragment) {
            return TricksViewModel(
                tricksInteractor,
                coursesInteractor,
                prefs
            )
        }
    }
}
