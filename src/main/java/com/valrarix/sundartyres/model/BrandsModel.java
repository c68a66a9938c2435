/*
 * Gson target for a JSON object whose "BI" array holds objects with a "Brand" string, each read
 * into a Brand. getBI returns null when the key is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandsModel {

    @SerializedName("BI")
    @Expose
    private List<Brand> bI = null;

    public List<Brand> getBI() {
        return bI;
    }

    public class Brand {

        @SerializedName("Brand")
        @Expose
        private String brand;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

    }
}
