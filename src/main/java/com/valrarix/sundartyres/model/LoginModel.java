/*
 * Gson target for the login answer, holding the "Status", "UserID" and "Message" strings behind
 * getters; any key the answer lacks stays null.
 */
package com.valrarix.sundartyres.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("Message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getUserID() {
        return userID;
    }

    public String getMessage() {
        return message;
    }
}
