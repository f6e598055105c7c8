package app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.AuthInfoDao
import app.data.GuestDao
import app.data.TicketDao
import app.data.UserDao
import app.database.entity.AuthInfoTable
import app.database.entity.FanTable
import app.database.entity.GuestTable
import app.database.entity.TicketTable

/**
 * The app's Room database. Its file is "maker-app", the name the remote factory reset deletes;
 * build it with Room.databaseBuilder(context, AppDatabase::class.java, "maker-app").
 */
@Database(
    entities = [AuthInfoTable::class, FanTable::class, GuestTable::class, TicketTable::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun authInfoDao(): AuthInfoDao

    abstract fun userDao(): UserDao

    abstract fun guestDao(): GuestDao

    abstract fun ticketDao(): TicketDao
}
