/*
 * Declares an interface whose main method takes a string, two optional strings and an optional
 * stream and may return a stream, plus a small hierarchy of nested interfaces in which d extends
 * e, b extends c, and both chains extend a.
 */
package com.efs.sdk.net.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

public interface f {
    @Nullable
    InputStream a(String value, @Nullable String first, @Nullable String second, @Nullable InputStream input);

    void a();

    void a(b value);

    void a(d value);

    String b();

    interface a {
        String a(int i);

        String b(int i);

        int e();
    }

    interface e extends a {
        String a();

        int b();
    }

    interface c extends a {
        String a();
    }

    interface d extends e {}

    interface b extends c {
        String b();

        String c();

        @Nullable
        byte[] d() throws IOException;
    }
}
