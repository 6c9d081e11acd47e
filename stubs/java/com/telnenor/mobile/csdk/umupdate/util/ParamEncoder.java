// Stand-in for the update SDK's util ParamEncoder (com.telnenor.mobile.csdk.umupdate.util), outside SDK code
// that no registry serves: written from its callers in ...umupdate.request, with only the members they use.
package com.telnenor.mobile.csdk.umupdate.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ParamEncoder {
    /** The endpoint with the params added as its query, values URL-encoded (UTF-8); null values are left out. */
    public static String buildUrl(String endpoint, Map<String, Object> params) {
        StringBuilder url = new StringBuilder(endpoint);
        char separator = endpoint.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() != null) {
                url.append(separator).append(encode(param.getKey())).append('=').append(encode(String.valueOf(param.getValue())));
                separator = '&';
            }
        }
        return url.toString();
    }

    /** The headers of every request to the update server: it answers JSON. */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
