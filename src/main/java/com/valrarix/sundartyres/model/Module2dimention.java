/*
 * Gson model for the "DLI" array, whose objects carry a "Dimension" string; getDLI returns null
 * when the key is missing.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module2dimention {

    @SerializedName("DLI")
    @Expose
    private List<DLI> dLI = null;

    public List<DLI> getDLI() {
        return dLI;
    }

    public void setDLI(List<DLI> dLI) {
        this.dLI = dLI;
    }

    /**
     * One array element, holding a single dimension string that stays null if absent.
     */
    public class DLI {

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
