/*
 * Makes a FrameLayout draggable across the screen and, on release, animates it to the nearer side
 * edge. onTouchEvent drives the sequence. A down records the view's position and the touch point,
 * refreshes the screen size and stops any running animation. Each move shifts the view by the
 * finger's offset within clamped bounds, and the up starts the snap. MoveAnimator runs on a
 * Handler and closes part of the remaining gap on each frame until 400 ms have passed.
 */
package com.fendedex.widget.floatingview;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.fendedex.utils.DimenUtils;
import com.fendedex.utils.ViewUtil;

public class FloatRootView extends FrameLayout {
  
  public class MoveAnimator implements Runnable {
    
    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that builds the
     * FloatRootView.
     */
    public Handler handler = new Handler();
    public float destinationX;
    public float destinationY;
    public long startingTime;
    public FloatRootView floatView;
    
    public void startMove(float destinationX, float destinationY) {
      this.destinationX = destinationX;
      this.destinationY = destinationY;
      startingTime = System.currentTimeMillis();
      handler.post(this);
    }
    
    public final void cancel() {
      this.handler.removeCallbacks(this);
    }
    
    @Override
    public void run() {
      // Returns without reposting once the root view has no parent, so detaching the view ends the
      // animation.
      if (floatView.getRootView() == null || floatView.getRootView().getParent() == null) {
        return;
      }
      
      // Each frame moves the view by a fraction of the distance still left, where the fraction is
      // the elapsed time over 400 ms. At 100 ms, with x at 500 and a target of 48, progress is
      // 0.25 and the step is -113. From 400 ms on, progress is 1 and the step lands exactly on the
      // target.
      float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
      float deltaX = (destinationX - floatView.getX()) * progress;
      float deltaY = (destinationY - floatView.getY()) * progress;
      floatView.translateBy(deltaX, deltaY);
      
      if (progress < 1) {
        handler.post(this);
      }
    }
  }
  
  /**
   * These stay zero until the first down calls updateScreenSize.
   */
  public int screenWidth, screenHeight;
  public float rawDownX;
  public float rawDownY;
  
  public float startX;
  public float startY;
  public float touchRawX;
  public float touchRawY;
  public MoveAnimator moveAnimator;
  
  public Context context;
  
  /**
   * Pairs the view's position with the raw touch point, so that moveWithTouch can apply the
   * finger's offset from this down.
   */
  public final void recordTouchDown(MotionEvent event) {
    startX = getX();
    startY = getY();
    touchRawX = event.getRawX();
    touchRawY = event.getRawY();
  }
  
  /**
   * Compares the view's left edge, not its centre, with half the screen width.
   */
  public boolean isOnLeftSide() {
    int centerX = screenWidth / 2;
    return getX() < centerX;
  }
  
  public final void translateBy(float dx, float dy) {
    setX(getX() + dx);
    setY(getY() + dy);
  }
  
  // Animates the view to the nearer horizontal screen edge, keeping a 16dp margin
  public void snapToEdge() {
    
    // With a 1080 px screen, a 150 px view and 16 dp at 48 px, the right target is 882. A view at
    // x 600 goes to 882 and one at x 400 goes to 48; Y is unchanged.
    int rightSide = screenWidth - getWidth() - DimenUtils.dp2px(context, 16);
    float destinationX = isOnLeftSide() ? DimenUtils.dp2px(context, 16) : rightSide;
    moveAnimator.startMove(destinationX, getY());
  }
  
  public void updateScreenSize() {
    screenWidth = ViewUtil.getScreenRealSize().x;
    screenHeight = ViewUtil.getScreenRealSize().y;
  }
  
  public final void moveWithTouch(MotionEvent event) {
    
    // X is the start position plus the finger's travel, clamped to 0..screenWidth. Y is clamped
    // between 100 px and screenHeight minus the view height minus 100 dp, and the upper bound is
    // applied last, so it wins if that range is empty.
    float targetX = startX + event.getRawX() - touchRawX;
    targetX = targetX > 0 ? targetX : 0;
    targetX = targetX > screenWidth ? screenWidth : targetX;
    setX(targetX);
    

    
    float targetY = startY + event.getRawY() - touchRawY;
    targetY = targetY > 100 ? targetY : 100;
    targetY = targetY > screenHeight - getHeight() - DimenUtils.dp2px(context, 100) ? screenHeight - getHeight() - DimenUtils.dp2px(context, 100) : targetY;
    setY(targetY);
    
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);
    if (event == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
          // The view follows the finger; it snaps to an edge only on the up.
          moveWithTouch(event);
        return true;
      
      case MotionEvent.ACTION_DOWN:
        recordTouchDown(event);
        // The size is re-read on each down, so the bounds and the snap target match the screen at
        // the start of the gesture.
        updateScreenSize();
        // Cancelling lets a new drag take over from a snap still in progress.
        moveAnimator.cancel();
        rawDownX = event.getRawX();
        rawDownY = event.getRawY();
        return true;
      
      case MotionEvent.ACTION_UP:
        snapToEdge();
        break;
    }
    // Returning true for every action keeps the rest of the gesture coming to this view.
    return true;
  }
  
  public FloatRootView(Context context) {
    super(context);
    this.context = context;
    // The animator is given this view as the one it moves.
    moveAnimator = new MoveAnimator();
    moveAnimator.floatView = this;
  }
  
}
