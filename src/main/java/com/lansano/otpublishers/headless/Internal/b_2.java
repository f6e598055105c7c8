/*
 * Reads a nullable string as a flag: false if c_2.k holds, else case-insensitive "true".
 */
package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.Nullable;

public final class b_2 {
  public static boolean a(@Nullable String str) {
        if (c_2.k(str)) {
            return false;
        }
        return "true".equalsIgnoreCase(str);
    }
}
