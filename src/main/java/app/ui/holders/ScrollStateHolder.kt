package app.ui.holders

/**
 * Scroll state of the nested horizontal lists; each row that holds one tells it apart by its key.
 */
class ScrollStateHolder {

    /** A row with a nested list, named by its key (null until the row is bound). */
    interface ScrollStateListener {
        fun getKey(): String?
    }
}
