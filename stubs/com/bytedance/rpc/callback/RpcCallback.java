/*
 * Stand-in for the RPC library's callback (com.bytedance.rpc, not served by any registry here):
 * the decoded response object, or the failure.
 */
package com.bytedance.rpc.callback;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;

public interface RpcCallback<T> {
    void onSuccess(T response);

    void onFailure(@NonNull RpcException exception);
}
