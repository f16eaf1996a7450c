/*
 * Holds four text views, btnAbout, btnBindWechat, btnCheckUpdate and btnClearCache, as final
 * non-null fields set once by the constructor.
 */
package com.zt.idiom.library.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnBindWechat;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final TextView btnClearCache;

  /**
   * Parameter names differ from field names, for example aboutButton becomes btnAbout, but both
   * run in the same order.
   */
  public ActivitySetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutButton, TextView bindWechatButton, TextView checkUpdateButton,
      TextView clearCacheButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAbout = aboutButton;
    this.btnBindWechat = bindWechatButton;
    this.btnCheckUpdate = checkUpdateButton;
    this.btnClearCache = clearCacheButton;
  }
}
