// Not an SDK class: the placeholder ad view that all the ad SDK stand-ins in stubs/java share.
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A solid shape with the word AD. A tap on it runs onClick. A tap on its corner button (CLOSE or
 * SKIP, when it has one) ends it with onCorner; showMs after it shows, it ends by itself with
 * onTimeUp. Ending takes it out of its parent. onShow runs once, posted, when it first shows.
 */
public class AdPlaceholder extends FrameLayout {
    public static final String CLOSE = "CLOSE", SKIP = "SKIP";
    /** How long a full-screen, interstitial or reward video ad plays before it ends by itself. */
    public static final long PLAY_MS = 3000;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Runnable onShow, onClick, onCorner, onTimeUp;
    public long showMs;
    private boolean shown, ended;
    private final Runnable timer = () -> finish(onTimeUp);

    public AdPlaceholder(Context context, String corner) {
        super(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        setBackgroundColor(0xFFFFC107);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setTextColor(0xFF212121);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(48 * dp, 24 * dp, 48 * dp, 24 * dp);
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        if (corner != null) {
            TextView button = new TextView(context);
            button.setText(corner);
            button.setTextColor(0xFFFFFFFF);
            button.setBackgroundColor(0xFF424242);
            button.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
            button.setOnClickListener(v -> finish(onCorner));
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** Plays it over the whole activity, as a full-screen ad does, until then after PLAY_MS. */
    public void play(Activity activity, Runnable then) {
        showMs = PLAY_MS;
        onTimeUp = then;
        showOver(activity);
    }

    public void showOver(Activity activity) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes it away with no callback, as an ad's destroy does. */
    public void remove() {
        ended = true;
        MAIN.removeCallbacks(timer);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    private void finish(Runnable then) {
        if (ended) return;
        remove();
        if (then != null) then.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ended) return;
        if (!shown && onShow != null) MAIN.post(onShow);
        shown = true;
        if (showMs > 0) {
            MAIN.removeCallbacks(timer);
            MAIN.postDelayed(timer, showMs);
        }
    }
}
