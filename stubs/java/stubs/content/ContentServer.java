// Stand-in for the video content host (DASH manifests, segments, thumbnails): a small HTTP server on this
// machine that serves the files of one folder, which a run or a test fills. Byte ranges are honoured.
package stubs.content;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private final File root;
    private HttpServer server;

    public ContentServer(File root) {
        this.root = root;
    }

    /** Starts on 127.0.0.1 at a free port; returns the base url, e.g. http://127.0.0.1:4711/ */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            long start = 0;
            long end = file.length() - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range);
            if (m != null && m.matches()) {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
                // A start at or past the file length still gets 206 here, with a Content-Range
                // such as bytes 500-99/100 and no body, where a server that keeps to RFC 7233
                // answers 416 Range Not Satisfiable.
                status = 206;
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + file.length());
            }
            exchange.getResponseHeaders().add("Content-Type", file.getName().endsWith(".mpd") ? "application/dash+xml"
                    : file.getName().endsWith(".vtt") ? "text/vtt" : "application/octet-stream");
            long length = Math.max(0, end - start + 1);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head ? -1 : (length == 0 ? -1 : length));
            if (!head && length > 0) {
                try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                    in.seek(start);
                    byte[] buffer = new byte[8192];
                    while (length > 0) {
                        int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                        if (n < 0) break;
                        out.write(buffer, 0, n);
                        length -= n;
                    }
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
}
