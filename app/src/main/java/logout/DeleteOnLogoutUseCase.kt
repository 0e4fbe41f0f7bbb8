package logout

import repository.UserRepository
import io.reactivex.Observable
import usecase.UseCase

class DeleteOnLogoutUseCase(
    private val repository: UserRepository,
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Observable<Boolean> {
        return repository.deleteLoggedUser()
    }
}
