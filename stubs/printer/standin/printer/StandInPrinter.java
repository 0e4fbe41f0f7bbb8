// Stand-in for the receipt printer (a device, so not in the build as the real thing): a TCP listener on
// 127.0.0.1 that keeps every byte it receives and answers the two information queries the printer SDK waits for
// at open, GS I 'B' (1D 49 42) with "_BIXOLON\0" and GS I 'C' (1D 49 43) with "_<model>\0". Nothing else is answered.
package standin.printer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class StandInPrinter implements Closeable {
    private final ServerSocket server;
    private final String model;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Listens on a free port of 127.0.0.1 (see {@link #getPort()}) as a printer of the given model name. */
    public StandInPrinter(String model) throws IOException {
        this.model = model;
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "stand-in printer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** All bytes received so far, over every connection. */
    public byte[] getReceived() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "stand-in printer connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            int before = -1, last = -1;
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                synchronized (received) {
                    received.write(chunk, 0, n);
                }
                for (int i = 0; i < n; i++) {
                    int b = chunk[i] & 0xFF;
                    if (before == 0x1D && last == 0x49 && (b == 0x42 || b == 0x43)) {
                        out.write(("_" + (b == 0x42 ? "BIXOLON" : model) + "\0").getBytes(StandardCharsets.US_ASCII));
                        out.flush();
                    }
                    before = last;
                    last = b;
                }
            }
        } catch (IOException ignored) {
            // the connection ended
        }
    }
}
