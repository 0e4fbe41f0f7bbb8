package usecases

/** The one use-case base, under the name this package's callers import. */
typealias UseCase<R, P> = usecase.UseCase<R, P>
