/*
 * Gson model for the "RPI" array, whose elements carry a "Price" value kept as a string; getRPI is
 * null when the key is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceModel {

    @SerializedName("RPI")
    @Expose
    private List<Price> rPI = null;

    public List<Price> getRPI() {
        return rPI;
    }

    public void setRPI(List<Price> rPI) {
        this.rPI = rPI;
    }

    /**
     * One price entry; the value stays text, not a number.
     */
    public class Price {

        @SerializedName("Price")
        @Expose
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
