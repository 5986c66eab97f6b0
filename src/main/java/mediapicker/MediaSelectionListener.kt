package mediapicker

/** Receives the media that the picker returns. */
interface MediaSelectionListener {
    fun onMediaSelected(media: List<*>)
}
