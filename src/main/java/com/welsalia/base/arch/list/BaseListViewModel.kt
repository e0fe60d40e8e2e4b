package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType

/**
 * A page of rows that [loadData] returns off the main thread, fetched, refreshed or appended as
 * [load] is asked; the paging counters say where the next page starts.
 */
abstract class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {

    /** The rows shown; null until the first load ends */
    val items = MutableLiveData<List<T>?>()

    /** The error of the last load, null after a load that worked */
    val loadError = MutableLiveData<Throwable?>()

    var pageOffset = 0

    var rowOffset = 0

    /** Rows a page asks for; 0 asks for all */
    var pageCount = 0

    var loadType = LoadType.FETCH
        private set

    /** Returns the rows of the page that the counters name */
    abstract fun loadData(): Any?

    @Suppress("UNCHECKED_CAST")
    fun load(type: LoadType) {
        loadType = type
        // FETCH and REFRESH start again from the first page.
        if (type != LoadType.LOAD_MORE) {
            pageOffset = 0
            rowOffset = 0
        }
        // A null result counts as no rows.
        launch { loadData() as List<T>? ?: emptyList() }
            .onSuccess { rows ->
                val shown = if (type == LoadType.LOAD_MORE) items.value.orEmpty() + rows else rows
                // Counts the pages loaded since the last restart, so it is 1 after the first load.
                pageOffset++
                rowOffset = shown.size
                loadError.value = null
                items.value = shown
            }
            .onError { loadError.value = it }
    }

    fun refresh() = load(LoadType.REFRESH)
}
