package login

import com.torranix.wastelogicsprinterapp.data.entities.User
import repository.UserRepository
import io.reactivex.Observable
import usecase.UseCase

class GetLoggedUserUseCase(
    private val repository: UserRepository,
) : UseCase<User, Unit>() {

    override fun run(params: Unit): Observable<User> {
        return repository.getLoggedUser()
    }
}
