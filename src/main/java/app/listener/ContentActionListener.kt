package app.listener

/**
 * Save, download and share carry no item, so the implementer supplies the context.
 */
interface ContentActionListener {
    fun onContentSaved()
    fun onContentDownloaded()
    fun onContentShared()

    /**
     * A tap on a text section row of a lesson list (LessonAdapter4). No screen that lists such a
     * row gives it an action, so by default the tap does nothing.
     */
    fun openContent() {}
}
