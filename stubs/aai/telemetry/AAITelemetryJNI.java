// Stand-in for the binding to the liveness maker's native telemetry library, which can't be had
// here. It keeps the binding's method names and does their work in Java: packing a batch of
// records into one upload payload, and naming the server path of a url type.
package aai.telemetry;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AAITelemetryJNI {

    private AAITelemetryJNI() {
    }

    /**
     * Packs the records, one JSON object each, into one payload: a record a line. A record that
     * is missing or is no JSON object can't be packed and fails the whole batch.
     */
    public static byte[] O0OO0oOo0o0o(byte[][] records) throws JSONException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (byte[] record : records) {
            if (record == null) {
                throw new JSONException("missing record");
            }
            String line = new JSONObject(new String(record, StandardCharsets.UTF_8)).toString();
            byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
            payload.write(bytes, 0, bytes.length);
        }
        return payload.toByteArray();
    }

    /**
     * The server path that a url type's records are uploaded to.
     */
    public static String O0OO0oOo0o0o0(String urlTypeName) {
        return "/telemetry/" + urlTypeName.toLowerCase(Locale.ROOT);
    }
}
