/*
 * Sends a tracking event: the data map is encoded into the first track URL and is also sent as a
 * JSON body. send fires the request through RequestSender with no listener, so the outcome is not
 * reported back.
 */
package com.telnenor.mobile.csdk.umupdate.request;

import com.telnenor.mobile.csdk.umupdate.util.ParamEncoder;

import network.http.JsonRequest;
import network.http.RequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TrackEvent extends JsonRequest{
	private static final String TAG = TrackEvent.class.getName();
	
	public Map<String,Object> data;
	public TrackEvent(Map<String, Object> data){
		this.data = data;
	}
	
	public void send(){
		new RequestSender().send(this, (RequestListener) null);
	}

	@Override
	public String getMethod() {
		return DEFAULT_METHOD;
	}

	@Override
	public JSONObject getBody() {
		return new JSONObject(this.data);
	}

	@Override
	public String getUrl() {
		return ParamEncoder.buildUrl(Endpoints.trackUrls[0], this.data) .toString();
	}

    public String getFilteredParams() {
        // 不算上 date, ts, action_type，time 字段
        Map<String, Object> params = new HashMap<String, Object>();
        // For example, data {page=home, ts=5, date=x} yields a URL that carries only page=home.
        for (String key : data.keySet()) {
            if (!key.equals("date") && !key.equals("action_type") && !key.equals("time") && !key.equals("ts")) {
                params.put(key, data.get(key));
            }
        }
        String url = ParamEncoder.buildUrl( Endpoints.trackUrls[0], params);

        return url;
    }
}
