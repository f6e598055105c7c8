package app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.entity.FanTable

@Dao
interface UserDao {
    @Insert
    suspend fun insertUser(fanTable: FanTable?)

    @Update
    suspend fun updateUser(fanTable: FanTable?)

    @Delete
    suspend fun deleteUser(fanTable: FanTable?)

    /**
     * Selects every row but returns only one, or null while the table is empty.
     */
    @Query("SELECT * FROM UserTable")
    suspend fun getAllUsers(): FanTable?
}
