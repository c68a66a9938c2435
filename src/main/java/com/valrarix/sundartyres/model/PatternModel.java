/*
 * Gson target for a JSON object whose "PI" array holds objects with a "Pattern" string, each read
 * into a Pattern. getPI returns null if the key is missing.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatternModel {

    @SerializedName("PI")
    @Expose
    private List<Pattern> pI = null;

    public List<Pattern> getPI() {
        return pI;
    }

    public class Pattern {

        @SerializedName("Pattern")
        @Expose
        private String pattern;

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

    }
}
