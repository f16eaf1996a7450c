/*
 * Shows a draggable floating bar with back, home and forward buttons, taking its dragging and edge
 * snapping from FloatRootView. A click on each button is passed to the matching
 * HoverClickListenner method.
 */
package com.fendedex.widget.floatingview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.fendedex.R;

public class FloatView4Locker extends FloatRootView implements View.OnTouchListener, View.OnClickListener {
  
  
  public HoverClickListenner listener;

  public FloatView4Locker(Context context) {
	super(context);
	inflate(context, R.layout.locker_float_view, this);
	// All three buttons share this view's onClick, which tells them apart by id.
	findViewById(R.id.iv_back).setOnClickListener(this);
	findViewById(R.id.iv_home).setOnClickListener(this);
	findViewById(R.id.iv_forward).setOnClickListener(this);
  }
  
  
  public void setHoverClickListenner(HoverClickListenner listener) {
	this.listener = listener;
  }
  
  public void setIconImage(String iconImage) {
  }
  
  public void setClosable(boolean closable) {
  }
  
  
 
  
  
  @Override
  public void onAttachedToWindow() {
	super.onAttachedToWindow();
  }
  
  @Override
  public boolean onTouch(View v, MotionEvent event) {
	return false;
  }

  
  public interface HoverClickListenner {
	void onBack();

	void onHome();

	void onForward();
  }

  @Override
  public void onClick(View v) {
	// A listener must be set before any button is clicked, because each branch calls it directly.
	if (v.getId() == R.id.iv_back) {
	  listener.onBack();
	}
	if (v.getId() == R.id.iv_home) {
	  listener.onHome();
	}
	if (v.getId() == R.id.iv_forward) {
	  listener.onForward();
	}
  }
}
