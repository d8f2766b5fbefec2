package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.commissioning.CommissioningActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab.TabConfirmFragment;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail.MonitoringDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Monitoring: the user's commissioning registers in six status tabs; a tap shows one read-only. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringActivityTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    @Test
    public void statusTabsListTheUsersRegistersAndATapShowsOne() {
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeCommissioning");
        CommissioningActivity menu = AppStart.next(main, CommissioningActivity.class);
        AppStart.tap(menu.findViewById(R.id.rv_sub_menu), "Monitoring Commissioning");
        MonitoringActivity monitoring = AppStart.next(menu, MonitoringActivity.class);
        View tabs = monitoring.findViewById(R.id.tabMonitoring);
        AppStart.waitUntil(() -> AppStart.texts(tabs).stream().filter(t -> t.endsWith("(1)")).count() == 6);
        System.out.println("TABS " + AppStart.texts(tabs));

        View confirm = fragment(monitoring, TabConfirmFragment.class).requireView();
        AppStart.tap(confirm, "DT-101");
        MonitoringDetailActivity detail = AppStart.next(monitoring, MonitoringDetailActivity.class);
        AppStart.waitUntil(() -> true);
        System.out.println("DETAIL " + AppStart.texts(detail.getWindow().getDecorView()));
    }

    private static Fragment fragment(MonitoringActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
