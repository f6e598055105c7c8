package app.news

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 22: a module's card-design key picks the news card style; a key no style holds falls back to A. */
class NewsCardStyleTest {

    @Test
    fun theDesignKeyPicksTheCardStyle() {
        assertEquals(NewsCardStyle.B, "news-app-list-card-d".toNewsCardStyle())
        assertEquals(NewsCardStyle.A, "news-app-list-card-c".toNewsCardStyle())
        assertEquals(NewsCardStyle.A, "video-app-list-card-b".toNewsCardStyle())
        assertEquals(NewsCardStyle.A, "".toNewsCardStyle())
    }
}
