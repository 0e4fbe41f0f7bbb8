/*
 * Gives Mosby's MviBasePresenter a local name; V is the view, VS its state.
 */
package app.mvp

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

typealias BasePresenter<V, VS> = MviBasePresenter<V, VS>
