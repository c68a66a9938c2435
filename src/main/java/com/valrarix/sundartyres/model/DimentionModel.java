/*
 * Gson model for a response whose "DI" array holds objects with a "Dimension" string; getDI
 * returns null when the key is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DimentionModel {

    @SerializedName("DI")
    @Expose
    private List<DI> dI = null;

    public List<DI> getDI() {
        return dI;
    }

    public void setDI(List<DI> dI) {
        this.dI = dI;
    }

    /**
     * One array element; dimension stays null if its key is missing.
     */
    public class DI {

        @SerializedName("Dimension")
        @Expose
        private String dimension;

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

    }
}
