/*
 * Checks the clean-up dialogs that the app starts when the phone reports a package as added or
 * removed. setUp starts the backend, initialises the ad SDK and installs a MainConfig whose slot2
 * and slot4 lists each hold one ad; tearDown stops the backend and clears the config.
 * packageChanged sends the broadcast and builds the dialog activity the app started. runsTheClean
 * then drives that dialog: its button opens CleanSplashActivity for a result, the splash shows its
 * ad and closes, the result starts the cleaning, the counter climbs to the size, and a tap on the
 * wave closes the dialog.
 */
package com.fendedex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.SDKADConfig;
import com.fendedex.utils.TTAdManagerHolder;
import com.fendedex.utils.WaveHelper;
import com.qq.e.comm.util.AdPlaceholder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CleanDialogTest {

    private BackendStandIn backend;
    private Application app;

    static ADConfig ad(int sourceId) {
        // Gives a one-ad config with codeId "code" plus the source, e.g. ad(3) has codeId "code3".
        ADConfig config = new ADConfig();
        config.sourceId = sourceId;
        config.codeId = "code" + sourceId;
        return config;
    }

    /**
     * Searches the view tree depth first and returns the first AdPlaceholder found, checking the
     * view itself before its children, or null when there is none. The tests use it to tell
     * whether an ad was rendered.
     */
    static AdPlaceholder placeholderIn(View view) {
        if (view instanceof AdPlaceholder) return (AdPlaceholder) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdPlaceholder found = placeholderIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text the view is given from now on. */
    static List<String> textsOf(TextView view) {
        // Only afterTextChanged records, taking the whole text once per change, so the list keeps
        // every value the counter shows in order.
        List<String> texts = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        return texts;
    }

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The SDK is initialised before any dialog or splash tries to load an ad from the slot
        // configs.
        TTAdManagerHolder.initAdSdk(app, "tt-app");
        App.mainConfig = new MainConfig();
        App.mainConfig.ad = new SDKADConfig();
        App.mainConfig.ad.slot2 = Collections.singletonList(ad(3));
        App.mainConfig.ad.slot4 = Collections.singletonList(ad(4));
    }

    @After
    public void tearDown() {
        backend.stop();
        App.mainConfig = null;
    }

    /** The phone reports a package change; the dialog the app starts for it is shown. */
    private <T extends Activity> T packageChanged(String action, Class<T> dialog) {
        // Idling lets the app's package receiver run and start its dialog before the started
        // intent is read.
        app.sendBroadcast(new Intent(action, Uri.parse("package:com.example.other")));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(dialog.getName(), started.getComponent().getClassName());
        // The dialog is built from the exact intent that was started, so any extras the app put on
        // it reach the activity.
        return Robolectric.buildActivity(dialog, started).setup().get();
    }

    /** The button opens the clean splash; once it has shown its ad and closed, the clean runs to the size. */
    private void runsTheClean(Activity dialog, WaveHelper waveHelper, String size, boolean withAd) {
        dialog.findViewById(R.id.button).performClick();
        // The splash is started for a result, so the dialog acts only when the splash reports
        // back.
        ShadowActivity.IntentForResult splash = shadowOf(dialog).getNextStartedActivityForResult();
        assertEquals(CleanSplashActivity.class.getName(), splash.intent.getComponent().getClassName());
        CleanSplashActivity splashActivity = Robolectric.buildActivity(CleanSplashActivity.class, splash.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(placeholderIn(splashActivity.mSplashContainer));
        // Six seconds of looper time lets the splash show its ad and finish.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splashActivity.isFinishing());

        // Back is ignored from here on, and the dialog stays open until the clean is done.
        dialog.onBackPressed();
        assertFalse("back waits for the clean", dialog.isFinishing());
        TextView counter = dialog.findViewById(R.id.textCounter);
        // The watcher is attached before the result is delivered, so the first recorded text is
        // the counter's starting value.
        List<String> counted = textsOf(counter);
        // Even a RESULT_CANCELED result starts the wave, hides the message card and shows the
        // cleaning view.
        shadowOf(dialog).receiveResult(splash.intent, Activity.RESULT_CANCELED, null);
        assertTrue(waveHelper.animatorSet.isStarted());
        assertEquals(View.GONE, dialog.findViewById(R.id.cv_message).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_cleaning).getVisibility());
        ShadowLooper.idleMainLooper();
        // Whether the cleaning view holds an ad depends on the configured slot: with slot4
        // emptied, the container has no placeholder.
        assertEquals(withAd, placeholderIn(dialog.findViewById(R.id.fl_ad_container)) != null);

        TextView cleaning = dialog.findViewById(R.id.tv_cleaning);
        // Polls in 100 ms steps, at most 300 of them, so the clean has up to 30 seconds of looper
        // time to show its finished text.
        for (int i = 0; i < 300 && !cleaning.getText().toString().equals("清理完成！"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("清理完成！", cleaning.getText().toString());
        // The counter must start at "0B", end at the size plus "MB", and pass through more than
        // five texts in between, so it counts up rather than jumping.
        assertEquals("0B", counted.get(0));
        assertEquals(size + "MB", counted.get(counted.size() - 1));
        assertTrue(counted.size() > 5);
        // Once the clean has finished, tapping the wave closes the dialog.
        dialog.findViewById(R.id.wave).performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void uninstallDialogShowsASizeAndCleansIt() {
        // EXTRA_REPLACING set to true marks the removal as part of an update, so no dialog may
        // start.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        ShadowLooper.idleMainLooper();
        assertNull("an update is no uninstall", shadowOf(app).getNextStartedActivity());

        Dialog4InstallActivity install = packageChanged(Intent.ACTION_PACKAGE_ADDED, Dialog4InstallActivity.class);
        Dialog4UninstallActivity dialog = packageChanged(Intent.ACTION_PACKAGE_REMOVED, Dialog4UninstallActivity.class);
        // Opening the uninstall dialog finishes the install dialog that is still showing.
        assertTrue("one clean-up dialog at a time", install.isFinishing());
        // Double.parseDouble ignores the locale, so under the default locale the text uses a dot
        // and must fall in the range from 21.5 up to, but not including, 80.
        double size = Double.parseDouble(dialog.cleanSizeText);
        assertTrue(size >= 21.5 && size < 80);
        assertTrue(dialog.tv_desc.getText().toString().contains(dialog.cleanSizeText + "MB"));
        runsTheClean(dialog, dialog.waveHelper, dialog.cleanSizeText, true);
    }

    @Test
    public void installDialogCleansLikewise() {
        Dialog4InstallActivity dialog = packageChanged(Intent.ACTION_PACKAGE_ADDED, Dialog4InstallActivity.class);
        runsTheClean(dialog, dialog.waveHelper, dialog.cleanSizeText, true);
    }

    @Test
    public void aSizeWithADecimalCommaCleansToo() {
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with a comma, which tests that a size written that
        // way still cleans to the same text.
        Locale.setDefault(Locale.GERMANY);
        try {
            Dialog4UninstallActivity dialog = packageChanged(Intent.ACTION_PACKAGE_REMOVED, Dialog4UninstallActivity.class);
            while (!dialog.cleanSizeText.contains(",")) dialog.initCleanSize();
            runsTheClean(dialog, dialog.waveHelper, dialog.cleanSizeText, true);
        } finally {
            // The default locale is restored even when an assertion fails, so later tests keep
            // their formatting.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void withNoAdPickedTheCleanStillRuns() {
        // Leaving slot4 with no ad makes runsTheClean expect an empty ad container while the clean
        // still finishes.
        App.mainConfig.ad.slot4 = Collections.emptyList();
        Dialog4UninstallActivity dialog = packageChanged(Intent.ACTION_PACKAGE_REMOVED, Dialog4UninstallActivity.class);
        runsTheClean(dialog, dialog.waveHelper, dialog.cleanSizeText, false);
    }
}
