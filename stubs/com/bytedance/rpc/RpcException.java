/*
 * Stand-in for the RPC library's exception (com.bytedance.rpc, not served by any registry here):
 * a failed call with its error code.
 */
package com.bytedance.rpc;

public class RpcException extends Exception {
    private final int code;

    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
