/*
 * Gson model for a car-list response whose data object holds a latest_cars array; each entry
 * carries an id, status, title, image, attributes and price. Values are read along
 * data.latestCars.get(i).price.salePrice, and each with* setter returns its own object for chained
 * construction.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarList {

    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public Data data;

    public CarList withStatus(boolean status) {
        this.status = status;
        return this;
    }

    public CarList withMessage(String message) {
        this.message = message;
        return this;
    }

    public CarList withData(Data data) {
        this.data = data;
        return this;
    }

    /**
     * Inner classes need a CarList instance to be created by hand, for example list.new Price().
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

    public class Data {

        @SerializedName("latest_cars")
        @Expose
        public List<LatestCar> latestCars = null;

        public Data withLatestCars(List<LatestCar> latestCars) {
            this.latestCars = latestCars;
            return this;
        }

    }

    public class LatestCar {

        @SerializedName("car_id")
        @Expose
        public String carId;
        /**
         * Kept as raw text, and this class gives it no fixed set of values.
         */
        @SerializedName("car_status")
        @Expose
        public String carStatus;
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

        public LatestCar withCarStatus(String carStatus) {
            this.carStatus = carStatus;
            return this;
        }

        public LatestCar withCarId(String carId) {
            this.carId = carId;
            return this;
        }

        public LatestCar withTitle(String title) {
            this.title = title;
            return this;
        }

        public LatestCar withImage(String image) {
            this.image = image;
            return this;
        }

        public LatestCar withAttributes(Attributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public LatestCar withPrice(Price price) {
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
