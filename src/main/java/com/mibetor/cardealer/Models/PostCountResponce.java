/*
 * Gson model for a response with a status flag, a message and a nested Data object. Data holds a
 * single integer post limit read from the "post-limit" key. Each with-method sets one field and
 * returns the same instance, so the calls can be chained.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostCountResponce {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public PostCountResponce withStatus(boolean status) {
        this.status = status;
        return this;
    }

    public PostCountResponce withMessage(String message) {
        this.message = message;
        return this;
    }

    public PostCountResponce withData(Data data) {
        this.data = data;
        return this;
    }

    /**
     * Data is a non-static inner class, so building one in code needs an enclosing
     * PostCountResponce instance.
     */
    public class Data {

        @SerializedName("post-limit")
        @Expose
        public int postLimit;

        public Data withPostLimit(int postLimit) {
            this.postLimit = postLimit;
            return this;
        }

    }
}
