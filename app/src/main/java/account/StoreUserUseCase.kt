/*
 * Stores a user through the UserRepository, returning that repository's Boolean observable
 * unchanged; nothing else happens here.
 */
package account

import com.torranix.wastelogicsprinterapp.data.entities.User
import repository.UserRepository
import io.reactivex.Observable
import usecase.UseCase

class StoreUserUseCase(
    private val repository: UserRepository,
) : UseCase<Boolean, User>() {

    override fun run(params: User): Observable<Boolean> {
        return repository.storeUser(params)
    }
}
