package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as "login" and "create_customer" return it; the session keeps its id (as JSON in
 * AppPreference).
 */
public class User {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
