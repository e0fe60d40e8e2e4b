/*
 * Implements the closet DAO by hand on top of a Room database. The three read methods bind their
 * arguments, run a blocking cursor on the calling thread and turn each row into a ClosetBean,
 * closing the cursor in a finally block. Insert, update and delete wrap their adapter in an
 * explicit transaction inside CoroutinesRoom.execute, so they must be called from a coroutine. The
 * database and the three adapters are set once at construction and shared by every call. The two
 * fixed queries throw when a column is missing, while findFiltered reads rows through
 * readClosetBean, which returns null for a missing column.
 */
package closet

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery

import com.galvovia.theaifittingroom.data.bean.ClosetBean
import com.galvovia.theaifittingroom.data.db.ClosetDataBase

import java.util.concurrent.Callable

class ClosetDaoImpl(database: ClosetDataBase) : ClosetDao {
    /**
     * Used by every query and transaction; assigned in init from the constructor argument.
     */
    val __db: RoomDatabase

    /**
     * The three write adapters are built once against the same database and reused for every
     * write.
     */
    val __insertionAdapterOfClosetBean: ClosetInsertionAdapter

    val __deletionAdapterOfClosetBean: ClosetDeletionAdapter

    val __updateAdapterOfClosetBean: ClosetUpdateAdapter

    init {
        this.__db = database
        this.__insertionAdapterOfClosetBean = ClosetInsertionAdapter(database)
        this.__deletionAdapterOfClosetBean = ClosetDeletionAdapter(database)
        this.__updateAdapterOfClosetBean = ClosetUpdateAdapter(database)
    }

