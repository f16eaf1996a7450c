// Stand-in for NewbieGuide (com.app.hubert.guide, not served): builds a guide of pages shown over the activity.
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The name under which the guide counts how often it has been shown. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(activity, label, showCounts, pages);
            controller.show();
            return controller;
        }
    }
}
