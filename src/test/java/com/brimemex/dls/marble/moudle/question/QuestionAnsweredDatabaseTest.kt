package com.brimemex.dls.marble.moudle.question

import androidx.test.core.app.ApplicationProvider
import app.core2.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionAnsweredDatabaseTest {

    @Test
    fun keepsEachUsersAnswersWithTheirMapsAndReplacesARecordOnInsert() = runBlocking(Dispatchers.IO) {
        AppHolder.setContext(ApplicationProvider.getApplicationContext())
        val database = QuestionAnsweredDatabase.getInstance("u1")!!
        assertSame(database, QuestionAnsweredDatabase.getInstance("u1"))
        val dao = database.questionAnsweredDao()

        val answers = QuestionSubmitRequest(7L, hashMapOf("q1" to listOf(1L, 2L)), hashMapOf("q1" to "a.mp3"))
        dao.insert(answers)
        val stored = dao.getAnswersById(7L)!!
        assertEquals(hashMapOf("q1" to "a.mp3"), stored.audioUrlMap)
        assertEquals(setOf("q1"), stored.qaList!!.keys)

        dao.insert(QuestionSubmitRequest(7L, hashMapOf("q2" to listOf(3L)), null))
        val replaced = dao.getAnswersById(7L)!!
        assertEquals(setOf("q2"), replaced.qaList!!.keys)
        assertNull(replaced.audioUrlMap)

        dao.deleteById(7L)
        assertNull(dao.getAnswersById(7L))
        assertNotSame(database, QuestionAnsweredDatabase.getInstance("u2"))
    }
}
