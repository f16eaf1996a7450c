// Stand-in for NewbieGuide (com.app.hubert.guide, not served): what a tap on a highlighted view does.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    public final View.OnClickListener onClickListener;

    HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public static class Builder {
        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(onClickListener);
        }
    }
}
