/*
 * A search screen that shows recommended words and recent search history as tag flows and opens
 * BrowserActivity with whatever text the user submits. initData reads the default preferences,
 * starts an asynchronous history load, copies the app's recommend list and then calls initViews,
 * which binds adapters and wires every listener. History comes from App.recordsDao: loadHistory
 * reads up to 10 records on an io thread and swaps them in on the main thread. The dao's change
 * listener reruns loadHistory after every add or delete, and onDestroy removes that listener. The
 * action label reads cancel while the box is empty and search otherwise, and its click handler
 * branches on that label text.
 */
package com.fendedex.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.base.BaseActivity;
import com.fendedex.widget.flowlayout.FlowLayout;
import com.fendedex.widget.flowlayout.TagAdapter;
import com.fendedex.widget.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索界面
 */
public class Search2Activity extends BaseActivity {

    @BindView(R.id.urlbar_urltext)
    public EditText editText;

    @BindView(R.id.iv_clear_url)
    public ImageView clearSearch;

    /**
     * Serves as both the cancel and the search button; updateActionButton sets its text, and the
     * click handler compares against that text.
     */
    @BindView(R.id.tv_action)
    public TextView tv_action;

    @BindView(R.id.tv_history_hint)
    public TextView tvHistoryHint;

    @BindView(R.id.clear_all_records)
    public ImageView clearAllRecords;

    @BindView(R.id.fl_search_records)
    public TagFlowLayout tagFlowLayout;

    @BindView(R.id.iv_arrow)
    public ImageView moreArrow;

    @BindView(R.id.ll_history_content)
    public LinearLayout mHistoryContent;

    @BindView(R.id.fl_search_recommend)
    public TagFlowLayout fl_search_recommend;

    @BindView(R.id.ll_recommend_content)
    public LinearLayout ll_recommend_content;

