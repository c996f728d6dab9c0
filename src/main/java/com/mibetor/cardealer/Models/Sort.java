package com.mibetor.cardealer.Models;

/**
 * One sort order of the car listing: its label and the key sent as cars_orderby (the listing
 * finds it by its position in Constant.getSortList).
 */
public class Sort {

    private String name;
    private String syntext;

    public Sort(String name, int index, String syntext) {
        this.name = name;
        this.syntext = syntext;
    }

    public String getName() {
        return name;
    }

    public String getSyntext() {
        return syntext;
    }
}
