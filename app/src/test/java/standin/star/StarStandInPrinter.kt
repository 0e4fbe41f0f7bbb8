package standin.star

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * Stand-in for a Star printer, reached through the Bluetooth socket shadow (standin.printer.StandInBluetoothSocket):
 * a TCP listener on 127.0.0.1 that keeps every byte and answers what StarIO waits for: the firmware query
 * (ESC # * LF NUL) with "TSP143 Ver1.0", and each status request (ESC ACK SOH) with a ready printer's 9-byte status
 * whose ETB counter counts the ETBs (0x17) since the last counter clear (ESC RS E NUL).
 */
class StarStandInPrinter : Closeable {
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    private val received = ByteArrayOutputStream()
    val port get() = server.localPort

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { socket.use { serve(it) } }
            }
        }
    }

    private fun serve(socket: java.net.Socket) {
        val status = byteArrayOf(0x23, 0x86.toByte(), 0, 0, 0, 0, 0, 0, 0)
        var last = listOf(0, 0, 0, 0, 0)
        val chunk = ByteArray(4096)
        while (true) {
            val n = runCatching { socket.getInputStream().read(chunk) }.getOrDefault(-1)
            if (n <= 0) return
            synchronized(received) { received.write(chunk, 0, n) }
            for (i in 0 until n) {
                last = last.drop(1) + (chunk[i].toInt() and 0xFF)
                when {
                    last.takeLast(4) == listOf(0x1B, 0x1E, 0x45, 0x00) -> status[7] = 0
                    last.last() == 0x17 -> status[7] = (status[7] + 2).toByte()
                    last.takeLast(3) == listOf(0x1B, 0x06, 0x01) -> socket.getOutputStream().write(status)
                    last == listOf(0x1B, 0x23, 0x2A, 0x0A, 0x00) -> socket.getOutputStream().write(FIRMWARE)
                }
            }
        }
    }

    fun received(): ByteArray = synchronized(received) { received.toByteArray() }

    override fun close() = server.close()

    companion object {
        private val FIRMWARE = byteArrayOf(0x1B, 0x23, 0x2A, 0x2C) + "TSP143 Ver1.0".toByteArray() + byteArrayOf(0x0A, 0x00)
    }
}
