/*
 * Exposes permission names as compile-time string constants, so callers can reference them instead
 * of repeating the literals.
 */
package com.valmevio.cn;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL=
                             "android.permission.INTERACT_ACROSS_USERS_FULL";
        /**
         * Uses this package's own prefix, unlike the platform permission above.
         */
        public static final String JPUSH_MESSAGE=
                             "com.valmevio.cn.permission.JPUSH_MESSAGE";
    }
}
