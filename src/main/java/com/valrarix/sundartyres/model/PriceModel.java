package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceModel {

    @SerializedName("RPI")
    @Expose
    private List<RPus> rPI = null;

    public List<RPus> getRPI() {
        return rPI;
    }

    public void setRPI(List<RPus> rPI) {
        this.rPI = rPI;
    }

    public class RPus {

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
