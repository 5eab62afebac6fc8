package app.itemclick;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class DoubleTapListener implements View.OnClickListener {

    private final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    long lastTapTime = 0;
    private View lastTapView;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // A second click on the same view within the double-tap timeout drops every pending single
        // tap on this handler. With a 300 ms timeout, clicks 200 ms apart count as a double.
        if (clickTime - lastTapTime < doubleTapTimeout && view == lastTapView) {
            handler.removeCallbacksAndMessages(null);
            lastTapTime = 0;
            onDoubleTap(view);
        } else {
            lastTapTime = clickTime;
            lastTapView = view;

            handler.postDelayed(new DelayedSingleTap(this, view), doubleTapTimeout);
        }
    }

    public abstract void onDoubleTap(View view);

    public abstract void onSingleTap(View view);
}
