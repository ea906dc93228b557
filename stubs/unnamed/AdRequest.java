// Stand-in for the Google ads SDK's ad request, which no registry serves here.
// AdManager2 hands only its request data to AdCore; the data carries nothing of its own.
package unnamed;

public final class AdRequest {
    private final RequestData requestData = new RequestData();

    public RequestData getRequestData() {
        return requestData;
    }

    public static final class RequestData {
    }
}
