package repository

import com.torranix.wastelogicsprinterapp.data.entities.User
import io.reactivex.rxjava3.core.Single

/**
 * Interface for managing user data in the application.
 *
 *
 * This interface provides methods for checking if a user exists, retrieving user data
 * and saving user data.
 */
interface UserRepository {
    fun hasUser(): Single<Boolean?>?
    fun getUser(): Single<User?>?
    fun saveUser(user: User?): Single<Boolean?>?
}
