/*
 * A Build collects the method, request, callbacks, log url and retry config; build makes a handler
 * and go starts it. Each retry calls go again on the same handler, so attempt keeps counting
 * across calls and a handler serves one request. The status check runs only while retries remain,
 * so the last answer reaches onSuccess whatever its status.
 */
package com.bytedance.sdk.pai.idl.net;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.utils.LogUtil;

/**
 * Makes one RPC call and tries it again, up to the retry config's count, when it fails or the
 * code callback reads a nonzero status from its answer; the last outcome goes to the callback.
 */
public final class RpcRetryHandler<Q> {

    /** The RPC method: the request and the callback that receives its answer. */
    public interface RpcMethod<Q> {
        /**
         * Fits a static wrapper such as those in AiApiService; its answer or failure must arrive
         * at the given callback.
         */
        void call(Q request, RpcCallback callback);
    }

    /** Reads (status, sub-status) from an answer; status 0 is success. */
    public interface ICodeCallback {
        /**
         * The first element is the status; the second is not read here.
         */
        Pair getCode(Object response);
    }

    private final Build<Q> builder;
    /**
     * Retries already made; it starts at 0 and only grows.
     */
    private int attempt = 0;

    private RpcRetryHandler(Build<Q> builder) {
        this.builder = builder;
    }

    public void go() {
        builder.method.call(builder.request, new RpcCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Example with a maximum of 2: two answers with a nonzero status raise attempt to
                // 1, then 2, and the third answer goes to onSuccess even if its status is nonzero.
                if (builder.codeCallback != null && canRetry()) {
                    Pair code = builder.codeCallback.getCode(response);
                    // A null pair or a non-numeric status counts as success.
                    if (code != null && code.first instanceof Number && ((Number) code.first).longValue() != 0) {
                        retry("status " + code.first);
                        return;
                    }
                }
                builder.callback.onSuccess(response);
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (canRetry()) {
                    retry(e.getMessage());
                } else {
                    builder.callback.onFailure(e);
                }
            }
        });
    }

    private boolean canRetry() {
        // Without a retry config nothing is retried; with a maximum of 3, a call that keeps
        // failing runs 4 times in all.
        return builder.retryConfig != null && attempt < builder.retryConfig.getMaxRetries();
    }

    private void retry(String why) {
        attempt++;
        LogUtil.debug("RpcRetryHandler", "retry " + attempt + " of " + builder.url + ": " + why);
        // The new call sends the same request object with a fresh callback.
        go();
    }

    public static final class Build<Q> {
        private final RpcMethod<Q> method;
        private Q request;
        private RpcCallback callback;
        private ICodeCallback codeCallback;
        /**
         * Read only for the retry log line.
         */
        private String url;
        private RetryConfig retryConfig;

        public Build(RpcMethod<Q> method) {
            this.method = method;
        }

        public Build<Q> request(Q request) {
            this.request = request;
            return this;
        }

        public Build<Q> rpcCallback(RpcCallback callback) {
            this.callback = callback;
            return this;
        }

        public Build<Q> codeCallback(ICodeCallback codeCallback) {
            this.codeCallback = codeCallback;
            return this;
        }

        public Build<Q> url(String url) {
            this.url = url;
            return this;
        }

        public Build<Q> retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public RpcRetryHandler<Q> build() {
            return new RpcRetryHandler<>(this);
        }
    }
}
