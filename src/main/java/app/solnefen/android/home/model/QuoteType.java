/*
 * Names the two home-page quote slots and the home-page banner.
 */
package app.solnefen.android.home.model;

public enum QuoteType {
    HOME_PAGE_QUOTE_ONE,
    HOME_PAGE_QUOTE_TWO,
    HOME_PAGE_BANNER;
}
