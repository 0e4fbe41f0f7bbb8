package app.printer.model

/**
 * logicalName and maxCharacters default to null, so callers may pass only printer and address.
 */
class PrinterActionRequest(
    val printer: String,
    val address: String,
    val logicalName: String? = null,
    val maxCharacters: Int? = null
)
