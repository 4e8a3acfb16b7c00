/*
 * Runs one HTTP POST off the main thread. doInBackground sends the payload as UTF-8 JSON and reads
 * the whole answer. onPostExecute then passes the result to the callback on the main thread, where
 * callers may touch views. Any IOException, including one raised for an error status, yields null
 * instead of a body.
 */
package com.pridevio.sriaadya.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pridevio.sriaadya.callbacks.ResponseCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** POSTs a JSON object to a url and hands the answer's body, or null when the request fails, to the callback. */
public class JsonPostTask extends AsyncTask<String, Void, String> {
    private final JSONObject payload;
    private final String url;
    private final ResponseCallback callback;

    public JsonPostTask(Context context, JSONObject payload, String url, ResponseCallback callback) {
        this.payload = payload;
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // Connecting and each read give up after 15 seconds, which surfaces as an IOException
            // and so as null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Output has to be enabled before getOutputStream, or the body could not be written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an error status such as 404, getInputStream throws, so the caller sees null
            // rather than the error body.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The bytes are collected first and decoded once, so a multi-byte character split
                // across two reads stays intact.
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            Log.e("JsonPostTask", url + ": " + e);
            return null;
        } finally {
            // The connection is released on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        callback.onResult(response);
    }
}
