package core;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * While it runs, shows a placeholder crosshair (a small solid square) at the centre of the screen,
 * above other apps. The Tools switch starts and stops it once drawing over other apps is allowed.
 */
public class OverlayService extends Service {
    private View overlay;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        overlay = new View(this);
        overlay.setBackgroundColor(Color.RED);
        // 24 dp in pixels: on a screen of density 3 the square is 72 px.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // TYPE_APPLICATION_OVERLAY is required from API 26 and TYPE_PHONE is used before; the
        // flags let touches and focus pass to the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlay, params);
    }

    /**
     * The view is removed before the service ends, so it is not left on screen.
     */
    @Override
    public void onDestroy() {
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlay);
        super.onDestroy();
    }
}
