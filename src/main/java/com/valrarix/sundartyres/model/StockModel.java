/*
 * Gson model for a response whose "RSI" array holds objects carrying a "Transferred_Stock" count.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockModel {

    @SerializedName("RSI")
    @Expose
    private List<RSI> rSI = null;

    public List<RSI> getRSI() {
        return rSI;
    }

    public void setRSI(List<RSI> rSI) {
        this.rSI = rSI;
    }


    public class RSI {

        /**
         * Boxed Integer, so a missing or null JSON value yields null rather than 0; callers must
         * check it before unboxing.
         */
        @SerializedName("Transferred_Stock")
        @Expose
        private Integer transferredStock;

        public Integer getTransferredStock() {
            return transferredStock;
        }

        public void setTransferredStock(Integer transferredStock) {
            this.transferredStock = transferredStock;
        }

    }
}
