/*
 * Checks that the commissioning menu lists exactly four entries in order, and that tapping each
 * entry starts its own screen. The entries and screens are paired by index, and each tap's started
 * intent is checked by class name.
 */
package com.zenbetor.berau.hse.ui.commissioning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.ExecutionCalendarActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.MonitoringActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.MonitoringMyUnitActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The commissioning menu lists the entries the user's menus allow; each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class CommissioningActivityTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    @Test
    public void menuListsTheUsersEntriesAndEachOpensItsScreen() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        View list = menu.findViewById(R.id.rv_sub_menu);
        List<String> entries = List.of("Tasklist Commissioning", "Monitoring Commissioning", "Jadwal Commissioning", "Informasi Unit");
        // The menu must show exactly these entries, in this order.
        assertEquals(entries, AppStart.texts(list));

        List<Class<?>> screens = List.of(TasklistActivity.class, MonitoringActivity.class, ExecutionCalendarActivity.class,
                MonitoringMyUnitActivity.class);
        // entries and screens are paired by index, so both lists must keep the same order.
        for (int i = 0; i < entries.size(); i++) {
            AppStart.tap(list, entries.get(i));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each turn sees
            // only the screen its own tap started.
            assertEquals(screens.get(i).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
