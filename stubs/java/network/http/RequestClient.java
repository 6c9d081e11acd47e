// Stand-in for the update SDK's HTTP layer (network.http), outside SDK code that no registry serves: written
// from its caller UpdateChecker, with only the members it uses. Real HTTP through HttpURLConnection (which
// honours the http.proxyHost/http.proxyPort setting); the JSON answer is parsed into the response class
// the caller asks for.
package network.http;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RequestClient {
    private static final String TAG = "RequestClient";
    private static final int TIMEOUT_MS = 10000;

    private final Map<String, String> headers = new HashMap<>();

    /** Adds these headers to every request this client executes. */
    public RequestClient withHeaders(Map<String, String> headers) {
        this.headers.putAll(headers);
        return this;
    }

    /**
     * Sends the request and builds type through its (JSONObject) constructor from the answer; with no JSON
     * answer (no connection, a status other than 2xx, a body that is not a JSON object) from null.
     */
    public <T extends BaseResponse> T execute(UrlRequest request, Class<T> type) {
        JSONObject json = null;
        try {
            json = new JSONObject(fetch(request));
        } catch (IOException | JSONException e) {
            Log.w(TAG, request.getUrl() + ": " + e);
        }
        try {
            return type.getConstructor(JSONObject.class).newInstance(json);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " has no public (JSONObject) constructor", e);
        }
    }

    private String fetch(UrlRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            JSONObject body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new String(answer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
