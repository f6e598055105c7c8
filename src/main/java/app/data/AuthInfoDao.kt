package app.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.entity.AuthInfoTable

@Dao
interface AuthInfoDao {
    @Insert
    suspend fun insertAuthInfo(authInfo: AuthInfoTable?)

    @Update
    suspend fun updateAuthInfo(authInfo: AuthInfoTable?)

    @Delete
    suspend fun deleteAuthInfo(authInfo: AuthInfoTable?)

    /**
     * Selects every row but returns only one, or null while the table is empty.
     */
    @Query("SELECT * FROM AuthInfo")
    suspend fun getAllAuthInfo(): AuthInfoTable?
}
