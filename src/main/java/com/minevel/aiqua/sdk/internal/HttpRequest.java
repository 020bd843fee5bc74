/*
 * A request is built with the static get or post factory and chained setters; execute then opens
 * an HttpURLConnection on the resolved URL, applies method, timeouts, headers and an optional TLS
 * socket factory, writes the JSON body and wraps status and body text in an HttpResponse. The
 * response keeps the request that produced it. All work happens on the calling thread, and send is
 * the same call as execute.
 */
package com.minevel.aiqua.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

/**
 * One HTTP request of the SDK (GET, or POST of a JSON body), run synchronously by execute().
 * The system property "aiqua.server" (e.g. http://127.0.0.1:8080) sends every request to that
 * server instead of the host in the URL, keeping path and query.
 */
public class HttpRequest {
    public static final String SERVER_PROPERTY = "aiqua.server";

    public interface ResponseListener {
        void onResponse(HttpResponse response);
    }

    private final String url;
    private final String method;
    private final JSONObject body;
    /**
     * Headers are set on the connection in insertion order; adding the same name again replaces
     * the earlier value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Used for both the connect and the read timeout; 30 gives 30,000 ms each.
     */
    private int timeoutSeconds = 30;
    private SSLSocketFactory sslSocketFactory;
    private ResponseListener listener;

    private HttpRequest(String url, String method, JSONObject body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url, "GET", null);
    }

    public static HttpRequest post(String url, JSONObject body) {
        return new HttpRequest(url, "POST", body);
    }

    /** The URL as it is sent: the host of the code, or the server named by "aiqua.server". */
    public static URL resolve(String url) throws MalformedURLException {
        URL original = new URL(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return original;
        }
        // getFile is the path plus query and starts with "/", so it replaces any path in the
        // server value; only the server's scheme, host and port are kept, and a fragment in the
        // original URL is dropped.
        return new URL(new URL(server), original.getFile());
    }

    /**
     * Seconds; 0 becomes 0 ms, which HttpURLConnection treats as no timeout.
     */
    public HttpRequest setTimeout(int seconds) {
        timeoutSeconds = seconds;
        return this;
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest setSslSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
        return this;
    }

    public HttpRequest setListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public ResponseListener getListener() {
        return listener;
    }

    public HttpResponse send() {
        return execute();
    }

    /** Never throws: a failure gives a response with status -1 and isError() true. */
    public HttpResponse execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) resolve(url).openConnection();
            // Only HTTPS connections take the factory; for plain http it is ignored.
            if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                // setDoOutput must come before getOutputStream; the try-with-resources closes the
                // stream so the body is complete before the response code is read.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // For statuses of 400 and above the body is in the error stream, and getInputStream
            // would throw; a null error stream gives an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new HttpResponse(this, status, in == null ? "" : read(in), null);
        } catch (IOException | RuntimeException e) {
            return new HttpResponse(this, -1, "", e);
        } finally {
            if (connection != null) {
                // Disconnect runs on every path, after the body has been read into a string.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until the stream reports no more bytes; the bytes are decoded as UTF-8 only at
            // the end, so a multi-byte character split across two buffers stays intact.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