    /**
     * Returns the rows with the given season, newest time first; when no row matches, the list is
     * empty rather than null.
     */
    override fun getBySeasonType(seasonType: Int): ArrayList<ClosetBean> {
        // The acquired statement has one bind slot and is handed back with release() in the
        // finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from t_close where seasonType =? ORDER BY time DESC", 1)
        // SQLite bind indexes start at 1, so the single ? is slot 1.
        var _argIndex = 1
        _statement.bindLong(_argIndex, seasonType.toLong())
        // Rejects a call made while a suspending transaction is in progress, because the read
        // below is blocking.
        __db.assertNotSuspendingTransaction()
        // false means the cursor is not copied into memory, and null means no cancellation signal.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            // Indexes are looked up by name once per query, so a missing column throws here
            // instead of on each row.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSeasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonType")
            val _cursorIndexOfClosetType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "closetType")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
            // getCount() sizes the list up front; for example, 5 matching rows give a capacity of
            // 5.
            val _result: ArrayList<ClosetBean> = ArrayList<ClosetBean>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: ClosetBean
                // Every column is checked with isNull first, because getLong and getInt may turn a
                // NULL into 0.
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpSeasonType: Int?
                if (_cursor.isNull(_cursorIndexOfSeasonType)) {
                    _tmpSeasonType = null
                } else {
                    _tmpSeasonType = _cursor.getInt(_cursorIndexOfSeasonType)
                }
                val _tmpClosetType: Int?
                if (_cursor.isNull(_cursorIndexOfClosetType)) {
                    _tmpClosetType = null
                } else {
                    _tmpClosetType = _cursor.getInt(_cursorIndexOfClosetType)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpTime: Long?
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null
                } else {
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                }
                // The arguments must follow the ClosetBean constructor order: id, seasonType,
                // closetType, url, time.
                _item = ClosetBean(_tmpId, _tmpSeasonType, _tmpClosetType, _tmpUrl, _tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the statement released even if a column lookup throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the same row mapping as getBySeasonType, but with two bind slots, so a row must match
     * both values.
     */
    override fun getBySeasonAndType(seasonType: Int, closetType: Int): ArrayList<ClosetBean> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from t_close where seasonType =? and closetType =?  ORDER BY time DESC", 2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, seasonType.toLong())
        // Slot 2 binds closetType to the second ? in the SQL.
        _argIndex = 2
        _statement.bindLong(_argIndex, closetType.toLong())
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfSeasonType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonType")
            val _cursorIndexOfClosetType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "closetType")
            val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfTime: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "time")
            val _result: ArrayList<ClosetBean> = ArrayList<ClosetBean>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: ClosetBean
                val _tmpId: Long?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                }
                val _tmpSeasonType: Int?
                if (_cursor.isNull(_cursorIndexOfSeasonType)) {
                    _tmpSeasonType = null
                } else {
                    _tmpSeasonType = _cursor.getInt(_cursorIndexOfSeasonType)
                }
                val _tmpClosetType: Int?
                if (_cursor.isNull(_cursorIndexOfClosetType)) {
                    _tmpClosetType = null
                } else {
                    _tmpClosetType = _cursor.getInt(_cursorIndexOfClosetType)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                }
                val _tmpTime: Long?
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null
                } else {
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime)
                }
                _item = ClosetBean(_tmpId, _tmpSeasonType, _tmpClosetType, _tmpUrl, _tmpTime)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
    /**
     * Builds the WHERE clause from the non-null filters only. For example, seasonType 2 with
     * closetType null gives "SELECT * FROM t_close WHERE 1=1 AND seasonType = ? ORDER BY time
     * DESC" with args [2]. When both are null, every row is returned.
     */
    override fun findFiltered(seasonType: Int?, closetType: Int?): ArrayList<ClosetBean> {
        val sb = StringBuilder()
        // 1=1 lets every optional filter begin with AND, whether or not it is the first condition.
        sb.append("SELECT * FROM t_close WHERE 1=1")

        // Arguments are added in the same order as their placeholders, and SimpleSQLiteQuery binds
        // them in that order.
        val args = mutableListOf<Any>()
        if (seasonType != null) {
            sb.append(" AND seasonType = ?")
            args.add(seasonType)
        }
        if (closetType != null) {
            sb.append(" AND closetType = ?")
            args.add(closetType)
        }
        sb.append(" ORDER BY time DESC")

        val query = SimpleSQLiteQuery(sb.toString(), args.toTypedArray())
        return queryList(query)
    }
    /**
     * CoroutinesRoom.execute runs the callable with inTransaction set to true, and the explicit
     * begin and end commit only if handle returns without throwing.
     */
    override suspend fun delete(closetBean: ClosetBean) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __deletionAdapterOfClosetBean.handle(closetBean)
                // Without this call, endTransaction rolls the delete back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Runs any query over t_close and maps each row with readClosetBean. It has no pooled
     * statement to release, only the cursor to close.
     */
    fun queryList(query: SimpleSQLiteQuery): ArrayList<ClosetBean> {
        __db.assertNotSuspendingTransaction()
        val _cursor = DBUtil.query(__db, query, false, null)
        return try {

            // also fills the presized list and returns it as the value of the try expression, so
            // the cursor is closed only after the list is built.
            ArrayList<ClosetBean>(_cursor.count).also { list ->
                while (_cursor.moveToNext()) {
                    list.add(readClosetBean(_cursor))
                }
            }
        } finally {
            _cursor.close()
        }
    }

    companion object {
        // Columns missing from the result set are read as null.
        @JvmStatic
        fun readClosetBean(cursor: Cursor): ClosetBean {
            val id: Long?
            val st: Int?
            val ct: Int?
            val url: String?
            val time: Long?

            val iId = CursorUtil.getColumnIndex(cursor, "id")
            val iSt = CursorUtil.getColumnIndex(cursor, "seasonType")
            val iCt = CursorUtil.getColumnIndex(cursor, "closetType")
            val iUrl = CursorUtil.getColumnIndex(cursor, "url")
            val iTime = CursorUtil.getColumnIndex(cursor, "time")

            // An index of -1 means the column is absent. An absent column and a NULL value both
            // give null; for example, a NULL time yields time = null while the other fields are
            // still read.
            id = if (iId != -1 && !cursor.isNull(iId)) cursor.getLong(iId) else null
            st = if (iSt != -1 && !cursor.isNull(iSt)) cursor.getInt(iSt) else null
            ct = if (iCt != -1 && !cursor.isNull(iCt)) cursor.getInt(iCt) else null
            url = if (iUrl != -1 && !cursor.isNull(iUrl)) cursor.getString(iUrl) else null
            time = if (iTime != -1 && !cursor.isNull(iTime)) cursor.getLong(iTime) else null

            // Named arguments tie each value to its field, whatever order the constructor
            // parameters have.
            return ClosetBean(
                id = id,
                seasonType = st,
                closetType = ct,
                url = url,
                time = time
            )
        }
    }
    /**
     * Returns the row id from the insertion adapter. The id is the value of the try block, so it
     * is produced after setTransactionSuccessful, and endTransaction commits before the call
     * returns.
     */
    override suspend fun insert(closetBean: ClosetBean): Long = CoroutinesRoom.execute(__db, true, Callable<Long> {
        __db.beginTransaction()
        try {
            val id: Long = __insertionAdapterOfClosetBean.insertAndReturnId(closetBean)
            __db.setTransactionSuccessful()
            id
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Follows the same transaction pattern as delete, using the update adapter; if handle throws,
     * nothing is committed.
     */
    override suspend fun update(closetBean: ClosetBean) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            __db.beginTransaction()
            try {
                __updateAdapterOfClosetBean.handle(closetBean)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }
}
