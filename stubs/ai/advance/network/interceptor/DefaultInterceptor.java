// Stand-in for the liveness maker's network library, which no registry serves: names the
// telemetry SDK's version on every request.
package ai.advance.network.interceptor;

import aai.TelemetryConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", TelemetryConfig.TELEMETRY_PACKAGE + "/" + TelemetryConfig.VERSION_NAME)
                .build());
    }
}
