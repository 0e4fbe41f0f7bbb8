package usecases

/** The printer use cases under the name the printer screen imports. */
typealias GetPrinterUseCase = printers.GetPrinterUseCase
typealias SavePrinterUseCase = printers.SavePrinterUseCase
