/*
 * JsonPostTask's way of handing an answer's body, or null, back to its caller.
 */
package com.pridevio.sriaadya.callbacks;

public interface ResponseCallback {
    /** The body of the server's answer, or null when the request failed. */
    void onResult(String response);
}
