// Stand-in for com.umeng.common.OO3, the encoding of the app's request and response payloads.
// This stand-in uses a plain reversible encoding of its own: Base64 (standard alphabet) of UTF-8.
// It uses no Android class, so the server stand-in on a plain JVM uses it too.
package com.umeng.common;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class OO3 {

    public static String enCode(String content) {
        return Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8));
    }

    public static String deCode(String content) {
        return new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8);
    }
}