    /**
     * Created in initViews; loadHistory checks it for null so that a load finishing before
     * initViews does not touch a missing adapter.
     */
    public TagAdapter recordAdapter;
    /**
     * Stays null when App.getRecommendList() returns null, and initViews then hides the recommend
     * section.
     */
    public String[] recommendWords;
    /**
     * loadHistory replaces this reference on each load instead of filling it, so tag positions
     * must be read through getHistory to match what the adapter currently shows.
     */
    public List<String> historyList = new ArrayList<>();
    public TagAdapter recommendAdapter;
    /**
     * Set in initData and read only in submitSearch for the "saveHistory" switch.
     */
    public SharedPreferences preferences;


    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initData() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The load runs in the background, so its result is applied later on the main thread,
        // normally after initViews has created recordAdapter.
        loadHistory();
        if (App.getRecommendList() != null) {
            recommendWords = App.getRecommendList().toArray(new String[App.getRecommendList().size()]);
        }
        // Called after recommendWords is filled, because initViews decides from it whether the
        // recommend section is shown at all.
        initViews();
    }

    public final void initViews() {
        // Sets the first label from the current (normally empty) text, so the screen opens with
        // cancel.
        updateActionButton();
        tv_action.setVisibility(View.VISIBLE);


        if (recommendWords != null) {
            List<String> words = Arrays.asList(recommendWords);
            recommendAdapter = new TagAdapter<String>(words) {

                @Override
                public View createView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(Search2Activity.this).inflate(R.layout.tv_history, fl_search_recommend, false);
                    tv.setText(s);
                    return tv;
                }
            };
            fl_search_recommend.setAdapter(recommendAdapter);

            fl_search_recommend.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent) {
                    // Each setText fires afterTextChanged, so the label switches to search before
                    // the search is submitted.
                    editText.setText("");
                    editText.setText(words.get(position));
                    // 移动光标
                    editText.setSelection(editText.length());
                    // 执行搜索
                    triggerSearch(Search2Activity.this);
                }
            });
        } else {
            ll_recommend_content.setVisibility(View.GONE);
        }

        recordAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View createView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(Search2Activity.this).inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };

        tagFlowLayout.setAdapter(recordAdapter);

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // A history tag only fills the box; the user still has to submit it.
                editText.setText("");
                // 匹配历史记录
                editText.setText((CharSequence) getHistory(Search2Activity.this).get(position));
                // 移动光标
                editText.setSelection(editText.length());
            }
        });

        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                // The position is captured at long-press time and looked up in the current history
                // list only after the user confirms. The delete goes through the dao, whose change
                // listener reloads the tags.
                showConfirmDialogFor(Search2Activity.this, "确定要删除该条历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.recordsDao.deleteRecord((String) getHistory(Search2Activity.this).get(position));
                    }
                });
            }
        });
        // Runs on every layout pass, so the arrow is re-evaluated whenever tags are added, removed
        // or expanded. It is shown only when both isLimit() and isOverflow() are true.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean canScroll = tagFlowLayout.isOverflow();

                if (tagFlowLayout.isLimit() && canScroll) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });

        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the limit off and re-renders the tags so all of them are laid out; the
                // next layout pass then hides the arrow.
                tagFlowLayout.setLimit(false);
                getRecordAdapter(Search2Activity.this).notifyDataChanged();
            }
        });

        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialogFor(Search2Activity.this, "确定要删除全部历史记录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the limit so that history added later starts collapsed again.
                        tagFlowLayout.setLimit(true);
                        App.recordsDao.deleteAllRecords();
                    }
                });

            }
        });


        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads cancel only when the box is empty (see updateActionButton), so
                // this tap closes the screen.
                if (getString(R.string.app_cancel).equals(tv_action.getText())) {
                    finish();
                } else {
                    if (getString(R.string.search_hint).equals(editText.getText().toString())
                            || getString(R.string.loading).equals(editText.getText().toString())) {
                        // 若搜索框内容为空或正在加载中, 不执行搜索
                        return;
                    }
                    triggerSearch(Search2Activity.this);
                }

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the enter key. The return value consumes the event only when a
                // search was actually submitted, so an empty box leaves the event unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_NULL) {
                    return triggerSearch(Search2Activity.this);
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the label in step with every edit, including programmatic setText calls
                // and the clear button.
                updateActionLabel(Search2Activity.this);
            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        //添加Tag删除监听
        App.recordsDao.setOnRecordsChangedListener(() -> {
            // A single reload covers both records added by submitSearch and records removed by the
            // delete dialogs.
            loadHistory();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the cursor back in the box each time the screen returns, for example after coming
        // back from the browser.
        editText.requestFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dao outlives the screen, so the listener set in initViews is dropped with it.
        App.recordsDao.setOnRecordsChangedListener(null);
    }

    /**
     * The submitted text goes into the "key" extra unchanged, with "type" set to "jump"; isSearch
     * is not put into the intent.
     */
    public void openBrowser(Context context, String url, boolean isSearch) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("type", "jump");
        intent.putExtra("key", url);
        context.startActivity(intent);
    }

    /**
     * The keyboard is hidden before the empty check, so it closes even when nothing is submitted.
     * Text that is blank after trimming returns false and neither saves nor opens anything.
     * Otherwise the untrimmed text is recorded when the "saveHistory" preference is on (true if it
     * was never set), then the browser opens and the method returns true.
     */
    public final boolean submitSearch() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        String url = editText.getText().toString();
        if (TextUtils.isEmpty(url.trim())) {
            return false;
        }
        // 保存浏览记录
        if (preferences.getBoolean("saveHistory", true)) {
            App.recordsDao.addRecord(url);
        }
        openBrowser(this, url, true);
        return true;
    }

    public final void updateActionButton() {
        // An empty box gives cancel in black; any text gives search in the primary color.
        if (TextUtils.isEmpty(editText.getText())) {
            tv_action.setText(R.string.app_cancel);
            tv_action.setTextColor(getResources().getColor(R.color.black));
        } else {
            tv_action.setText(R.string.search);
            tv_action.setTextColor(getResources().getColor(R.color.colorPrimary));

        }
    }


    public final void loadHistory() {
        // The dao read runs on Schedulers.io() and the result is handled on the main thread,
        // because it changes views and the list the adapter reads. The limit passed to
        // getRecordsList is 10.
        Observable.create(emitter -> emitter.onNext(App.recordsDao.getRecordsList(10)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Object result) -> {
                    historyList.clear();
                    historyList = (List<String>) result;
                    // A null or empty result hides the whole history block, including the
                    // clear-all button that sits inside it.
                    if (historyList != null && historyList.size() != 0) {
                        mHistoryContent.setVisibility(View.VISIBLE);
                    } else {
                        mHistoryContent.setVisibility(View.GONE);
                    }
                    if (recordAdapter != null) {
                        // setData points the adapter at the new list object; notifyDataChanged
                        // then redraws the tags.
                        recordAdapter.setData(historyList);
                        recordAdapter.notifyDataChanged();
                    }
                });
    }

    /**
     * These static helpers forward to instance members so the anonymous listeners above can reach
     * them through an explicit activity argument.
     */
    public static boolean triggerSearch(Search2Activity activity) {
        return activity.submitSearch();
    }

    public static List getHistory(Search2Activity activity) {
        // Returns the field as it is at call time, which is the list from the most recent load.
        return activity.historyList;
    }

    public static void showConfirmDialogFor(Search2Activity activity, String content, DialogInterface.OnClickListener listener) {
        activity.showConfirmDialog(content, listener);
    }

    public static TagAdapter getRecordAdapter(Search2Activity activity) {
        return activity.recordAdapter;
    }

    public static void updateActionLabel(Search2Activity activity) {
        activity.updateActionButton();
    }

    public final void showConfirmDialog(String content, @NonNull DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(content);
        // Only the positive button runs the listener; the negative button just dismisses the
        // dialog.
        builder.setPositiveButton("确定", listener);
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        // The dialog is built but not shown if the activity is already finishing or destroyed,
        // because showing a dialog on a dead window fails.
        if (!this.isDestroyed() && !this.isFinishing()) {
            alertDialog.show();
        }
    }
}
