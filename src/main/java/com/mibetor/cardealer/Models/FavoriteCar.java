/*
 * Gson model for a favourite-cars list: a status flag, a message and car entries, each with
 * attributes and prices, read along data.get(i).price.regularPrice. The with* setters return their
 * own object so values can be chained.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteCar {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    /**
     * Despite its name, sets the status field.
     */
    public FavoriteCar withSuccess(boolean status) {
        this.status = status;
        return this;
    }

    public FavoriteCar withMessage(String message) {
        this.message = message;
        return this;
    }

    public FavoriteCar withData(List<Datum> data) {
        this.data = data;
        return this;
    }

    /**
     * The nested classes are inner, so creating one by hand needs an outer FavoriteCar, as in
     * fav.new Datum().
     */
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

        public Attributes withCarYear(String carYear) {
            this.carYear = carYear;
            return this;
        }

        public Attributes withCarTransmission(String carTransmission) {
            this.carTransmission = carTransmission;
            return this;
        }

        public Attributes withCarMileage(String carMileage) {
            this.carMileage = carMileage;
            return this;
        }

    }

    public class Datum {

        /**
         * An int here, unlike the String car id in CarList, so a car_id that is not numeric fails
         * the parse.
         */
        @SerializedName("car_id")
        @Expose
        public int carId;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("attributes")
        @Expose
        public Attributes attributes;
        @SerializedName("price")
        @Expose
        public Price price;

        public Datum withCarId(int carId) {
            this.carId = carId;
            return this;
        }

        public Datum withTitle(String title) {
            this.title = title;
            return this;
        }

        public Datum withImage(String image) {
            this.image = image;
            return this;
        }

        public Datum withAttributes(Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public Datum withPrice(Price price) {
            this.price = price;
            return this;
        }

    }

    public class Price {

        @SerializedName("regular_price")
        @Expose
        public String regularPrice;
        @SerializedName("sale_price")
        @Expose
        public String salePrice;
        @SerializedName("tax_label")
        @Expose
        public String taxLabel;

        public Price withTaxLabel(String taxLabel) {
            this.taxLabel = taxLabel;
            return this;
        }

        public Price withRegularPrice(String regularPrice) {
            this.regularPrice = regularPrice;
            return this;
        }

        public Price withSalePrice(String salePrice) {
            this.salePrice = salePrice;
            return this;
        }

    }

}
