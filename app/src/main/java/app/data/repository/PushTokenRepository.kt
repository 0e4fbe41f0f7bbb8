/*
 * Keeps one push token record in ObjectBox and exposes it as Rx streams. observePushToken runs a
 * live query for rows with a non-empty token and a non-zero user id, emitting the first match on
 * each change and cancelling the query subscription on dispose. updatePushToken and getPushToken
 * read the whole box and rebuild it as a single row whenever it does not hold exactly one.
 */
package app.data.repository

import app.mapper.PushTokenMapper
import com.torranix.wastelogicsprinterapp.data.entities.PushToken
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PushTokenEntity
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.PushTokenEntityInfo
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class PushTokenRepository(
    private val boxStore: BoxStore,
    private val mapper: PushTokenMapper
) : repository.PushTokenRepository {

    private val box: Box<PushTokenEntity> = boxStore.boxFor(PushTokenEntity::class.java)

    private fun subscribeToken(emitter: ObservableEmitter<PushToken>) {
        val query: Query<PushTokenEntity> = box.query().notEqual(
            PushTokenEntityInfo.tokenProperty, "",
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
            .notEqual(PushTokenEntityInfo.userIdProperty, 0L)
            .build()
        val subscription = query.subscribe().observer { list ->
            emitFirstToken(emitter, list)
        }
        emitter.setCancellable { subscription.cancel() }
    }

    private fun emitFirstToken(
        emitter: ObservableEmitter<PushToken>,
        list: List<PushTokenEntity>
    ) {
        if (!emitter.isDisposed && list.isNotEmpty())
            emitter.onNext(mapper.toPushToken(list[0]))
    }

    override fun observePushToken(): Observable<PushToken> = Observable.create {
        subscribeToken(it)
    }

    override fun updatePushToken(pushToken: PushToken): Observable<Boolean> {
        return Observable.just(pushToken)
            .map {
                val all = box.all
                if (all.size == 1) {
                    // An empty token or a user id of 0 or less keeps the stored value, e.g. an
                    // empty token with userId 7 changes only the user id.
                    all[0].token = if (it.token.isNotEmpty()) it.token else all[0].token
                    all[0].userId = if (it.userId > 0) it.userId else all[0].userId
                    box.put(all[0])
                } else {
                    // Zero or several rows: the update becomes the only row, stored as given.
                    box.removeAll()
                    box.put(mapper.toEntity(it))
                }

                return@map true
            }
    }

    override fun getPushToken(): Observable<PushToken> {
        return Observable.fromCallable { box.all }
            .map {
                if (it.size == 1) {
                    return@map mapper.toPushToken(it[0])
                } else {
                    // Zero or several rows: the box is reset to one default PushToken, which is
                    // returned.
                    box.removeAll()
                    val pushToken = PushToken()
                    box.put(mapper.toEntity(pushToken))
                    return@map pushToken
                }
            }
    }

}
