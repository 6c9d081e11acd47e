/*
 * Sends an update check to each update endpoint in array order and returns the first response that
 * carries a JSON body.
 */
package com.telnenor.mobile.csdk.umupdate.request;

import com.telnenor.mobile.csdk.umupdate.util.ParamEncoder;

import network.http.RequestClient;

public class UpdateChecker extends RequestClient{
	public UpdateResponse sendRequest(MapRequest request){
		UpdateResponse response = null;
		// try each endpoint until one returns a response
		int size = Endpoints.updateUrls.length;
		for (int index = 0; index < size; index++){
			// This changes the caller's request, which afterwards points at the last endpoint
			// tried.
			request.setUrl(Endpoints.updateUrls[index]);
			response = withHeaders(ParamEncoder.getHeaders()).execute(request, UpdateResponse.class);
			if (response != null && response.json != null){
				return response;
			}
		}
		
		// Reached when no endpoint gave JSON; the result is the last response, which may be null,
		// or null if there are no endpoints.
		return response;
	}
	
	
	
}
