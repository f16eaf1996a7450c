/*
 * Shows an icon, a close button and an optional text description inside a draggable floating
 * container, with the icon loaded by Glide from a URL or a drawable resource on attach. The
 * setters for the icon, the listener and closability only store values, which onAttachedToWindow
 * reads, so they must be called before attaching. setTextDesc acts on the view at once, but each
 * attach hides the description. onTouch turns short, still taps on the icon or close button into
 * listener calls and hands other gestures to FloatRootView for dragging and edge snapping.
 */
package com.fendedex.widget.floatingview;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.utils.DimenUtils;

public class FloatView extends FloatRootView implements View.OnTouchListener {
  
  public ImageView iconView;
  public ImageView closeView;
  public TextView descView;
  
  public String iconImageUrl;
  /**
   * -1 marks that no drawable resource was set; onAttachedToWindow tests for exactly this value.
   */
  public int iconImageRes;
  public boolean closable;
  
  public HoverClickListenner hoverClickListener;

  public FloatView(Context context) {
    super(context);
    inflate(context, R.layout.view_floating, this);
    iconView = findViewById(R.id.iv_cover);
    // The close button is the iv_info view, and onTouch matches that same id to report close.
    closeView = findViewById(R.id.iv_info);
    descView = findViewById(R.id.tv_desc);
    iconImageRes = -1;
  }
  
  /**
   * Null or empty text hides the description; any other text is shown with its spans kept.
   */
  public void setTextDesc(Spanned textDesc) {
    if (TextUtils.isEmpty(textDesc)){
      descView.setVisibility(GONE);
    }else
    {
      descView.setVisibility(VISIBLE);
      descView.setText(textDesc);
    }
  }
  
  /**
   * Applies the same hide-or-show rule to plain strings.
   */
  public void setTextDesc(String textDesc) {
    if (TextUtils.isEmpty(textDesc)){
      descView.setVisibility(GONE);
    }else
    {
      descView.setVisibility(VISIBLE);
      descView.setText(textDesc);
    }
  }
  
  public void setHoverClickListenner(HoverClickListenner hoverClickListener) {
    this.hoverClickListener = hoverClickListener;
  }
  
  public void setIconImageUrl(String iconImageUrl) {
    this.iconImageUrl = iconImageUrl;
  }
  
  public void setIconImageResource(@DrawableRes int iconImageRes) {
    this.iconImageRes = iconImageRes;
  }
  
  public void setClosable(boolean closable) {
    this.closable = closable;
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
    // The description is hidden on every attach, so text set beforehand does not show; calling
    // setTextDesc after attaching shows it again.
    descView.setVisibility(GONE);
    // With no URL and no resource, the icon is hidden. Otherwise, each source that is set starts
    // its own load into the icon, and the resource load comes last when both are present.
    if (TextUtils.isEmpty(iconImageUrl) && iconImageRes == -1) {
      iconView.setVisibility(GONE);
    } else {
      
      //icon & cover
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
      // Touch listeners are installed only when a listener was set before attach and an icon
      // source exists.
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
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getRawX();
        downY = event.getRawY();
        
        moveX = downX;
        moveY = downY;
        
        clickValid = true;
        downTime = System.currentTimeMillis();
        break;
      
      
      case MotionEvent.ACTION_MOVE:
        // Any move cancels the click unless it comes within 100 ms of the down and within the
        // slop. A move at 150 ms, even with no travel, cancels it.
        clickValid = false;
        moveX = event.getRawX();
        moveY = event.getRawY();
        if ((System.currentTimeMillis() - downTime < 100)
            && isWithinTouchSlop(downX, moveX, downY, moveY)) {
          clickValid = true;
        }
        break;
      
      case MotionEvent.ACTION_UP:
        // A valid click is consumed here and returns before FloatRootView sees the up, so no edge
        // snap happens.
        if (clickValid) {
          if (v.getId() == R.id.iv_cover) {
            hoverClickListener.onCoverClick();
          }
          if (v.getId() == R.id.iv_info) {
            hoverClickListener.close();
          }
          return true;
        } else {
          clickValid = false;
        }
        break;
    }

    // Down events, move events and the up of a cancelled click reach FloatRootView, so a drag
    // started on the icon moves the whole view and snaps it on release.
    return super.onTouchEvent(event);
  }
  
  
  public interface HoverClickListenner {
    void onCoverClick();
    
    void close();
  }
  
}
