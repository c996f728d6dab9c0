/*
 * Gson model of the login reply. The user sits two levels down, reached by getLogin().getUser(),
 * and either step returns null when its key is absent. A missing status reads as false.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "login": the signed-in user under "login".
 */
public class LoginResponce {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("login")
    @Expose
    private Login login;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Login getLogin() {
        return login;
    }

    public static class Login {

        @SerializedName("user")
        @Expose
        private User user;

        public User getUser() {
            return user;
        }
    }
}
