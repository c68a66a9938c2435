/*
 * Gson model for the "SI" array of objects with a "Size" string; getSI returns null when the key
 * is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizeModel {

    @SerializedName("SI")
    @Expose
    private List<SI> sI = null;

    public List<SI> getSI() {
        return sI;
    }

    public void setSI(List<SI> sI) {
        this.sI = sI;
    }

    /**
     * One element, holding one size string.
     */
    public class SI {

        @SerializedName("Size")
        @Expose
        private String size;

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

    }
}
