/*
 * Exposes a permission name as a compile-time string constant, nested under a permission class.
 */
package br.com.telrifen.rbctv;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "br.com.exampledev.rbctv.permission.C2D_MESSAGE";
    }
}
