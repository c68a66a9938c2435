/*
 * Declares fixed string values in two groups, account-related fields and tyre attribute fields, so
 * other code can share them by constant name.
 */
package com.valrarix.sundartyres.utils;

public class Constants {

    public static final String Uid = "uid";
    public static final String Unauthendicate = "unauth";
    public static final String ModuleName = "modulename";
    public static final String password= "password";
    public static final String umobile_no = "mobileno";

    /**
     * Each value in this group is identical to its field name.
     */
    public static final String type = "type";
    public static final String size = "size";
    public static final String pattern = "pattern";
    public static final String dimention = "dimention";
    public static final String brand = "brand";
}
