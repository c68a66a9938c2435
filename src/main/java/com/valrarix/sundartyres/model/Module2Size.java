/*
 * Gson model for the "SLI" array of objects with a "Size" string; the list stays null when the
 * response lacks the key.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module2Size {

    @SerializedName("SLI")
    @Expose
    private List<SLI> sLI = null;

    public List<SLI> getSLI() {
        return sLI;
    }

    public void setSLI(List<SLI> sLI) {
        this.sLI = sLI;
    }

    /**
     * One element of the array, holding a single size string.
     */
    public class SLI {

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
