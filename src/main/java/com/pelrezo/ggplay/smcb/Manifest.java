/*
 * Holds the JPush message permission name as a string constant.
 */
package com.pelrezo.ggplay.smcb;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.pelrezo.ggplay.smcb.permission.JPUSH_MESSAGE";
    }
}
