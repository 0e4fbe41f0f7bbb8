package login

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface LoginView : MvpView {
    fun loginRequests(): Observable<LoginParams>
    fun redirectRequests(): Observable<Boolean>
    fun signatureRequests(): Observable<SignatureParams>
    fun clearErrors(): Observable<Boolean>
    fun render(state: LoginViewState)

    class LoginParams(val username: String, val password: String, var version: String, val url: String)
    class SignatureParams(val signature: ByteArray, val printName: String)
}
