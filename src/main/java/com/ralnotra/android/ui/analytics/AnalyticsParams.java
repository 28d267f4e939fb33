/*
 * Each constant carries one fixed string, the key under which a value is reported to analytics;
 * the constant's name is only a handle, and the string is what every accessor hands out.
 */
package com.ralnotra.android.ui.analytics;

public enum AnalyticsParams {

    PAGE_TYPE              ("pageType"),
    PAGE_SECTION           ("pageSection"),
    PAGE_SUBSECTION        ("pageSubsection"),
    PROMOTION_INFO         ("promotionInfo"),
    PRODUCT_NAME           ("productName"),
    PRODUCT_CATEGORY       ("productCategory"),
    PRODUCT_SUBCATEGORY    ("productSubcategory"),
    PRODUCT_PRICE          ("productPrice"),
    PRODUCT_ID             ("productID"),
    PROMOTION_NAME         ("promotionName"),
    PROMOTION_CATEGORY     ("promotionCategory"),
    PROMOTION_LEVEL        ("promotionLevel"),
    PROMOTION_PRICE        ("promotionPrice"),
    PROMOTION_ID           ("promotionID"),
    USER_LOGIN             ("userLogin"),
    USER_ID                ("userID"),
    USER_VALUE1            ("userValue1"),
    USER_VALUE2            ("userValue2"),
    USER_VALUE3            ("userValue3"),
    USER_VALUE4            ("userValue4"),
    USER_VALUE5            ("userValue5"),
    USER_VALUE6            ("userValue6"),
    USER_VALUE7            ("userValue7"),
    /**
     * WeekDay, Hour and Entorno start with a capital letter, unlike most keys here; the accessors
     * return the strings exactly as written, so a change of case makes a different key.
     */
    WEEK_DAY               ("WeekDay"),
    HOUR                   ("Hour"),
    ENTORNO                ("Entorno"),
    EVENT_CATEGORY         ("eventCategory"),
    EVENT_ACTION           ("eventAction"),
    EVENT_LABEL            ("eventLabel"),
    ONE_TRUST              ("OnetrustActiveGroups"),

    //ECOMMERCE
    ECOMMERCE_ID           ("id"),
    /**
     * These item keys and the transaction keys below are short snake_case strings such as id and
     * coupon_code, unlike the camelCase page, product and user keys above.
     */
    ECOMMERCE_NAME         ("name"),
    ECOMMERCE_CATEGORY     ("category"),
    ECOMMERCE_PRICE        ("price"),
    ECOMMERCE_COUPONCODE   ("coupon_code"),
    ECOMMERCE_QUANTITY     ("quantity"),

    //ECOMMERCE
    ECOMMERCE_TRANSACTIONID           ("transaction_id"),
    /**
     * The transaction keys share the transaction_ prefix, so they stay distinct from the
     * item-level price and coupon_code keys.
     */
    ECOMMERCE_TRANSACTIONREVENUE      ("transaction_revenue"),
    ECOMMERCE_TRANSACTIONCOUPONCODE   ("transaction_coupon_code");

    /**
     * Enum constructors run once per constant when the class initialises, so event is fixed for
     * the life of the program.
     */
    AnalyticsParams(String event){
        this.event = event;
    }

    /* PRIVATE MEMBERS */

    private final String event;

    /* PUBLICS MEMBERS */

    public String getEvent(){
        // Returns the key exactly as declared, with no prefix or case change.
        return event;
    }

    /**
     * The same key string, under the names other screens use.
     */
    public String getKey(){
        return event;
    }

    /**
     * Returns the same string as getEvent and getKey, because each constant stores no separate
     * value.
     */
    public String getValue(){
        return event;
    }
}
