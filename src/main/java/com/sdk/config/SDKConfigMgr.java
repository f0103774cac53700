/*
 * Holds the product code and product key as public static strings that any code can read or
 * overwrite.
 */
package com.sdk.config;

public class SDKConfigMgr {
    public static String ProductCode = "YOUR_PRODUCT_CODE"; // ProductCode
    public static String productKey = "YOUR_PRODUCT_KEY";  // ProductKey
}
