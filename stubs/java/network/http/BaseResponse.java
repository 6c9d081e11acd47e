// Stand-in for the update SDK's HTTP layer (network.http), outside SDK code that no registry serves: written
// from its caller UpdateResponse. RequestClient builds a response through this (JSONObject) constructor.
package network.http;

import org.json.JSONObject;

public class BaseResponse {
    public BaseResponse(JSONObject json) {
    }
}
