/*
 * Lets a presenter show or hide a cookie banner without knowing the concrete view.
 */
package unnamed;

public interface CookieBannerView {
     void showCookieBanner();
     void hideCookieBanner();
}
