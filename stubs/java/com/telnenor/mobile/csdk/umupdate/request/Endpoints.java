// Stand-in for the update SDK's Endpoints (com.telnenor.mobile.csdk.umupdate.request), outside SDK code that
// no registry serves: written from its callers UpdateChecker and TrackEvent. The update server's addresses,
// tried in order; the backend replacement (backend.Backend) answers the update host.
package com.telnenor.mobile.csdk.umupdate.request;

public class Endpoints {
    public static final String[] updateUrls = {"http://update.app-updates.example/check"};
    public static final String[] trackUrls = {"http://track.app-updates.example/event"};
}
