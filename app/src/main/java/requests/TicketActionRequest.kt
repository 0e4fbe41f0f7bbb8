package requests

/** A ticket-screen button's request, carrying what the signature pad holds. */
class TicketActionRequest(val details: SignatureData)
