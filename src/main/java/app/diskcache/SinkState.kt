package app.diskcache

/** A cache file's sink that remembers whether a write to it failed. */
interface SinkState {
    var failed: Boolean
}
