package com.mibetor.cardealer.Models;

/**
 * One sort order of the car listing: its label, its position in the list and the key sent as
 * cars_orderby.
 */
public class Sort {

    private String name;
    private int index;
    private String syntext;

    public Sort(String name, int index, String syntext) {
        this.name = name;
        this.index = index;
        this.syntext = syntext;
    }

    public String getName() {
        return name;
    }

    public String getSyntext() {
        return syntext;
    }
}
