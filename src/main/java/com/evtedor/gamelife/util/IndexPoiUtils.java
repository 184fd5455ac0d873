/*
 * Enum with one constant, ProductDetailAty, and no fields or methods.
 */
package com.evtedor.gamelife.util;

public enum IndexPoiUtils {
    ProductDetailAty
}
