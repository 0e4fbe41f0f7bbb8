/*
 * Mutable set of flags the view renders. The copy constructor duplicates every field so the
 * reducer can hand out a new instance per change. The logging toString leaves out rememberMe.
 */
package login

class LoginViewState {

    var loading: Boolean = false
    var error: String = ""
    var userAuthenticated: Boolean = false
    var rememberMe: Boolean = false
    var shouldRedirect = false
    var shouldSelectPrinter = false

    constructor()

    constructor(previousState: LoginViewState) {
        this.loading = previousState.loading
        this.error = previousState.error
        this.userAuthenticated = previousState.userAuthenticated
        this.rememberMe = previousState.rememberMe
        this.shouldRedirect = previousState.shouldRedirect
        this.shouldSelectPrinter = previousState.shouldSelectPrinter
    }

    override fun toString(): String {
        return "LoginViewState(loading=$loading, error='$error', userAuthenticated=$userAuthenticated, shouldRedirect=$shouldRedirect, shouldSelectPrinter=$shouldSelectPrinter)"
    }
}
