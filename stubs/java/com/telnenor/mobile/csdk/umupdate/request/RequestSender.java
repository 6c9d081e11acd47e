// Stand-in for the update SDK's RequestSender (com.telnenor.mobile.csdk.umupdate.request), outside SDK code
// that no registry serves: written from its caller TrackEvent. Sends a request on a thread of its own and
// forgets it; its only caller passes no listener, and RequestListener has nothing to call.
package com.telnenor.mobile.csdk.umupdate.request;

import com.telnenor.mobile.csdk.umupdate.util.ParamEncoder;

import network.http.BaseResponse;
import network.http.RequestClient;
import network.http.RequestListener;
import network.http.UrlRequest;

public class RequestSender {
    public void send(final UrlRequest request, RequestListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new RequestClient().withHeaders(ParamEncoder.getHeaders()).execute(request, BaseResponse.class);
            }
        }, "RequestSender").start();
    }
}
