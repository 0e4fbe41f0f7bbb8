/*
 * connect opens a TCP socket to the loopback address on the port held at that moment. The stream
 * getters then hand out that socket's streams, and close closes it.
 */
package standin.printer

import android.bluetooth.BluetoothSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket

/** Shadow of the Bluetooth socket that carries the app's Bluetooth printer connection to the stand-in printer on [port]. */
@Implements(BluetoothSocket::class)
class StandInBluetoothSocket : ShadowBluetoothSocket() {
    private var socket: Socket? = null

    @Implementation
    public override fun connect() {
        socket = Socket(InetAddress.getLoopbackAddress(), port)
    }

    @Implementation
    public override fun getInputStream(): InputStream = socket!!.getInputStream()

    @Implementation
    public override fun getOutputStream(): OutputStream = socket!!.getOutputStream()

    @Implementation
    public override fun isConnected(): Boolean = socket?.isConnected == true

    @Implementation
    public override fun close() {
        socket?.close()
    }

    companion object {
        /**
         * One port for every shadow instance, read at connect time, so tests set it before the app
         * connects.
         */
        @JvmStatic
        var port = 0
    }
}
