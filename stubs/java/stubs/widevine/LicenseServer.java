// Stand-in for the Widevine licence server (a DRM device service that can't be had here): a small HTTP server on
// this machine that reads every licence request and refuses it with 403 Forbidden. It never issues a licence.
package stubs.widevine;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenseServer {
    private HttpServer server;

    /** Starts on 127.0.0.1 at a free port; returns the licence url, e.g. http://127.0.0.1:4711/license */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            byte[] body = "licence refused".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/license";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }
}
