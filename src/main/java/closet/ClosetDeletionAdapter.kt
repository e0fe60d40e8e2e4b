/*
 * Room adapter that deletes a t_close row by primary key. Its one placeholder gets the entity's
 * id, or NULL when there is none, and NULL matches no row.
 */
package closet

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.galvovia.theaifittingroom.data.bean.ClosetBean

class ClosetDeletionAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<ClosetBean>(database) {

    override fun createQuery(): String = "DELETE FROM `t_close` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ClosetBean) {
        if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id)
    }
}
