/*
 * Sends one JSON POST to the server and hands either the decoded answer or an RpcException to an
 * RpcCallback on the main thread. post builds the URL from ApiHosts' base URL, the path and
 * NetworkClient's common params, then enqueues the request on the shared OkHttp client. The answer
 * is read and decoded on OkHttp's callback thread, and both success and deliverFailure then post
 * the result through NetworkClient's main handler.
 */
package com.bytedance.sdk.pai.proguard.net;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.utils.JsonConverter;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The SDK's RPC calls: the request bean as JSON posted to a path of the server (common params in
 * the query), the answer decoded into the response bean; the callback runs on the main thread.
 */
public final class RpcClient {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private RpcClient() {
    }

    public static <T> void post(String path, Object request, Class<T> responseType, RpcCallback callback) {
        HttpUrl base = HttpUrl.parse(ApiHosts.getBaseUrl() + path);
        if (base == null) {
            deliverFailure(callback, new RpcException(-4, "bad url: " + path));
            return;
        }
        HttpUrl.Builder url = base.newBuilder();
        for (Map.Entry<String, String> entry : NetworkClient.commonParams().entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request httpRequest = new Request.Builder()
                .url(url.build())
                .post(RequestBody.create(JsonConverter.toJson(request), JSON_TYPE))
                .build();
        // enqueue returns at once, and its callbacks run on OkHttp's worker thread rather than the
        // main thread.
        NetworkClient.getInstance().getOkHttpClient().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverFailure(callback, new RpcException(-4, e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path below, including the early
                // returns, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // The HTTP status becomes the error code: a 500 answer gives
                        // RpcException(500, "HTTP 500").
                        deliverFailure(callback, new RpcException(response.code(), "HTTP " + response.code()));
                        return;
                    }
                    T decoded = JsonConverter.fromJson(body.string(), responseType);
                    if (decoded == null) {
                        // JSON that does not decode into responseType fails with -2.
                        deliverFailure(callback, new RpcException(-2, "bad response"));
                        return;
                    }
                    NetworkClient.getInstance().getMainHandler().post(() -> callback.onSuccess(decoded));
                } catch (IOException e) {
                    // Reading the body can fail partway through, and that is reported with -4, the
                    // same code as a network failure.
                    deliverFailure(callback, new RpcException(-4, e.getMessage()));
                }
            }
        });
    }

    private static void deliverFailure(RpcCallback callback, RpcException exception) {
        NetworkClient.getInstance().getMainHandler().post(() -> callback.onFailure(exception));
    }
}
