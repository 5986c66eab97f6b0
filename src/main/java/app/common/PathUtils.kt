package app.common

/** Paths of the content files on the class path. */
object PathUtils {
    /** "a/b" with "/c.json" gives "a/b/c.json"; a single slash joins them. */
    fun join(folder: String, path: String): String = folder.trimEnd('/') + "/" + path.trimStart('/')

    /** Adds [extension] unless the path already ends with it. */
    fun appendExtension(path: String, extension: String): String =
        if (path.endsWith(extension)) path else path + extension
}
