/*
 * Fixes the method of Volley's JsonObjectRequest to POST. The body goes out as JSON, the listener
 * gets the parsed answer and the error listener gets any failure.
 */
package com.pridevio.sriaadya.requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A Volley request that POSTs a JSON object and answers with the JSON object that comes back. */
public class ApiJsonRequest extends JsonObjectRequest {
    public ApiJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(Method.POST, url, body, listener, errorListener);
    }
}
