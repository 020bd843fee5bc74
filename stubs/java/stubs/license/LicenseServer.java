// Stand-in for the player-licence validation server (license.v1 and license.v2 endpoints of the feature
// flags): a small HTTP server on this machine that refuses every licence. /v1 answers
// {"allow_playback": false, ...}; /v2 answers a fresh session token (which the player hands to analytics)
// with no available feature, so playback is never allowed. It grants nothing whatever key it is sent.
package stubs.license;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class LicenseServer {
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    /** Starts on 127.0.0.1 at a free port; returns the base url, e.g. http://127.0.0.1:4711/ */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            requests.incrementAndGet();
            String answer = exchange.getRequestURI().getPath().startsWith("/v2")
                    ? "{\"license_token\":\"" + UUID.randomUUID() + "\",\"available_features\":[]}"
                    : "{\"allow_playback\":false,\"buy_pse\":false,\"buy_ull\":false,\"allow_external_ull\":false}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many validation requests reached this server. */
    public int requestCount() {
        return requests.get();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }
}
