package printing

import com.torranix.wastelogicsprinterapp.R
import h6.b_2
import h6.c_2
import helpers.ResourceHelper
import usecases.UseCase
import r8.f_2

class PrinterConnectUseCase(private val resourcesHelper: ResourceHelper) :
    UseCase<PrinterConnectUseCase.ConnectResult, Unit>() {

    override fun createObservable(params: Unit): f_2<ConnectResult> {
        return f_2.D(true)
            .E {
                val portList: ArrayList<b_2>

                try {
                    portList = c_2.g("BT:", resourcesHelper.context)
                    ec.a_2.f("port info size: " + portList.size)
                } catch (e: Exception) {
                    return@E ConnectResult("error 1: " + e.localizedMessage, null)
                }

                // Prefer a Star Micronics port, otherwise use the first one found
                var portInfo = portList[0]
                portList.forEach {
                    ec.a_2.f("model name: " + it.b() + " mac: " + it.a() + " port name: " + it.c() + " serial number: " + it.d())
                    if (it.c().contains("Star Micronics"))
                        portInfo = it
                }

                val port: c_2

                try {
                    port = c_2.d(portInfo.c(), "", 1000, resourcesHelper.context)
                } catch (e: Exception) {
                    return@E ConnectResult("error 2: " + e.localizedMessage, null)
                }

                return@E ConnectResult("", port)
            }
            .K {
                ConnectResult(resourcesHelper.getString(R.string.error_connecting_to_printer), null)
            }
    }

    class ConnectResult(val error: String, val port: c_2?)

    companion object
}
