// Stands in for the ad library's hidden-string decoder (com.b9ads.secret). It decodes nothing: it
// answers an opaque marker that is never null, so it never equals a certificate hash (which is null
// under Robolectric) and the signature/version check stays in force.
package com.b9ads.secret;

public final class Secret {
    public static String decode(String encoded) {
        return "<undecoded>";
    }
}
