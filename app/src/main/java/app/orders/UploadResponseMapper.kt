package app.orders

internal object UploadResponseMapper : (OrdersViewModel.TicketResult) -> PartialStateChanges {
    override fun invoke(response: OrdersViewModel.TicketResult) = if (response.error.isEmpty()) TicketLoadedChanges(response.ticket) else ErrorMessageChanges(response.error)
}
