package repository

import com.torranix.wastelogicsprinterapp.data.entities.User
import io.reactivex.Observable

/**
 * Interface for managing user data in the application.
 *
 *
 * This interface provides methods for checking if a user exists, retrieving user data
 * and saving user data.
 */
interface UserRepository {
    fun getLoggedUser(): Observable<User>
    fun storeUser(user: User): Observable<Boolean>
    fun deleteLoggedUser(): Observable<Boolean>
}
