package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "forgot_password": "forgot_password" is there once the reset key is mailed; the key itself
 * stays on the server (null here), which checks the code the user types back.
 */
public class ForgotPasswordResponce {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("forgot_password")
    @Expose
    private ForgotPassword forgotPassword;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ForgotPassword getForgotPassword() {
        return forgotPassword;
    }

    public static class ForgotPassword {

        @SerializedName("key")
        @Expose
        private String key;

        public String getKey() {
            return key;
        }
    }
}
