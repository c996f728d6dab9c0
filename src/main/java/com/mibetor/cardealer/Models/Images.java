/*
 * Parcelable holder for one image item: a name, an int called Images, a path string, a selection
 * flag, a price string and an extra string, with plain getters and setters. Android rebuilds it
 * through CREATOR, which calls the Parcel constructor.
 */
package com.mibetor.cardealer.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {
    String name;
    int Images;
    String ImagePath;
    boolean isselected;
    String price;
    String Extraparm;

    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, two strings, a byte,
     * then two strings. Changing either side alone shifts every later value.
     */
    protected Images(Parcel in) {
        Images = in.readInt();
        name = in.readString();
        ImagePath = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written below.
        isselected = in.readByte() != 0;
        price = in.readString();
        Extraparm = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    public Images() {

    }

    public String getPrice() {
        return price;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImages() {
        return Images;
    }

    public void setImages(int images) {
        Images = images;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public String getExtraparm() {
        return Extraparm;
    }

    public void setExtraparm(String extraparm) {
        Extraparm = extraparm;
    }

    @Override
    public int describeContents() {
        // Returning 0 flags no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Images);
        dest.writeString(name);
        dest.writeString(ImagePath);
        dest.writeByte((byte) (isselected ? 1 : 0));
        dest.writeString(price);
        dest.writeString(Extraparm);
    }
}
