package printing

import com.starmicronics.stario.StarIOPortException
import h6.c_2
import usecases.UseCase
import r8.f_2

class PrintUseCase : UseCase<PrintUseCase.PrintResult, PrintUseCase.PrintParams>() {

    override fun createObservable(params: PrintParams): f_2<PrintResult> {
        return f_2.D(params)
            .E {
                val status = it.port.b()
                if (status.e) {
                    throw StarIOPortException("A printer is offline.")
                }

                it.port.i(it.data, 0, it.data.size)

                it.port.h(30000);

                val statusAfterPrinting = it.port.c()
                if (statusAfterPrinting.d) {
                    throw StarIOPortException("Printer cover is open")
                } else if (statusAfterPrinting.s) {
                    throw StarIOPortException("Receipt paper is empty")
                } else if (statusAfterPrinting.e) {
                    throw StarIOPortException("Printer is offline")
                }

                c_2.f(it.port)

                PrintResult(true, "")
            }
            .K(PrintErrorMapper)
    }

    class PrintParams(val data: ByteArray, val port: c_2)

    class PrintResult(val success: Boolean, val error: String) {
        override fun toString(): String {
            return "PrintResult(success=$success, error='$error')"
        }
    }

    object PrintErrorMapper: Function1<Throwable, PrintResult> {
        override fun invoke(p1: Throwable): PrintResult {
            ec.a_2.b(p1.localizedMessage)
            return PrintResult(false, p1.localizedMessage ?: "")
        }
    }
}
