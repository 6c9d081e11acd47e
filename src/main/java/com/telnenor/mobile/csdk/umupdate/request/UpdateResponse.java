/*
 * Keeps the raw JSON of an update-check reply and reads its integer status. A null body, or a
 * status that cannot be read as an int, is logged and leaves status at 0.
 */
package com.telnenor.mobile.csdk.umupdate.request;

import com.telnenor.mobile.csdk.umupdate.util.Logger;

import network.http.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResponse extends BaseResponse {
	public int status;
	public JSONObject json;
	
	public UpdateResponse(JSONObject json) {
		super(json);
		this.json = json;
		parseStatus(json);
	}
	
	private void parseStatus(JSONObject json){
		if (json == null) {
			Logger.error("failed requesting");
		} else {
			try {
				this.status = json.getInt("status");
			} catch (JSONException e) {
				Logger.error("Parse json error",e);
			}
		}
	}

}
