package usecase

/** The names the main screen uses for the order use cases of this package. */
typealias SaveOrderUseCase = CreateTicketFromOrder
typealias SaveOrdersUseCase = CreateTicketsFromOrders
typealias SubscribeOrdersShouldUploadAutomaticallyUseCase = ObserveOrders
