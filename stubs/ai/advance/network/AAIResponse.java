// Stand-in for the liveness maker's network library, which no registry serves: the outcome of one
// request.
package ai.advance.network;

public class AAIResponse {

    private final int code;

    private final String body;

    AAIResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /**
     * The body of a 2xx answer; null when the server answered otherwise or could not be reached.
     */
    public String getResponse() {
        return code >= 200 && code < 300 ? body : null;
    }
}
