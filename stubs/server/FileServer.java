// Stand-in for the app's server: serves a folder's files over HTTP on 127.0.0.1 and appends each POST body to the posted path's file.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileServer {
    private final HttpServer http;

    /** Starts serving folder on port (0: any free port). */
    public FileServer(File folder, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = new byte[0];
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody(); OutputStream out = new FileOutputStream(file, true)) {
                    in.transferTo(out);
                    out.write('\n');
                }
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server: FileServer FOLDER PORT (the port of the app's server_url setting). */
    public static void main(String[] args) throws IOException {
        new FileServer(new File(args[0]), Integer.parseInt(args[1]));
    }
}
