// Stand-in for the proxy library's IProxyControl binder: an HTTP proxy (plain requests and CONNECT) on port 8080 while started.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Binder's default onTransact is kept, so calls over the binder never reach start, stop or
 * isRunning, unlike an AIDL stub, whose onTransact dispatches incoming calls to its methods.
 */
public class ProxyControlBinder extends Binder implements IInterface {
    private ServerSocket server;

    @Override
    public IBinder asBinder() {
        return this;
    }

    public synchronized boolean isRunning() {
        return server != null;
    }

    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        ServerSocket listener = new ServerSocket(8080);
        server = listener;
        new Thread(() -> {
            try {
                while (true) {
                    Socket client = listener.accept();
                    new Thread(() -> serve(client)).start();
                }
            } catch (IOException e) {
            }
        }).start();
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
    }

    private static void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            String[] request = readLine(in).split(" ");
            StringBuilder headers = new StringBuilder();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                String name = line.toLowerCase();
                if (!name.startsWith("proxy-") && !name.startsWith("connection:")) {
                    headers.append(line).append("\r\n");
                }
            }
            boolean connect = request[0].equals("CONNECT");
            URI uri = URI.create(connect ? "//" + request[1] : request[1]);
            int port = uri.getPort() != -1 ? uri.getPort() : connect ? 443 : 80;
            try (Socket upstream = new Socket(uri.getHost(), port)) {
                OutputStream out = upstream.getOutputStream();
                if (connect) {
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    String path = (uri.getRawPath().isEmpty() ? "/" : uri.getRawPath()) + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
                    out.write((request[0] + " " + path + " " + request[2] + "\r\n" + headers + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                new Thread(() -> pipe(in, out, upstream)).start();
                pipe(upstream.getInputStream(), client.getOutputStream(), client);
            }
        } catch (IOException | RuntimeException e) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b == -1) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }

    private static void pipe(InputStream in, OutputStream out, Socket receiver) {
        byte[] buffer = new byte[8192];
        try {
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            receiver.shutdownOutput();
        } catch (IOException e) {
        }
    }
}
