/*
 * Exercises the closet DAO of the ClosetDataBase singleton: inserting ClosetBean rows, the season
 * and type queries, findFiltered with optional filters, and delete and update. Reads go through
 * read on Dispatchers.IO. add builds each row's url from its season, type and time, so rows can be
 * told apart by path alone.
 */
package com.galvovia.theaifittingroom.data.db

import com.galvovia.theaifittingroom.data.bean.ClosetBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClosetDataBaseTest {

    /**
     * The DAO is taken from the shared singleton, the same database that clear empties before each
     * test.
     */
    private val dao = ClosetDataBase.getInstance().getClosetDao()

    /** The database outlives each test in the same sandbox */
    @Before
    fun clear() = read { ClosetDataBase.getInstance().clearAllTables() }

    /**
     * insert returns the new row's id, and the null id in the bean lets the database assign one.
     */
    private fun add(season: Int, type: Int, time: Long) = runBlocking {
        dao.insert(ClosetBean(null, season, type, "/pic/$season-$type-$time.jpg", time))
    }

    /** Room refuses queries on the main thread, as the app runs them off it */
    private fun <T> read(query: () -> T): T = runBlocking(Dispatchers.IO) { query() }

    @Test
    fun insertReturnsNewIdsAndQueriesComeBackNewestFirst() {
        val first = add(1, 2, 100)
        val second = add(1, 2, 300)
        add(1, 3, 200)
        add(2, 2, 400)
        // Ids grow with insertion order, and the newest-first id check below depends on that.
        assertTrue(second > first)

        // getBySeasonType(1) filters on season only, so the type 2 and type 3 rows of season 1
        // both come back, ordered by time descending as 300, 200, 100, and the season 2 row is
        // left out.
        assertEquals(listOf(300L, 200L, 100L), read { dao.getBySeasonType(1) }.map { it.time })
        assertEquals(listOf(second, first), read { dao.getBySeasonAndType(1, 2) }.map { it.id })
        assertEquals("/pic/1-2-300.jpg", read { dao.getBySeasonAndType(1, 2) }[0].url)
        // A season with no rows gives an empty list, not null.
        assertTrue(read { dao.getBySeasonType(4) }.isEmpty())
    }

    @Test
    fun findFilteredDropsEachNullFilter() {
        add(1, 2, 100)
        add(1, 3, 200)
        add(2, 2, 300)

        // With both filters null every row returns, newest first; each non-null argument narrows
        // the rows by season or by type, so (1, null) keeps 200 and 100, (null, 2) keeps 300 and
        // 100, and (1, 2) keeps only 100.
        assertEquals(listOf(300L, 200L, 100L), read { dao.findFiltered(null, null) }.map { it.time })
        assertEquals(listOf(200L, 100L), read { dao.findFiltered(1, null) }.map { it.time })
        assertEquals(listOf(300L, 100L), read { dao.findFiltered(null, 2) }.map { it.time })
        assertEquals(listOf(100L), read { dao.findFiltered(1, 2) }.map { it.time })
    }

    @Test
    fun deleteAndUpdateChangeOnlyTheirRow() = runBlocking {
        val kept = add(3, 1, 100)
        val changed = add(3, 1, 200)
        val deleted = add(3, 1, 300)

        // The bean holds only the id plus season and type, with a null url and time, and that is
        // enough for the delete.
        dao.delete(ClosetBean(deleted, 3, 1, null, null))
        // update rewrites the row that has this id, moving it from type 1 to type 4.
        dao.update(ClosetBean(changed, 3, 4, "/pic/new.jpg", 200))

        assertEquals(listOf(kept), read { dao.getBySeasonAndType(3, 1) }.map { it.id })
        // The row read back must equal the updated bean under ClosetBean's equals.
        assertEquals(ClosetBean(changed, 3, 4, "/pic/new.jpg", 200), read { dao.getBySeasonAndType(3, 4) }.single())
    }
}
