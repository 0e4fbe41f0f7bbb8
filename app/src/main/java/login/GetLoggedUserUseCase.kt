package login

import com.torranix.wastelogicsprinterapp.data.entities.User
import io.reactivex.Observable
import network.ServiceInterceptor
import repository.UserRepository
import usecase.UseCase

/** The stored user of the session; a signed-in user's server url and token go back on the interceptor, as at login. */
class GetLoggedUserUseCase(
    private val repository: UserRepository,
    private val serviceInterceptor: ServiceInterceptor,
) : UseCase<User, Unit>() {

    override fun run(params: Unit): Observable<User> {
        return repository.getLoggedUser()
            .doOnNext { user ->
                if (user.id > 0) {
                    serviceInterceptor.setUrl(user.url)
                    serviceInterceptor.setToken(user.jwtToken)
                }
            }
    }
}
