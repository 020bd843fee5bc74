// Stand-in for the engagement service the SDK under com.minevel/com.syleza talks to (event upload, user details,
// in-app campaigns, inbox, recommendations, remote and personalization config, push booster): a small HTTP server
// on this machine. It keeps every request it gets (POST bodies included) and answers GETs with the data a run or a
// test gives it, by path: answer(path, ...) or, failing that, the file of that path under a data folder. A POST
// without an answer gets 200 "{}". The SDK is sent here with -Daiqua.server=<the url start() returns>.
package stubs.engagement;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class EngagementServer {
    /** One request as received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name);
        }
    }

    private static final class Answer {
        final int status;
        final byte[] body;

        Answer(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    private final File dataRoot;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;

    public EngagementServer() {
        this(null);
    }

    /** dataRoot: GET /a/b.json is answered with dataRoot/a/b.json when no answer is set for it (may be null). */
    public EngagementServer(File dataRoot) {
        this.dataRoot = dataRoot;
    }

    public EngagementServer answer(String path, int status, String body) {
        answers.put(path, new Answer(status, body.getBytes(StandardCharsets.UTF_8)));
        return this;
    }

    public EngagementServer answer(String path, byte[] body) {
        answers.put(path, new Answer(200, body));
        return this;
    }

    /** Starts on 127.0.0.1 at a free port; returns the base url, e.g. http://127.0.0.1:4711/ */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()));
            exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name, String.join(",", values)));
            synchronized (requests) {
                requests.add(request);
            }
            Answer answer = answers.get(request.path);
            File file = dataRoot == null ? null : new File(dataRoot, request.path);
            if (answer == null && file != null && file.isFile()
                    && file.getCanonicalPath().startsWith(dataRoot.getCanonicalPath())) {
                answer = new Answer(200, Files.readAllBytes(file.toPath()));
            }
            if (answer == null) {
                answer = "POST".equals(request.method) ? new Answer(200, "{}".getBytes(StandardCharsets.UTF_8))
                        : new Answer(404, new byte[0]);
            }
            boolean empty = answer.body.length == 0 || answer.status == 204;
            exchange.sendResponseHeaders(answer.status, empty ? -1 : answer.body.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.body);
                }
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The requests received so far for this path, oldest first. */
    public List<Request> received(String path) {
        List<Request> result = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.equals(path)) result.add(request);
            }
        }
        return result;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
