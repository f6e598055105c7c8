/*
 * Holds one static Android resource id; the private constructor prevents instances.
 */
package coil.base;

public final class R$id {

    public static int coil_request_manager = 2131362201;

    private R$id() {
    }
}
