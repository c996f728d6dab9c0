package com.mibetor.cardealer.Models;

/**
 * One blog post, filled by hand from the WordPress-style "posts" reply: slug holds the title,
 * rendered the content HTML and source_url the featured image.
 */
public class BlogResponce {

    private String id = "";
    private String date = "";
    private String slug = "";
    private String rendered = "";
    private String source_url = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setRendered(String rendered) {
        this.rendered = rendered;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }
}
