/*
 * Gson target for a JSON object whose "TI" array holds objects with a "Type" string, each read
 * into a Type. getTI gives null when "TI" is absent.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Typemodel {

    @SerializedName("TI")
    @Expose
    private List<Type> tI = null;

    public List<Type> getTI() {
        return tI;
    }

    public class Type {

        @SerializedName("Type")
        @Expose
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
