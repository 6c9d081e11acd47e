// Stand-in for the update SDK's HTTP layer (network.http), outside SDK code that no registry serves: written
// from its callers in com.telnenor.mobile.csdk.umupdate.request, with only the members they use. A request is
// a method, a URL and an optional JSON body; RequestClient sends it.
package network.http;

import org.json.JSONObject;

public abstract class UrlRequest {
    /** POST: the callers send with it both requests without a body (MapRequest) and with one (TrackEvent). */
    public static final String DEFAULT_METHOD = "POST";

    protected String url;

    public UrlRequest(String url) {
        this.url = url;
    }

    public abstract String getMethod();

    /** The JSON body, or null for none. */
    public abstract JSONObject getBody();

    public abstract String getUrl();

    public void setUrl(String url) {
        this.url = url;
    }
}
