/*
 * Shows an icon and a close button inside a draggable floating container, loading the icon with
 * Glide from a URL or a drawable resource when the view is attached to a window. The setters only
 * store values, and loadIcon reads them on attach, so they must be called before the view is
 * added. Touches on the icon and on the close button go through onTouch. Short, still taps are
 * reported to HoverClickListenner, and every other gesture is passed to FloatRootView's drag and
 * edge-snap handling.
 */
package com.fendedex.widget.floatingview;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.utils.DimenUtils;

public class ADFloatView extends FloatRootView implements View.OnTouchListener {
  
  public ImageView iconView;
  public ImageView closeView;
  public String iconImageUrl;
  /**
   * -1 marks that no drawable resource was set; loadIcon tests for exactly this value.
   */
  public int iconImageRes;
  public boolean closable;
  
  public HoverClickListenner hoverClickListener;

  public ADFloatView(Context context) {
    super(context);
    inflate(context, R.layout.view_adfloating, this);
    iconView = findViewById(R.id.iv_cover);
    closeView = findViewById(R.id.iv_close);
    iconImageRes = -1;
  }
  
  
  public void setHoverClickListenner(HoverClickListenner hoverClickListener) {
    this.hoverClickListener = hoverClickListener;
  }
  
  public void setIconImageUrl(String iconImage) {
    this.iconImageUrl = iconImage;
  }
  
  public void setIconImageResource(@DrawableRes int iconImage) {
    this.iconImageRes = iconImage;
  }
  
  public void setClosable(boolean closable) {
    this.closable = closable;
  }
  
  /**
   * Hides the icon when neither source is set; otherwise starts a centre-cropped Glide load for
   * each source that is set, with the app placeholder shown while loading, on error and for a null
   * model. If both are set, the resource load is started last on the same ImageView. Touch
   * listeners are installed only here and only when a listener is already set.
   */
  public void loadIcon() {
    if (TextUtils.isEmpty(iconImageUrl) && iconImageRes == -1) {
      iconView.setVisibility(GONE);
    } else {
      if (!TextUtils.isEmpty(iconImageUrl)) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
            .placeholder(App.placeholderDrawable)
            .error(App.placeholderDrawable)
            .fallback(App.placeholderDrawable);
        Glide.with(this).load(iconImageUrl).apply(requestOptions).into(iconView);
      }
      if (iconImageRes != -1) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
            .placeholder(App.placeholderDrawable)
            .error(App.placeholderDrawable)
            .fallback(App.placeholderDrawable);
        Glide.with(this).load(iconImageRes).apply(requestOptions).into(iconView);
      }
      if (hoverClickListener != null) {
        iconView.setOnTouchListener(this);
        closeView.setOnTouchListener(this);
      }
    }
    
    // The close button is hidden whenever closable is false, even when no icon is shown.
    if (!closable){
      closeView.setVisibility(GONE);
    }
    
  }
  
  //判断是否点击事件
  public int touchSlop = 6;
  public float downX, downY;
  public float moveX, moveY;
  public long downTime;
  public boolean clickValid;   //点击是否有效
  
  //判断手指移动距离，是否是一次点击操作
  public final boolean isWithinTouchSlop(float downX, float upX, float downY, float upY) {
    float absX = Math.abs(downX - upX);
    float absY = Math.abs(downY - upY);
    if (absX > DimenUtils.dp2px(getContext(), touchSlop)
        || absY > DimenUtils.dp2px(getContext(), touchSlop)) {
      return false;
    }
    return true;
  }
  
  
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Because loading happens on attach, values set after the view is added take effect only on a
    // later attach.
    loadIcon();
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        
        moveX = downX;
        moveY = downY;
        
        // Every down starts out as a candidate click.
        clickValid = true;
        downTime = System.currentTimeMillis();
        break;
      
      
      case MotionEvent.ACTION_MOVE:
        // Any move cancels the click unless it comes within 100 ms of the down and stays within
        // the slop. A move at 150 ms with no travel at all still cancels it.
        clickValid = false;
        moveX = event.getRawX();
        moveY = event.getRawY();
        if ((System.currentTimeMillis() - downTime < 100)
            && isWithinTouchSlop(downX, moveX, downY, moveY)) {
          clickValid = true;
        }
        break;
      
      case MotionEvent.ACTION_UP:
        // A valid click is consumed here and returns before FloatRootView sees the up, so the view
        // is not snapped to an edge.
        if (clickValid) {
          if (v.getId() == R.id.iv_cover) {
            hoverClickListener.onCoverClick();
          }
          if (v.getId() == R.id.iv_close) {
            hoverClickListener.close();
          }
          return true;
        } else {
          clickValid = false;
        }
        break;
    }

    // Down events, move events and the up of a cancelled click fall through to FloatRootView. As a
    // result, dragging from the icon moves the whole floating view, and releasing it snaps the
    // view to an edge.
    return super.onTouchEvent(event);
  }
  
  
  public interface HoverClickListenner {
    void onCoverClick();
    
    void close();
  }
  
}
