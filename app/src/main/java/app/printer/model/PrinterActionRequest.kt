package app.printer.model

/**
 * name and port default to null, so callers may pass only printer and address.
 */
class PrinterActionRequest(
    val printer: String,
    val address: String,
    val name: String? = null,
    val port: Int? = null
)
