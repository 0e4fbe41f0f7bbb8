package login

import a6.b_2
import r8.f_2

interface LoginView : b_2 {
    fun loginRequests(): f_2<LoginParams>
    fun redirectRequests(): f_2<Boolean>
    fun signatureRequests(): f_2<SignatureParams>
    fun clearErrors(): f_2<Boolean>
    fun render(state: LoginViewState)

    class LoginParams(val username: String, val password: String, var version: String, val url: String)
    class SignatureParams(val signature: ByteArray, val printName: String)
}
