// Stand-in for the liveness maker's network library, which no registry serves: a request to a
// path on the telemetry server.
package ai.advance.network;

import ai.advance.network.requestbody.AAIMultipartRequestBody;

import java.util.LinkedHashMap;
import java.util.Map;

public class AAIRequest {

    final String path;

    final Map<String, String> headers;

    final AAIMultipartRequestBody requestBody;

    final String certPinningPublicKey;

    private AAIRequest(Builder builder) {
        path = builder.path;
        headers = builder.headers;
        requestBody = builder.requestBody;
        certPinningPublicKey = builder.certPinningPublicKey;
    }

    public static class Builder {
        private String path;

        private final Map<String, String> headers = new LinkedHashMap<>();

        private AAIMultipartRequestBody requestBody;

        private String certPinningPublicKey;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder addHeaders(Map<String, Object> params) {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    headers.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return this;
        }

        public Builder setRequestBody(AAIMultipartRequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        /**
         * The server key's base64 SHA-256 pin; null or empty pins nothing.
         */
        public Builder setCertPinningPublicKey(String certPinningPublicKey) {
            this.certPinningPublicKey = certPinningPublicKey;
            return this;
        }

        public AAIRequest build() {
            return new AAIRequest(this);
        }
    }
}
