package app.listener

/**
 * Save, download and share carry no item, so the implementer supplies the context.
 */
interface ContentActionListener {
    fun onContentSaved()
    fun onContentDownloaded()
    fun onContentShared()
}
