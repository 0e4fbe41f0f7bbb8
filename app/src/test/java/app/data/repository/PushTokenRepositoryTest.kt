/*
 * Checks that the push token stream emits once both the token text and its user id have been
 * stored by two separate updates. The value seen must carry both fields, so the two updates merge
 * into one token.
 */
package app.data.repository

import app.mapper.PushTokenMapper
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.App
import database.ObjectBoxTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(ObjectBoxTestRunner::class)
class PushTokenRepositoryTest {
    private val store = (RuntimeEnvironment.getApplication() as App).boxStore
    private val repository = PushTokenRepository(store, PushTokenMapper())

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun tokenIsObservedOnceTokenAndUserAreBothStored() {
        // Subscribed before anything is stored.
        val observed = repository.observePushToken().test()
        repository.updatePushToken(PushToken(token = "abc")).blockingFirst()
        // Each update sets only one field, yet the first emitted value must hold both.
        repository.updatePushToken(PushToken(userId = 5)).blockingFirst()

        // Waits up to 5000 ms for the first value; the empty wait strategy retries without
        // pausing.
        observed.awaitCount(1, {}, 5000)
        observed.assertNoErrors()
        assertEquals("abc" to 5L, observed.values().first().let { it.token to it.userId })
        // Disposed before the After step closes the store.
        observed.dispose()
    }
}
