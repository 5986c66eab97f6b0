package app.availability

import android.content.Context
import okio.FileSystem

/**
 * The options an image is mapped, keyed and decoded with: the context that resolves resources,
 * the file system that files are read from, the scale to decode at, and the extra options that
 * [app.uri.OptionUtils] reads by key.
 */
class ImageRequestOptions(
    val context: Context,
    val fileSystem: FileSystem = FileSystem.SYSTEM,
    @JvmField val scale: Float = 1f,
    val extras: Map<Any, Any?> = emptyMap(),
)
