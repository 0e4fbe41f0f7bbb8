package login

import android.content.SharedPreferences
import logging.Logger
import r8.f_2
import app.settings.SettingsPrefs
import z5.d_2

class LoginPresenter(
    private val loginInteractor: LoginInteractor,
    private val prefs: SharedPreferences
) : d_2<LoginView, LoginViewState>() {

    private fun viewStateReducer(state: LoginViewState, stateChange: PartialStateChanges): LoginViewState {
        state.loading = false
        if (stateChange is PartialStateChanges.Loading)
            state.loading = true

        if (stateChange is PartialStateChanges.Error)
            state.error = (stateChange as PartialStateChanges.Error).error

        if (stateChange is PartialStateChanges.Authenticated)
            state.userAuthenticated = true

        state.shouldSelectPrinter = stateChange is PartialStateChanges.SelectPrinter
        state.shouldRedirect = stateChange is PartialStateChanges.PrinterSaved || stateChange is PartialStateChanges.Redirect
        Logger.log(state.toString())

        return LoginViewState(state)
    }

    // Wires the view's intents into the view state stream rendered by the view.
    override fun f() {
        val login: f_2<PartialStateChanges> = this.h(LoginView::loginRequests)
            .u { loginParams ->
                    loginInteractor.authenticateUser(loginParams)
                        .P(PartialStateChanges.Loading())
            }
        val clearErrors: f_2<PartialStateChanges> = this.h(LoginView::clearErrors)
            .E {
                PartialStateChanges.Error("")
            }
        val signatures: f_2<PartialStateChanges> =
            this.h(LoginView::signatureRequests)
                .u {
                    loginInteractor.storeSignatureAndPrintName(it.signature, it.printName)
                }
        val redirect: f_2<PartialStateChanges> =
            this.h(LoginView::redirectRequests)
                .E {
                    PartialStateChanges.Redirect()
                }
        val stateChanges = f_2.H(login, clearErrors, signatures, redirect)

        val loginViewState = LoginViewState()
        loginViewState.rememberMe = SettingsPrefs.isReadOnly(prefs)

        this.j(stateChanges.L(loginViewState, this::viewStateReducer).m(), LoginView::render)
    }

    fun setRememberMe(rememberMe: Boolean) {
        SettingsPrefs.setReadOnly(prefs, rememberMe)
    }
}
