// Stand-in for Google Maps (its renderer needs Google Play services on a device): a plain view that
// hands out one GoogleMap once resumed and draws its markers (pin and title) around the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean resumed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(229, 227, 223));
    }

    /** The stand-in keeps no state worth saving, so there is nothing to restore. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
        for (OnMapReadyCallback callback : pending)
            getMapAsync(callback);
        pending.clear();
    }

    /** Calls back on the main thread, after onResume. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (resumed)
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        else
            pending.add(callback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        // Pixels per degree at this zoom (a 256 px world at zoom 0), without the Mercator stretch.
        double scale = 256 * Math.pow(2, camera.zoom) / 360;
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        for (Marker marker : map.getMarkers()) {
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - camera.target.longitude) * scale);
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - camera.target.latitude) * scale);
            paint.setColor(Color.rgb(234, 67, 53));
            canvas.drawCircle(x, y, paint.getTextSize() / 2, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + paint.getTextSize(), y, paint);
            }
        }
    }
}
