/*
 * Holds the app's custom permission names as string constants, grouped in a nested permission
 * class so other code can refer to each by field instead of repeating the literal text.
 */
package com.zentetec.mapleleaftrip;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zentetec.mapleleaftrip.permission.JPUSH_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.zentetec.mapleleaftrip.permission.MIPUSH_RECEIVE";

        public static final String PROCESS_PUSH_MSG = "com.zentetec.mapleleaftrip.permission.PROCESS_PUSH_MSG";

        public static final String PUSH_PROVIDER = "com.zentetec.mapleleaftrip.permission.PUSH_PROVIDER";

        public static final String PUSH_WRITE_PROVIDER = "com.zentetec.mapleleaftrip.permission.PUSH_WRITE_PROVIDER";
    }
}
