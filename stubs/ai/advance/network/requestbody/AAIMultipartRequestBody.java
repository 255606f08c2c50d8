// Stand-in for the liveness maker's network library, which no registry serves: a multipart form
// body, built with OkHttp.
package ai.advance.network.requestbody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AAIMultipartRequestBody {

    private final MultipartBody body;

    private AAIMultipartRequestBody(MultipartBody body) {
        this.body = body;
    }

    public RequestBody toRequestBody() {
        return body;
    }

    public static class Builder {
        private final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public Builder addFilePart(String name, String fileName, String contentType, byte[] data) {
            builder.addFormDataPart(name, fileName, RequestBody.create(data, MediaType.get(contentType)));
            return this;
        }

        public AAIMultipartRequestBody build() {
            return new AAIMultipartRequestBody(builder.build());
        }
    }
}
