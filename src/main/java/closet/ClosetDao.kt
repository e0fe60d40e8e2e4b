/*
 * Declares the Room data access interface for table t_close: the queries filter by season and
 * closet type with the newest time first, and insert, update and delete are suspend calls.
 */
package closet

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.galvovia.theaifittingroom.data.bean.ClosetBean

@Dao
interface ClosetDao{
    @Query("select * from t_close where seasonType =:type ORDER BY time DESC")
    fun getBySeasonType(type: Int): ArrayList<ClosetBean>

    @Query("select * from t_close where seasonType =:seasonType and closetType =:closetType  ORDER BY time DESC")
    fun getBySeasonAndType(seasonType: Int, closetType: Int): ArrayList<ClosetBean>

    /**
     * Has no query annotation; passing null for either argument leaves that column unfiltered.
     */
    fun findFiltered(seasonType: Int?, closetType: Int?): ArrayList<ClosetBean>

    @Delete
    suspend fun delete(closetBean: ClosetBean)

    @Insert
    // suspend 修饰符，则该函数只能从协程中调用或其他 suspend 函数中调用 意味着会有可能挂起suspend
    suspend fun insert(closetBean: ClosetBean): Long

    @Update
    suspend fun update(closetBean: ClosetBean)
}
