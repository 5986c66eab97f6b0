package app.pagination

/** Paged loading of a list: the screen's view model answers whether more can load and loads the next page. */
interface PageLoader {
    interface PaginationListener {
        fun loadMore()
        fun isEndReached(): Boolean
        fun isLoading(): Boolean
    }
}
