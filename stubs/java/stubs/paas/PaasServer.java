// Stand-in for the player SDK's service hosts (feature flags, analytics events and heartbeat), the hosts that
// the system property normetor.sdk.host points at: a small HTTP server on this machine. GET serves the files
// of one folder (the flag files a run writes, e.g. v1/player/android/flags.json); POST /v1/events keeps each
// posted event with its Kks-Bv-Token header and answers {"event_id": ...}.
package stubs.paas;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaasServer {
    /** One posted event: its token header and JSON body. */
    public static final class Posted {
        public final String token;
        public final String body;

        Posted(String token, String body) {
            this.token = token;
            this.body = body;
        }
    }

    private final File root;
    private final List<Posted> events = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public PaasServer(File root) {
        this.root = root;
    }

    /** Starts on 127.0.0.1 at a free port; returns the base url, e.g. http://127.0.0.1:4711/ */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] answer;
            int status = 200;
            if ("POST".equals(exchange.getRequestMethod()) && "/v1/events".equals(exchange.getRequestURI().getPath())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                events.add(new Posted(exchange.getRequestHeaders().getFirst("Kks-Bv-Token"), body));
                answer = ("{\"event_id\":\"" + UUID.randomUUID() + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                if ("GET".equals(exchange.getRequestMethod()) && file.getPath().startsWith(root.getCanonicalPath()) && file.isFile()) {
                    answer = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                    answer = "{\"code\":404,\"message\":\"not found\",\"details\":[]}".getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The events posted so far, in order. */
    public List<Posted> events() {
        return events;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }
}
