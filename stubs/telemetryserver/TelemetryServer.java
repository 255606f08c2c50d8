// Stand-in for the telemetry server: takes the multipart uploads of TelemetryUploader on loopback,
// unpacks the records of their data.json part (a record a line), prints and keeps them, and
// answers 200. Run: java -cp target/classes telemetryserver.TelemetryServer PORT
package telemetryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelemetryServer {

    private final HttpServer server;

    /**
     * Each upload's path and records, in the order they came.
     */
    public final List<String> uploads = new CopyOnWriteArrayList<>();

    public final List<String> records = new CopyOnWriteArrayList<>();

    public TelemetryServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/telemetry/", this::handle);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String data = contentType == null ? null : dataPart(body, contentType);
        int status = 400;
        if (data != null) {
            uploads.add(exchange.getRequestURI().getPath());
            for (String record : data.split("\n")) {
                if (!record.isEmpty()) {
                    records.add(record);
                    System.out.println(exchange.getRequestURI().getPath() + " " + record);
                }
            }
            status = 200;
        }
        byte[] answer = (status == 200 ? "{\"code\":\"SUCCESS\"}" : "{\"code\":\"BAD_REQUEST\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * The content of the form part named "data", or null when the body has none.
     */
    static String dataPart(String body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"data\"")) {
                String content = part.substring(headerEnd + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = new TelemetryServer(Integer.parseInt(args[0])).start();
        System.out.println("Telemetry server stand-in on http://localhost:" + port);
    }
}
