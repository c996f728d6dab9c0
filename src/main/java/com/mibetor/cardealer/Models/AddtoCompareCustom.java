/*
 * Holds one car's id, image, name, three price strings and a position, with plain getters and
 * setters. Gson maps it only from keys spelled exactly as the SerializedName values, including the
 * capitalised price keys.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddtoCompareCustom {

    @SerializedName("car_id")
    @Expose
    private String car_Id;
    @SerializedName("car_image")
    @Expose
    private String car_Image;
    @SerializedName("car_name")
    @Expose
    private String car_Name;
    @SerializedName("RegularPrice")
    @Expose
    private String RegularPrice;
    @SerializedName("SalePrice")
    @Expose
    private String SalePrice;
    @SerializedName("TaxLabel")
    @Expose
    private String TaxLabel;
    @SerializedName("index")
    @Expose
    private int Index;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getCar_Id() {
        return car_Id;
    }

    public void setCar_Id(String car_Id) {
        this.car_Id = car_Id;
    }

    public String getCar_Name() {
        return car_Name;
    }

    public void setCar_Name(String car_Name) {
        this.car_Name = car_Name;
    }

    public String getCar_Image() {
        return car_Image;
    }

    public void setCar_Image(String car_Image) {
        this.car_Image = car_Image;
    }

    public String getRegularPrice() {
        return RegularPrice;
    }

    public void setRegularPrice(String regularPrice) {
        RegularPrice = regularPrice;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getTaxLabel() {
        return TaxLabel;
    }

    public void setTaxLabel(String taxLabel) {
        TaxLabel = taxLabel;
    }


}
