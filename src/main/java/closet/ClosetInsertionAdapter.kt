/*
 * Room insertion adapter for t_close, plus the column binding that the update adapter also uses.
 * Placeholders are filled by position, so the column order in both statements must match
 * bindColumns.
 */
package closet

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.galvovia.theaifittingroom.data.bean.ClosetBean

class ClosetInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<ClosetBean>(database) {

    /**
     * OR ABORT makes an insert with a clashing id fail instead of replacing the existing row.
     */
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `t_close` (`id`,`seasonType`,`closetType`,`url`,`time`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ClosetBean) = bindColumns(statement, entity)
}

/** Binds the five columns of t_close to arguments 1 to 5 */
internal fun bindColumns(statement: SupportSQLiteStatement, entity: ClosetBean) {
    if (entity.id == null) statement.bindNull(1) else statement.bindLong(1, entity.id)
    // The Int fields widen to Long because bindLong is the statement's only integer binding.
    if (entity.seasonType == null) statement.bindNull(2) else statement.bindLong(2, entity.seasonType.toLong())
    if (entity.closetType == null) statement.bindNull(3) else statement.bindLong(3, entity.closetType.toLong())
    if (entity.url == null) statement.bindNull(4) else statement.bindString(4, entity.url)
    // Each null field binds SQL NULL rather than a default value.
    if (entity.time == null) statement.bindNull(5) else statement.bindLong(5, entity.time)
}
