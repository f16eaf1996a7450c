/*
 * Collects user feedback text in a single input. The submit button rejects an empty entry with a
 * prompt toast. Otherwise it shows a thank-you toast and closes the screen. The text is only
 * checked for emptiness.
 */
package com.fendedex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendedex.R;
import com.fendedex.base.BaseActivity;
import com.fendedex.utils.ViewUtil;

public class FeedbackActivity extends BaseActivity {
  @BindView(R.id.et_feedback)
  public EditText et_feedback;

  @Override
  public int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  public void initData() {
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
  }

  @OnClick(R.id.btn_feedback)
  public void viewClick(View view) {
    if (ViewUtil.isFastClick()) {
      return;
    }

    // TextUtils.isEmpty treats both null and zero-length text as empty. Whitespace-only input
    // passes.
    if (TextUtils.isEmpty(et_feedback.getText())) {
      Toast.makeText(this, "请输入您的反馈信息，谢谢！", Toast.LENGTH_LONG).show();
      return;
    }

    // Shown just before finish. The toast outlives the closing activity.
    Toast.makeText(this, "您的反馈已提交，谢谢！", Toast.LENGTH_LONG).show();

    finish();
  }
}
