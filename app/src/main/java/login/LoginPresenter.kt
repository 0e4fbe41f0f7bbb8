/*
 * Merges four view intents into one stream of PartialStateChanges and folds it with scan. The fold
 * starts from a state seeded with the stored remember-me flag, and each distinct result is pushed
 * to render. Login requests go to the interactor with Loading placed first. Signature requests go
 * to storeSignatureAndPrintName, clear-errors become an empty Error, and redirects become
 * Redirect.
 */
package login

import android.content.SharedPreferences
import logging.Logger
import io.reactivex.Observable
import app.settings.SettingsPrefs
import app.mvp.BasePresenter
import app.settings.SettingsPrefs.readOnly

class LoginPresenter(
    private val loginInteractor: LoginInteractor,
    private val prefs: SharedPreferences
) : BasePresenter<LoginView, LoginViewState>() {

    /**
     * Loading is reset on every change and set only by Loading. Error and userAuthenticated keep
     * their value until overwritten. shouldSelectPrinter and shouldRedirect are recomputed each
     * time, so they stay true for just one emitted state. Returns a fresh copy of the mutated
     * state.
     */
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
    override fun bindIntents() {
        val login: Observable<PartialStateChanges> = this.intent(LoginView::loginRequests)
            .flatMap { loginParams ->
                    loginInteractor.authenticateUser(loginParams)
                        .startWith(PartialStateChanges.Loading())
            }
        val clearErrors: Observable<PartialStateChanges> = this.intent(LoginView::clearErrors)
            .map {
                // An empty message overwrites the stored error, which is how the view clears it.
                PartialStateChanges.Error("")
            }
        val signatures: Observable<PartialStateChanges> =
            this.intent(LoginView::signatureRequests)
                .flatMap {
                    loginInteractor.storeSignatureAndPrintName(it.signature, it.printName)
                }
        val redirect: Observable<PartialStateChanges> =
            this.intent(LoginView::redirectRequests)
                .map {
                    PartialStateChanges.Redirect()
                }
        val stateChanges = Observable.merge(login, clearErrors, signatures, redirect)

        val loginViewState = LoginViewState()
        // The stored flag is read once when intents are bound; setRememberMe writes changes back
        // to the same preference.
        loginViewState.rememberMe = prefs.readOnly

        this.subscribeViewState(stateChanges.scan(loginViewState, this::viewStateReducer).distinctUntilChanged(), LoginView::render)
    }

    fun setRememberMe(rememberMe: Boolean) {
        prefs.readOnly = rememberMe
    }
}
