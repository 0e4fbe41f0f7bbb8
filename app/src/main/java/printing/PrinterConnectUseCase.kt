/*
 * Searches for Bluetooth printers and opens a port to one of them. It returns either the port with
 * an empty error, or a null port with an error message. Search and open failures are caught
 * separately and tagged "error 1" and "error 2". Any other exception inside map, such as
 * portList[0] throwing when the search finds nothing, becomes the generic connecting error through
 * onErrorReturn.
 */
package printing

import com.torranix.wastelogicsprinterapp.R
import com.starmicronics.stario.PortInfo
import com.starmicronics.stario.StarIOPort
import helpers.ResourceHelper
import usecases.UseCase
import io.reactivex.Observable
import timber.log.Timber

class PrinterConnectUseCase(private val resourcesHelper: ResourceHelper) :
    UseCase<PrinterConnectUseCase.ConnectResult, Unit>() {

    override fun run(params: Unit): Observable<ConnectResult> {
        return Observable.just(true)
            .map {
                val portList: ArrayList<PortInfo>

                try {
                    portList = StarIOPort.searchPrinter("BT:", resourcesHelper.context)
                    Timber.i("port info size: " + portList.size)
                } catch (e: Exception) {
                    return@map ConnectResult("error 1: " + e.localizedMessage, null)
                }

                // Prefer a Star Micronics port, otherwise use the first one found
                var portInfo = portList[0]
                // Later matches overwrite earlier ones, so the last port whose name contains the
                // text is the one used.
                portList.forEach {
                    Timber.i("model name: " + it.modelName + " mac: " + it.macAddress + " port name: " + it.portName + " serial number: " + it.usbSerialNumber)
                    if (it.portName.contains("Star Micronics"))
                        portInfo = it
                }

                val port: StarIOPort

                try {
                    port = StarIOPort.getPort(portInfo.portName, "", 1000, resourcesHelper.context)
                } catch (e: Exception) {
                    return@map ConnectResult("error 2: " + e.localizedMessage, null)
                }

                return@map ConnectResult("", port)
            }
            .onErrorReturn {
                ConnectResult(resourcesHelper.getString(R.string.error_connecting_to_printer), null)
            }
    }

    /**
     * The error is empty only when a port was opened. Callers check error first and then port.
     */
    class ConnectResult(val error: String, val port: StarIOPort?)

    companion object
}
