/*
 * Gson mapping for a response that lists cars under data.cars, next to a status flag and a
 * message. Each car carries an edit link plus nested price and attribute objects, all kept as
 * strings.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MycarlistModel {

    @SerializedName("status")
    @Expose
    public Boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * These inner classes nest three levels deep and have no setters. Code that builds them
     * directly needs each enclosing instance, e.g. data.new Car().
     */
    public class Data {

        @SerializedName("cars")
        @Expose
        public List<Car> cars = null;

        public class Car {

            @SerializedName("car_status")
            @Expose
            public String carStatus;
            /**
             * Boxed Integer, unlike the int carId in HomeResponce, so a missing "car_id" gives
             * null instead of 0.
             */
            @SerializedName("car_id")
            @Expose
            public Integer carId;
            @SerializedName("title")
            @Expose
            public String title;
            @SerializedName("image")
            @Expose
            public String image;
            @SerializedName("attributes")
            @Expose
            public Attributes attributes;
            /**
             * Kept as a plain string, and null when absent.
             */
            @SerializedName("edit_link")
            @Expose
            public String editLink;
            @SerializedName("price")
            @Expose
            public Price price;

            public class Price {

                @SerializedName("tax_label")
                @Expose
                public String taxLabel;
                @SerializedName("regular_price")
                @Expose
                public String regularPrice;
                @SerializedName("sale_price")
                @Expose
                public String salePrice;

            }

            public class Attributes {

                @SerializedName("car_year")
                @Expose
                public String carYear;
                @SerializedName("car_transmission")
                @Expose
                public String carTransmission;
                @SerializedName("car_mileage")
                @Expose
                public String carMileage;

            }

        }

    }


}
