package usecase

import io.reactivex.Observable

/** Base of the app's use cases: R is the result, P the parameters; run does the work, execute is how callers start it. */
abstract class UseCase<R, P> {
    abstract fun run(params: P): Observable<R>

    fun execute(params: P): Observable<R> = run(params)
}
