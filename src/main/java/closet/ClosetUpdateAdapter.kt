/*
 * Room update adapter for t_close. Placeholders one to five take the new values from bindColumns.
 */
package closet

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.galvovia.theaifittingroom.data.bean.ClosetBean

class ClosetUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<ClosetBean>(database) {

    override fun createQuery(): String =
        "UPDATE OR ABORT `t_close` SET `id` = ?,`seasonType` = ?,`closetType` = ?,`url` = ?,`time` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ClosetBean) {
        bindColumns(statement, entity)
        // The sixth placeholder, in WHERE, takes the same id, so the row is found by its own id
        // and keeps it.
        if (entity.id == null) statement.bindNull(6) else statement.bindLong(6, entity.id)
    }
}
