/*
 * Persists the logged-in user as the only row of an ObjectBox box and exposes lookup, replace and
 * delete as RxJava Observables.
 */
package app.data.repository

import app.mapper.UserMapper
import com.torranix.wastelogicsprinterapp.data.entities.User
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.UserEntity
import io.objectbox.Box
import io.objectbox.BoxStore
import io.reactivex.Observable
import repository.UserRepository

class UserRepositoryImpl (
    private val boxStore: BoxStore,
    private val mapper: UserMapper,
) : UserRepository {
    private val userBox: Box<UserEntity> = boxStore.boxFor(UserEntity::class.java)

    // id -1 marks several stored users, id 0 marks none
    private fun findLoggedUser(): User {
        val user = userBox.all
        return when {
            user.size == 1 -> mapper.toUser(user[0])
            user.size > 1 -> User(-1)
            else -> User(0)
        }
    }

    override fun deleteLoggedUser(): Observable<Boolean> {
        return getLoggedUser().map { user ->
            if (user.id > 0) {
                userBox.remove(user.id)
                true
            } else false
        }
    }

    override fun getLoggedUser(): Observable<User> {
        // subscribeOn moves the box read to the io scheduler, and the removal in deleteLoggedUser
        // runs on that thread too.
        return Observable.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { findLoggedUser() }
    }

    override fun storeUser(user: User): Observable<Boolean> {
        return Observable.just(user).map {
            // Removing all users first keeps the single-row state that findLoggedUser reports as a
            // real user.
            userBox.removeAll()
            userBox.put(mapper.toEntity(user))
            true
        }
    }
}
