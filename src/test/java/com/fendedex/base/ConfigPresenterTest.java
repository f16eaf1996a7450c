/*
 * Robolectric tests of ConfigPresenter and LevelPresenter against BackendStandIn. Each test
 * attaches a resumed fake view, fires one request, and waits on the main looper until a view
 * callback sets answered; it then checks the parsed config or level. setUp starts the backend
 * before initializing RxHttpManager. tearDown stops it and restores the channel code, which one
 * test clears so that the requests are refused.
 */
package com.fendedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.bean.GameBoxBean;
import com.fendedex.bean.MainConfig;
import com.fendedex.bean.WordDto;
import com.fendedex.utils.rxhttp.RxHttpManager;
import com.zt.idiom.BasicApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BasicApplication.class)
public class ConfigPresenterTest {

    /**
     * Fake view for both presenters; its own LifecycleRegistry is set to RESUMED so
     * lifecycle-bound requests see a live owner.
     */
    static class View implements GetConfigView, GetLevelView {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        boolean answered;
        MainConfig config;
        WordDto word;

        View() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public void onConfigLoaded(MainConfig result) {
            config = result;
            // answered is set even when the result is null, which is what lets
            // refusedRequestsGiveNull stop waiting.
            answered = true;
        }

        @Override
        public void onWordLoaded(WordDto result) {
            word = result;
            answered = true;
        }
    }

    private BackendStandIn backend;
    /**
     * Captured when the test object is built, so tearDown can put back the static channel code
     * that refusedRequestsGiveNull clears.
     */
    private final String channel = BasicApplication.channel_codo;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        RxHttpManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
        BasicApplication.channel_codo = channel;
    }

    @Test
    public void loadConfigGivesTheMainConfig() {
        View view = new View();
        ConfigPresenter presenter = new ConfigPresenter();
        presenter.attachView(view);
        presenter.loadConfig();
        Backend.await(() -> view.answered);

        assertEquals(5, view.config.job.size());
        assertEquals(3, view.config.job.get(1).getLevel());
        assertEquals(4, view.config.ad.slot4.get(0).sourceId);
        // The trace URL must start with the configured base_url, the address BackendStandIn
        // listens on.
        assertTrue(view.config.ad.slot5.get(0).traceShow.startsWith(
                RuntimeEnvironment.getApplication().getString(com.fendedex.R.string.base_url)));
    }

    @Test
    public void loadWordGivesLevelNWithItsEvents() {
        View view = new View();
        LevelPresenter presenter = new LevelPresenter();
        presenter.attachView(view);
        presenter.loadWord(0, 7);
        Backend.await(() -> view.answered);

        WordDto word = view.word;
        assertEquals(7, word.getLevel());
        List<String> slots = new ArrayList<>();
        for (int step : word.getStep()) {
            // Steps are 1-based cell numbers on a square board, read row by row. With a 6-row
            // board, step 14 gives row (14 - 1) / 6 = 2 and column (14 - 1) % 6 = 1.
            List<GameBoxBean> row = word.getGameBox().get((step - 1) / word.getGameBox().size());
            assertEquals(word.getGameBox().size(), row.size());
            GameBoxBean box = row.get((step - 1) % row.size());
            assertTrue(box.isShow() && box.isCanSelect());
            slots.add(box.getAns());
        }
        // The answer tiles must hold exactly the letters of the step cells, duplicates included,
        // so both lists are sorted before they are compared.
        List<String> tiles = new ArrayList<>(word.getAnswer());
        Collections.sort(slots);
        Collections.sort(tiles);
        assertEquals(slots, tiles);
        assertEquals(word.getIdiom().size(), word.getIdiomExp().size());
        assertEquals(10, word.getOption().getEvt1().getLevel());
        assertEquals(2, word.getOption().getEnd().get(0).getType());

        // Round-trips the WordDto through a Parcel to check that the board and the steps survive
        // being written and read back.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(word, 0);
        parcel.setDataPosition(0);
        WordDto copy = parcel.readParcelable(WordDto.class.getClassLoader());
        assertEquals(word.getGameBox().get(0).get(0).getText(), copy.getGameBox().get(0).get(0).getText());
        assertEquals(word.getStep().length, copy.getStep().length);
    }

    @Test
    public void refusedRequestsGiveNull() {
        // With the channel code cleared, the requests are refused; each presenter must still
        // answer its view, with null.
        BasicApplication.channel_codo = null;
        View view = new View();
        ConfigPresenter presenter = new ConfigPresenter();
        presenter.attachView(view);
        presenter.loadConfig();
        Backend.await(() -> view.answered);
        assertNull(view.config);

        View levelView = new View();
        LevelPresenter levels = new LevelPresenter();
        levels.attachView(levelView);
        levels.loadWord(0, 0);
        Backend.await(() -> levelView.answered);
        assertNull(levelView.word);
    }
}
