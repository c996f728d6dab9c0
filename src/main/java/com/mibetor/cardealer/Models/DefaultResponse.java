/*
 * Gson model for a plain reply made of a status flag and a message.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    /**
     * The JSON key status is stored in the field named success.
     */
    @SerializedName("status")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    public DefaultResponse withSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public DefaultResponse withMessage(String message) {
        this.message = message;
        return this;
    }

}
