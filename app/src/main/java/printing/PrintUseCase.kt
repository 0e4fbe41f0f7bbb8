/*
 * Writes prepared command bytes to an open printer port inside a checked block and reports any
 * printer problem as a failed PrintResult. Status is read before writing, to refuse an offline
 * printer, and again afterwards, to catch an open cover, empty paper or an offline printer. Every
 * exception raised in map, including these, becomes PrintResult(false, message) through
 * PrintErrorMapper. The port is released in finally whether or not the write succeeds, so each
 * port is used for one print only.
 */
package printing

import com.starmicronics.stario.StarIOPortException
import com.starmicronics.stario.StarIOPort
import io.reactivex.Observable
import timber.log.Timber
import usecases.UseCase

class PrintUseCase : UseCase<PrintUseCase.PrintResult, PrintUseCase.PrintParams>() {

    override fun run(params: PrintParams): Observable<PrintResult> {
        return Observable.just(params)
            .map {
                try {
                    val status = it.port.beginCheckedBlock()
                    if (status.offline) {
                        throw StarIOPortException("A printer is offline.")
                    }

                    it.port.writePort(it.data, 0, it.data.size)

                    // The timeout is set before endCheckedBlock, so it bounds the wait for the
                    // after-printing status.
                    it.port.setEndCheckedBlockTimeoutMillis(30000);

                    val statusAfterPrinting = it.port.endCheckedBlock()
                    // The checks run in this order, so only the first matching problem is
                    // reported.
                    if (statusAfterPrinting.coverOpen) {
                        throw StarIOPortException("Printer cover is open")
                    } else if (statusAfterPrinting.receiptPaperEmpty) {
                        throw StarIOPortException("Receipt paper is empty")
                    } else if (statusAfterPrinting.offline) {
                        throw StarIOPortException("Printer is offline")
                    }

                    PrintResult(true, "")
                } finally {
                    StarIOPort.releasePort(it.port)
                }
            }
            .onErrorReturn(PrintErrorMapper)
    }

    class PrintParams(val data: ByteArray, val port: StarIOPort)

    class PrintResult(val success: Boolean, val error: String) {
        override fun toString(): String {
            return "PrintResult(success=$success, error='$error')"
        }
    }

    object PrintErrorMapper: Function1<Throwable, PrintResult> {
        override fun invoke(p1: Throwable): PrintResult {
            Timber.d(p1.localizedMessage)
            // A null exception message becomes an empty error string.
            return PrintResult(false, p1.localizedMessage ?: "")
        }
    }
}
