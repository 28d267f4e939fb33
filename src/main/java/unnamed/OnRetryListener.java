/*
 * Single-method callback for a retry request, with no arguments and no result.
 */
package unnamed;

public interface OnRetryListener {

    void onRetry();

}
