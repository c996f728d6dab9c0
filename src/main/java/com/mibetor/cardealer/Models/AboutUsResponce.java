/*
 * Gson fills these fields by reflection from the JSON keys named in @SerializedName; @Expose
 * matters only to a Gson built to exclude fields without it. A missing key leaves its field at the
 * default, false or null, so getAboutUs may return null.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of "static_page" (about us, privacy policy, terms): the page's HTML under "about_us".
 */
public class AboutUsResponce {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("about_us")
    @Expose
    private AboutUs aboutUs;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AboutUs getAboutUs() {
        return aboutUs;
    }

    public static class AboutUs {

        @SerializedName("content")
        @Expose
        private String content;

        public String getContent() {
            return content;
        }
    }
}
