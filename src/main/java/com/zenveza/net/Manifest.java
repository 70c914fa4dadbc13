package com.zenveza.net;

/**
 * The type Manifest.
 */
public final class Manifest {

    /**
     * The type permission.
     */
    public static final class permission {
        /**
         * The constant C2D_MESSAGE.
         */
        public static final String C2D_MESSAGE = "com.zenveza.net.permission.C2D_MESSAGE";
    }
}
