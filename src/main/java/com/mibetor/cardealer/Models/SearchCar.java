/*
 * Gson model for a car search result: a success flag, a message and a list of Datum entries. Each
 * entry has an integer id, a name and an image string. The with-methods assign one field and
 * return this, so they can be chained.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCar {

    /**
     * Reads the "success" key, not "status" as the other response models do, so a payload that
     * only sends "status" leaves this false.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null, not empty, when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    public SearchCar withSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public SearchCar withMessage(String message) {
        this.message = message;
        return this;
    }

    public SearchCar withData(List<Datum> data) {
        this.data = data;
        return this;
    }

    /**
     * A non-static inner class, so a Datum built in code needs an enclosing SearchCar instance;
     * its primitive id defaults to 0 when the key is missing.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("image")
        @Expose
        public String image;

        public Datum withId(int id) {
            this.id = id;
            return this;
        }

        public Datum withName(String name) {
            this.name = name;
            return this;
        }

        public Datum withImage(String image) {
            this.image = image;
            return this;
        }
    }
}
