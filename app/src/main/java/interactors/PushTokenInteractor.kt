package interactors

/** The push service's token interactor: it stores a new token through the push-token use case. */
typealias PushTokenInteractor = app.push.PushTokenStorer
