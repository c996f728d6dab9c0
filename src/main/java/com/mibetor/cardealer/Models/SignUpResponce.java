/*
 * Same shape as LoginResponce, with the wrapper key sign_up instead of login.
 * getSignUp().getUser() gives the User, null at whichever level the JSON leaves out, and a missing
 * status reads as false.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "create_customer": the new user under "sign_up".
 */
public class SignUpResponce {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("sign_up")
    @Expose
    private SignUp signUp;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public SignUp getSignUp() {
        return signUp;
    }

    public static class SignUp {

        @SerializedName("user")
        @Expose
        private User user;

        public User getUser() {
            return user;
        }
    }
}
