package app.photorequest

/** The photo-request use case of the ticket screen: it saves the pending camera request. */
typealias PhotoRequestUseCase = photorequest.SavePhotoRequestUseCase
