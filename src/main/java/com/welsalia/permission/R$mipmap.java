/*
 * Holds compile-time int identifiers for two mipmap image resources.
 */
package com.welsalia.permission;

public final class R$mipmap {
    public static final int live_loading = 0x7f0d0015;
    public static final int live_loading_cancel = 0x7f0d0016;
}
