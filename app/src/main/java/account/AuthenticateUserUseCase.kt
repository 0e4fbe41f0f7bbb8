package account

import com.torranix.wastelogicsprinterapp.data.entities.User
import io.reactivex.Observable
import login.LoginView
import network.Api
import usecase.UseCase

/** Signs in at the server: the user it returns, or user id 0 for wrong credentials (401), -1 when the server can't be reached. */
class AuthenticateUserUseCase(private val api: Api) : UseCase<User, LoginView.LoginParams>() {
    override fun run(params: LoginView.LoginParams): Observable<User> {
        val credentials = mapOf("username" to params.username, "password" to params.password, "version" to params.version)
        return api.authenticateUser(credentials)
            .map { response ->
                val user = response.body()
                if (response.isSuccessful && user != null) user else User(if (response.code() == 401) 0 else -1)
            }
            .onErrorReturn { User(-1) }
    }
}
