package mediapicker

/** Launches the media picker for [host], which receives the picked media. */
interface MediaPickerLauncher {
    val host: Any?
}
