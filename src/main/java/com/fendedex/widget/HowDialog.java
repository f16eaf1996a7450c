/*
 * Shows a four-page tutorial in a ViewPager, with left and right buttons and a row of dot
 * indicators. convertContent wires the buttons, calls loadTips to build the four image pages and
 * initDots to build the four dots, and only then sets the adapter and a page listener that keeps
 * the dots and button states in step. The page count of 4 is written separately in the buttons,
 * the listener, initDots, loadTips and the adapter, so all of them must agree.
 */
package com.fendedex.widget;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.utils.AppUtil;
import com.fendedex.utils.DimenUtils;
import com.fendedex.utils.WeakHandler;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class HowDialog extends MyBaseDialog<HowDialog> implements WeakHandler.IHandler {

    /**
     * Built once by loadTips; the adapter adds and removes these same views rather than creating
     * new ones.
     */
    public ArrayList<ImageView> tipImages;
    public ViewPager viewPager;
    /**
     * Indexed by page position in onPageSelected, so it must hold one dot per page.
     */
    public ImageView[] dots;
    public ImageButton leftButton;
    public ImageButton rightButton;
    public LinearLayout dotsLayout;

    @Override
    public void onMessage(@NotNull Message msg) {

    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_how;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        viewPager = holder.getView(R.id.vp_tips);
        leftButton = holder.getView(R.id.btn_left);
        // Starts disabled because the pager opens on page 0.
        leftButton.setEnabled(false);
        rightButton = holder.getView(R.id.btn_right);

        dotsLayout = holder.getView(R.id.guide_ll);

        holder.getView(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        leftButton.setOnClickListener(v -> {
            if(viewPager.getCurrentItem()==0){
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
        });
        rightButton.setOnClickListener(v -> {
            // 3 is the last index of the four pages, so the right button stops there.
            if(viewPager.getCurrentItem()== 3){
                return;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        });

        // loadTips and initDots must run before setAdapter and the listener, since instantiateItem
        // reads tipImages and onPageSelected reads dots.
        loadTips();
        initDots();
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot at the new position, so exactly one dot stays highlighted.
                for (int i = 0; i < 4; i++) {
                    if(i == position) {
                        dots[i].setSelected(true);
                    }else{
                        dots[i].setSelected(false);
                    }
                }
                // Disables right on the last page and left on the first, matching the guards in
                // the click listeners.
                if(position==3){
                    rightButton.setEnabled(false);
                }else{
                    rightButton.setEnabled(true);
                }
                if(position==0){
                    leftButton.setEnabled(false);
                }else{
                    leftButton.setEnabled(true);
                }
            }

        });
    }

    /**
     * Clears the layout first so that calling it again does not add a second row of dots.
     */
    public final void initDots() {
        dotsLayout.removeAllViews();
        // All dots share one LayoutParams: 10dp square with 2dp margins on the left and right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DimenUtils.dp2px(getContext(), 10),
                DimenUtils.dp2px(getContext(), 10));
        params.setMargins(DimenUtils.dp2px(getContext(), 2), 0,
                DimenUtils.dp2px(getContext(), 2), 0);
        dots = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            ImageView imgView = new ImageView(getContext());
            imgView.setLayoutParams(params);
            imgView.setImageResource(R.drawable.dotselector);
            // Only the first dot starts selected, matching the initial page 0.
            if (i == 0) {
                imgView.setSelected(true);
            } else {
                imgView.setSelected(false);
            }
            dots[i] = imgView;
            dotsLayout.addView(imgView);

        }
    }

    public static HowDialog newInstance(FragmentManager manager) {
        HowDialog dialog = new HowDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(manager);
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    /**
     * Builds one full-size ImageView per page, loading drawables named "tip1" to "tip4" by name.
     */
    public final void loadTips() {
        final ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        tipImages = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(mParams);
            // The drawable id is looked up by name; App.placeholderDrawable is shown while
            // loading, on error, and when the id resolves to no source.
            Glide.with(getActivity()).load(AppUtil.getDrawableId(getContext(), "tip" + ( i+1 ))).apply(RequestOptions.centerCropTransform().placeholder(App.placeholderDrawable).error(App.placeholderDrawable)
                    .fallback(App.placeholderDrawable)).into(imageView);
            // FIT_XY makes each image fill its page exactly.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            tipImages.add(imageView);
        }
    }

    /**
     * Pages are the prebuilt views in tipImages, so each page's object is the view itself.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the same view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager; it stays in tipImages and is added again when the
            // page comes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(tipImages.get(position));
            return tipImages.get(position);
        }
    }
}
