/*
 * Gson model for the "SBLI" array of "Size" strings that Module3 loads for each brand; the list is
 * null if the key is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Module3size {

    @SerializedName("SBLI")
    @Expose
    private List<SBLI> sBLI = null;

    public List<SBLI> getSBLI() {
        return sBLI;
    }

    public void setSBLI(List<SBLI> sBLI) {
        this.sBLI = sBLI;
    }

    /**
     * Non-static inner class, so code that builds one needs a Module3size instance.
     */
    public class SBLI {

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
