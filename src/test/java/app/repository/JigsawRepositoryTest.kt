/*
 * Checks JigsawRepository against the test server that is started once for the class. It covers
 * the init data, offset/limit paging of a category's pictures, and Failed results for an unknown
 * picture or a stopped server.
 */
package app.repository

import com.renleria.puzzle.bean.InitBean
import com.renleria.puzzle.bean.JigsawBean
import java.net.URL
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JigsawRepositoryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            testing.Server.start()
        }
    }

    @Test
    fun initDataComesFromTheServer() = runBlocking {
        val bean = (JigsawRepository.fetchInitBean() as Success).data as InitBean
        assertEquals(listOf("animals", "flowers", "places"), bean.categoryList!!.map { it.categoryUid })
        assertEquals(2, bean.bannerList!!.size)
    }

    @Test
    fun categoryPagesFollowOffsetAndLimit() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        fun uuids(result: Any) = ((result as Success).data as List<JigsawBean>).map { it.uuid }
        val first = uuids(JigsawRepository.fetchInitList(1, 0, 3))
        val second = uuids(JigsawRepository.fetchInitList(1, 3, 3))
        assertEquals(3, first.size)
        assertTrue(second.isNotEmpty() && second.none { it in first })
        // The first two pages of 3 must not overlap. A single request from offset 0 covering both
        // pages must return them in the same order, so paging stays stable from call to call.
        assertEquals(first + second, uuids(JigsawRepository.fetchInitList(1, 0, 3 + second.size)))
        // The recorded request strings show that the offset and limit really reached the server's
        // query.
        assertTrue(LocalServer.requests.any { "category_paints" in it && "offset=3" in it && "limit=3" in it })
    }

    @Test
    fun unknownPictureAndServerDownAreFailures() = runBlocking {
        assertTrue(JigsawRepository.fetchJigsaw("no-such-picture") is Failed)
        // The port is read before stopping so the server restarts on the same address. The finally
        // block restarts it even on failure, because later tests need it.
        val port = URL(System.getProperty("puzzle.server")).port
        LocalServer.stop()
        try {
            assertTrue(JigsawRepository.fetchInitBean() is Failed)
        } finally {
            LocalServer.start(port)
        }
    }
}
