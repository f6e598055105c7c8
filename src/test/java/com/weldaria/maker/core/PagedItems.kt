package com.weldaria.maker.core

import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The items a paged list holds when it collects flow on the main thread as the app's lists do; each item asked
 * for in turn (as a list scrolled to its end asks) loads the pages after it, until a page comes back empty.
 */
fun <T : Any> pagedItems(flow: Flow<PagingData<T>>): List<T> {
    val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
    }
    val collecting = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest(presenter::collectFrom) }
    fun settled() = presenter.loadStateFlow.value?.let { it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading } == true
    idleUntil(::settled)
    var seen = 0
    while (seen < presenter.size) {
        presenter[seen++]
        idleUntil(::settled)
    }
    collecting.cancel()
    return presenter.snapshot().items
}
