package com.welsalia.base.arch

/** How a list load treats the rows it already has */
enum class LoadType {
    /** The first load, shown with the page's loading state */
    FETCH,

    /** Loads anew and replaces the rows */
    REFRESH,

    /** Appends the next page */
    LOAD_MORE
}
