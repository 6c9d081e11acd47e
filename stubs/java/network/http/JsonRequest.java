// Stand-in for the update SDK's HTTP layer (network.http), outside SDK code that no registry serves: written
// from its caller TrackEvent, with only the members it uses. A request that builds its whole URL itself.
package network.http;

public abstract class JsonRequest extends UrlRequest {
    protected JsonRequest() {
        super(null);
    }
}
