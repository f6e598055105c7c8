/*
 * Opens the Room AppDatabase from a named file in Robolectric's application before each test and
 * closes it after. Three DAOs are checked: auth info through insert, update and delete; tickets by
 * the newest send time for an id; and guests by replacement on insert.
 */
package app.database

import androidx.room.Room
import app.database.entity.AuthInfoTable
import app.database.entity.GuestTable
import app.database.entity.TicketTable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app database opens from its file under Robolectric and its DAOs write and read rows. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "maker-app").build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun authTokensAreStoredUpdatedAndDeleted() = runBlocking {
        val dao = db.authInfoDao()
        dao.insertAuthInfo(AuthInfoTable(0, "access", "refresh", "id"))
        val stored = dao.getAllAuthInfo()!!
        // The row goes in with id 0 and is compared using the id it was stored under, so the check
        // holds whatever id the database assigns.
        assertEquals(AuthInfoTable(stored.id, "access", "refresh", "id"), stored)

        // The stored row object is changed in place and then written back through updateAuthInfo.
        stored.authToken = "access2"
        dao.updateAuthInfo(stored)
        assertEquals("access2", dao.getAllAuthInfo()?.authToken)

        dao.deleteAuthInfo(stored)
        assertNull(dao.getAllAuthInfo())
    }

    @Test
    fun latestTicketIsTheNewestSendForThatId() = runBlocking {
        val dao = db.ticketDao()
        dao.insertTicket(TicketTable(0, 5, 100L))
        dao.insertTicket(TicketTable(0, 5, 300L))
        dao.insertTicket(TicketTable(0, 6, 500L))
        // Of the two rows for id 5, the one sent at 300 wins over 100; the row for id 6 is not
        // counted, and id 7 has no rows, so the result is null.
        assertEquals(300L, dao.getLatestTicket(5)?.sendTime)
        assertNull(dao.getLatestTicket(7))
    }

    @Test
    fun guestInsertReplacesTheRowWithTheSameId() = runBlocking {
        val dao = db.guestDao()
        dao.insertGuest(GuestTable(uuid = "first"))
        dao.insertGuest(GuestTable(uuid = "second", guestVersion = 2))
        // The second insert replaces the first, so getAllGuests gives a single row holding the
        // newer uuid and version.
        assertEquals(GuestTable(uuid = "second", guestVersion = 2), dao.getAllGuests())
    }
}
