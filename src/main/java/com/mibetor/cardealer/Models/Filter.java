/*
 * Describes one filter group, a title with values that each have a name and an image, and also
 * holds the filter selection in static fields. The statics are shared by all callers and keep
 * their values until clearFilter resets them. selectedValue and key are plain fields without
 * annotations.
 */
package com.mibetor.cardealer.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Filter {


    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("values")
    @Expose
    public List<Value> values = null;

    /**
     * Static, so Gson's default exclusion of static fields keeps these out of parsing; they act as
     * global state.
     */
    public static JSONObject selecetdFilter = new JSONObject();
    public static List<SelectedFilter> selectedFilterList = new ArrayList<>();
    /**
     * -1 is the value clearFilter restores.
     */
    public static long minPrice = -1;
    public static long maxPrice = -1;
    public static boolean isApplyClick = false;
    public static boolean isFromCarList = false;
    public String selectedValue;
    public String key;

    public Filter withTitle(String title) {
        this.title = title;
        return this;
    }

    public Filter withValues(List<Value> values) {
        this.values = values;
        return this;
    }

    public class Value {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("image")
        @Expose
        public String image;

        public Value withName(String name) {
            this.name = name;
            return this;
        }

        public Value withImage(String image) {
            this.image = image;
            return this;
        }

    }

    /**
     * SelectedFilter is an inner class, so this factory lets any code holding a Filter build one
     * without outer.new syntax. The title argument becomes the name.
     */
    public SelectedFilter getSelecetdFilterInstance(String key, String value, String title) {
        return new SelectedFilter(key, value, title);
    }

    public class SelectedFilter {

        private String key;
        private String value;
        private String name;

        public SelectedFilter(String key, String value, String name) {
            this.key = key;
            this.value = value;
            this.name = name;
        }

        /**
         * Leaves key, value and name null.
         */
        public SelectedFilter() {

        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Resets the selection JSON, the list and both prices, but leaves isApplyClick and
     * isFromCarList unchanged. New objects are assigned, so references taken earlier still see the
     * old contents.
     */
    public static void clearFilter() {
        selecetdFilter = new JSONObject();
        selectedFilterList = new ArrayList<>();
        minPrice = -1;
        maxPrice = -1;
    }

}
