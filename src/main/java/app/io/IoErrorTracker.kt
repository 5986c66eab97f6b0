package app.io

/** Something that records that an I/O error happened; FragmentErrorHandler sets the flag. */
interface IoErrorTracker {
    var ioErrorOccurred: Boolean
}
