/*
 * Adapts a fetch-by-page-number function into an androidx PagingSource: subclasses supply
 * fetchPage, load wraps its result as a Page or an Error, and getRefreshKey picks a page near the
 * scroll position. Paging starts at page 1 and only moves forward.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState

abstract class IndexedPagingSource<T : Any> : PagingSource<Int, T>() {
    abstract suspend fun fetchPage(page: Int): List<T>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key, as on the first load, starts at page 1.
        val page = params.key ?: 1
        return try {
            val data = fetchPage(page)
            // An empty page ends paging; otherwise page 3 yields nextKey 4.
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a load error.
            throw e
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)
                ?.let {
                    // Recovers the anchor page's own number from a neighbour key: prevKey 2 or
                    // nextKey 4 both give 3. Because load sets prevKey to null, the nextKey branch
                    // is the one used.
                    val prevKey = it.prevKey
                    if (prevKey != null) {
                        prevKey + 1
                    } else {
                        val nextKey = it.nextKey
                        if (nextKey != null) {
                            nextKey - 1
                        } else {
                            null
                        }
                    }
                }
        }
    }
}
