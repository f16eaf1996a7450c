package com.fendedex.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fendedex.Phone;
import com.fendedex.backend.Backend;
import com.fendedex.backend.BackendStandIn;
import com.fendedex.base.FragmentContainerActivity;
import com.fendedex.ui.MainActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void homesGameButtonOpensTheGameInTheFragmentHost() {
        Phone phone = new Phone(true);
        phone.launch();
        phone.runUntil(() -> phone.activity instanceof MainActivity
                && ((MainActivity) phone.activity).tv_gold_sum.getText().length() > 0);
        ((MainActivity) phone.activity).btn_game.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent game = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("com.fendedex.fragment.GameFragment", game.getStringExtra("className"));
    }
}
