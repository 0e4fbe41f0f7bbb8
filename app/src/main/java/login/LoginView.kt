/*
 * Contract the presenter binds to: four intent streams, a render callback, and holders for login
 * and signature parameters.
 */
package login

import app.view.BaseView
import io.reactivex.Observable

interface LoginView : BaseView {
    fun loginRequests(): Observable<LoginParams>
    fun redirectRequests(): Observable<Boolean>
    fun signatureRequests(): Observable<SignatureParams>
    fun clearErrors(): Observable<Boolean>
    fun render(state: LoginViewState)

    class LoginParams(val username: String, val password: String, var version: String, val url: String)
    class SignatureParams(val signature: ByteArray, val printName: String)
}
