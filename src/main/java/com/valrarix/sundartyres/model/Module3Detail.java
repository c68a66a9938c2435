/*
 * Gson target for a JSON object whose "BLSLI" array lists rows of six strings: Branch, Brand,
 * Pattern, Size, Dimension and Quantity. Each value is kept exactly as the server sent it, with no
 * conversion to numbers.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module3Detail {

    /**
     * Null rather than empty when the answer leaves out "BLSLI", so a caller must check it before
     * reading rows.
     */
    @SerializedName("BLSLI")
    @Expose
    private List<BLSLI> bLSLI = null;

    public List<BLSLI> getBLSLI() {
        return bLSLI;
    }

    public class BLSLI {

        @SerializedName("Branch")
        @Expose
        private String branch;

        @SerializedName("Brand")
        @Expose
        private String brand;

        @SerializedName("Pattern")
        @Expose
        private String pattern;

        @SerializedName("Size")
        @Expose
        private String size;

        @SerializedName("Dimension")
        @Expose
        private String dimension;

        /**
         * A string like the other fields, so "15" reaches the screen as sent.
         */
        @SerializedName("Quantity")
        @Expose
        private String quantity;

        public String getBranch() {
            return branch;
        }

        public String getBrand() {
            return brand;
        }

        public String getPattern() {
            return pattern;
        }

        public String getSize() {
            return size;
        }

        public String getDimension() {
            return dimension;
        }

        public String getQuantity() {
            return quantity;
        }

    }
}
