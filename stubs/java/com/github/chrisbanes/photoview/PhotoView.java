// Stand-in for the PhotoView library (not served here): the app only creates it in code and loads
// an image into it, so it is a plain image view that fits its picture.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
