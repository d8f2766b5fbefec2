package com.zenbetor.berau.hse.ui.commissioning;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The commissioning menu lists the entries the user's menus allow; an entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CommissioningActivityTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    @Test
    public void menuListsTheUsersEntries() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        View list = menu.findViewById(R.id.rv_sub_menu);
        assertEquals(List.of("Tasklist Commissioning", "Monitoring Commissioning", "Jadwal Commissioning", "Informasi Unit"),
                AppStart.texts(list));

        AppStart.tap(list, "Tasklist Commissioning");
        AppStart.next(menu, TasklistActivity.class);
    }
}
