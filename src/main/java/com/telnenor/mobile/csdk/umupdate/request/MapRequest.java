/*
 * Describes a request with no body, whose URL is the endpoint given to setUrl plus the parameter
 * map encoded by ParamEncoder. The constructor passes an empty URL, so setUrl must run before
 * getUrl, and UpdateChecker does this for each endpoint.
 */
package com.telnenor.mobile.csdk.umupdate.request;

import com.telnenor.mobile.csdk.umupdate.util.ParamEncoder;

import network.http.UrlRequest;

import java.util.Map;

import org.json.JSONObject;

public class MapRequest extends UrlRequest {
	private Map<String,Object> params;
	
	public MapRequest(Map<String,Object> params){
		super("");
		this.params = params;
	}

	@Override
	public String getMethod() {
		return UrlRequest.DEFAULT_METHOD;
	}

	@Override
	public JSONObject getBody() {
		return null;
	}

	@Override
	public String getUrl() {
		return ParamEncoder.buildUrl( url, params).toString();
	}
	
	@Override
	public void setUrl(String endpoint){
		this.url = endpoint;
	}

}
