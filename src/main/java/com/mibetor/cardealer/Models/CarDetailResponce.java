/*
 * Gson fills this tree of static nested classes from the JSON keys named in @SerializedName;
 * nothing is computed, and each getter returns its stored field as is. Any object or list the
 * reply leaves out stays null, so a caller walking getData().getCarData().getPrice() has to check
 * each level. Prices and coordinates arrive as strings. The one Price type serves both the car
 * itself and each related car.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of "details": one car with its images, attributes, review stamps and price, the fuel
 * economy, the HTML and feature tabs with the location, and the related cars.
 */
public class CarDetailResponce {

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; status and message are still filled from the top level.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an instance of the enclosing class; the same holds for
     * every nested type here.
     */
    public static class Data {

        /** Public page of the car; the share link is built from it. */
        @SerializedName("car_link")
        @Expose
        private String carLink;
        /**
         * car_data holds the car itself; everything else in Data sits beside it rather than inside
         * it.
         */
        @SerializedName("car_data")
        @Expose
        private CarData carData;
        @SerializedName("fuel_economy")
        @Expose
        private FuelEconomy fuelEconomy;
        @SerializedName("tabs")
        @Expose
        private Tabs tabs;
        /**
         * Null when the key is absent and empty for an empty array, so both cases need checking.
         */
        @SerializedName("related_cars")
        @Expose
        private List<RelatedCar> relatedCars;

        public String getCarLink() {
            return carLink;
        }

        public CarData getCarData() {
            return carData;
        }

        public FuelEconomy getFuelEconomy() {
            return fuelEconomy;
        }

        public Tabs getTabs() {
            return tabs;
        }

        public List<RelatedCar> getRelatedCars() {
            return relatedCars;
        }

        public static class CarData {

            /**
             * The id stays a string as sent and is not parsed to a number.
             */
            @SerializedName("car_id")
            @Expose
            private String carId;
            @SerializedName("title")
            @Expose
            private String title;
            /**
             * Kept as text; this model gives the status no meaning of its own.
             */
            @SerializedName("car_status")
            @Expose
            private String carStatus;
            /**
             * Plain strings, in the order the JSON lists them.
             */
            @SerializedName("images")
            @Expose
            private List<String> images;
            @SerializedName("price")
            @Expose
            private Price price;
            /**
             * Kept as the server's key, title and value strings; nothing here orders, filters or
             * formats them.
             */
            @SerializedName("attributes")
            @Expose
            private List<Attribute> attributes;
            @SerializedName("review_stamps")
            @Expose
            private List<ReviewStamp> reviewStamps;

            public String getCarId() {
                return carId;
            }

            public String getTitle() {
                return title;
            }

            public String getCarStatus() {
                return carStatus;
            }

            public List<String> getImages() {
                return images;
            }

            public Price getPrice() {
                return price;
            }

            public List<Attribute> getAttributes() {
                return attributes;
            }

            public List<ReviewStamp> getReviewStamps() {
                return reviewStamps;
            }

            /** One row of the description list, e.g. key "car_year", title "Year", value "2019". */
            public static class Attribute {

                @SerializedName("key")
                @Expose
                private String key;
                @SerializedName("title")
                @Expose
                private String title;
                @SerializedName("value")
                @Expose
                private String value;

                public String getKey() {
                    return key;
                }

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }

            /** A review badge image, opened at its link when tapped. */
            public static class ReviewStamp {

                @SerializedName("image")
                @Expose
                private String image;
                @SerializedName("link")
                @Expose
                private String link;

                public String getImage() {
                    return image;
                }

                public String getLink() {
                    return link;
                }
            }
        }

        /**
         * Amounts stay text until Helper.deprecateText parses each non-empty one with
         * Double.parseDouble, so a value that is not a plain number throws NumberFormatException
         * there. Example, with the symbol "$" on the left, no decimal places and a comma
         * separator: regular "25000", sale "23000" and tax label "Incl. VAT" show as "$25,000
         * $23,000 Incl. VAT", with the first price struck through.
         */
        public static class Price {

            @SerializedName("regular_price")
            @Expose
            private String regularPrice;
            /**
             * An empty or null sale price means no sale, and deprecateText then shows the regular
             * price without a strikethrough.
             */
            @SerializedName("sale_price")
            @Expose
            private String salePrice;
            @SerializedName("tax_label")
            @Expose
            private String taxLabel;

            public String getRegularPrice() {
                return regularPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getTaxLabel() {
                return taxLabel;
            }
        }

        /**
         * Both values stay exactly as sent; no unit is attached here.
         */
        public static class FuelEconomy {

            @SerializedName("city")
            @Expose
            private String city;
            @SerializedName("highway")
            @Expose
            private String highway;

            public String getCity() {
                return city;
            }

            public String getHighway() {
                return highway;
            }
        }

        /**
         * Three of the tabs are single strings, while the features options are a list with one
         * string per option.
         */
        public static class Tabs {

            @SerializedName("vehicle_overview")
            @Expose
            private String vehicleOverview;
            @SerializedName("car_features_options")
            @Expose
            private List<String> carFeaturesOptions;
            @SerializedName("technical_specifications")
            @Expose
            private String technicalSpecifications;
            @SerializedName("general_information")
            @Expose
            private String generalInformation;
            /**
             * The location is nested inside the tabs, not at the level of the car data.
             */
            @SerializedName("location")
            @Expose
            private Location location;

            public String getVehicleOverview() {
                return vehicleOverview;
            }

            public List<String> getCarFeaturesOptions() {
                return carFeaturesOptions;
            }

            public String getTechnicalSpecifications() {
                return technicalSpecifications;
            }

            public String getGeneralInformation() {
                return generalInformation;
            }

            public Location getLocation() {
                return location;
            }
        }

        /**
         * Coordinates arrive as strings and must be parsed before any numeric use; the address is
         * separate text, not derived from them.
         */
        public static class Location {

            @SerializedName("lat")
            @Expose
            private String lat;
            @SerializedName("lng")
            @Expose
            private String lng;
            @SerializedName("address")
            @Expose
            private String address;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getAddress() {
                return address;
            }
        }

        /** A car summary, as in the listing. */
        public static class RelatedCar {

            @SerializedName("car_id")
            @Expose
            private String carId;
            @SerializedName("car_status")
            @Expose
            private String carStatus;
            @SerializedName("title")
            @Expose
            private String title;
            /**
             * A single image string, unlike the images list of CarData.
             */
            @SerializedName("image")
            @Expose
            private String image;
            /**
             * The same Price type that CarData uses, so the same price display rules apply.
             */
            @SerializedName("price")
            @Expose
            private Price price;

            public String getCarId() {
                return carId;
            }

            public String getCarStatus() {
                return carStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public Price getPrice() {
                return price;
            }
        }
    }
}
