// Stand-in for the liveness maker's network library, which no registry serves: sends requests
// with OkHttp to the telemetry server whose base address is the system property
// aai.telemetry.server (default http://localhost:8765).
package ai.advance.network;

import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AAIHttpClient {

    public static final String SERVER_PROPERTY = "aai.telemetry.server";

    private final OkHttpClient.Builder okHttpBuilder;

    private AAIHttpClient(OkHttpClient.Builder okHttpBuilder) {
        this.okHttpBuilder = okHttpBuilder;
    }

    /**
     * Never null: a request that fails to reach the server answers with code 0 and no body.
     */
    public AAIResponse sendRequestSync(AAIRequest request) {
        try {
            HttpUrl url = HttpUrl.get(System.getProperty(SERVER_PROPERTY, "http://localhost:8765")).resolve(request.path);
            OkHttpClient.Builder builder = okHttpBuilder;
            if (request.certPinningPublicKey != null && !request.certPinningPublicKey.isEmpty()) {
                builder = builder.certificatePinner(new CertificatePinner.Builder()
                        .add(url.host(), "sha256/" + request.certPinningPublicKey).build());
            }
            Request.Builder httpRequest = new Request.Builder().url(url).post(request.requestBody.toRequestBody());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                httpRequest.header(header.getKey(), header.getValue());
            }
            try (Response response = builder.build().newCall(httpRequest.build()).execute()) {
                return new AAIResponse(response.code(), response.body() == null ? "" : response.body().string());
            }
        } catch (IOException | RuntimeException e) {
            return new AAIResponse(0, null);
        }
    }

    public static class Builder {
        private final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        public Builder addInterceptor(Interceptor interceptor) {
            okHttpBuilder.addInterceptor(interceptor);
            return this;
        }

        public Builder setTimeout(int timeoutMillis) {
            okHttpBuilder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
            return this;
        }

        /**
         * Trusts any server certificate when set, as a debug build does.
         */
        public Builder setIgnoreCertificateVerifyDebuggable(boolean ignore) {
            if (ignore) {
                X509TrustManager trustAll = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                    okHttpBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustAll)
                            .hostnameVerifier((hostname, session) -> true);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return this;
        }

        public AAIHttpClient build() {
            return new AAIHttpClient(okHttpBuilder);
        }
    }
}
