/*
 * Checks that when Home shows the permit status "Not passed", tapping that tile opens
 * PermitActivity listing the reasons. The test starts the stub server and signs in as SID2002,
 * then waits for the status text. It opens the screen through AppStart and asserts on every text
 * in its window.
 */
package com.zenbetor.berau.hse.ui.permit;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermitActivityTest {

    @Test
    public void aPermitNotPassedOpensItsListFromHome() {
        AppStart.server();
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        View home = main.findViewById(R.id.ll_status_permit);
        TextView status = main.findViewById(R.id.tv_permit_status);
        // The status arrives after sign-in, so the test waits for the exact text before tapping;
        // tapping earlier would test a tile that has not loaded yet.
        AppStart.waitUntil(() -> "Not passed".contentEquals(status.getText()));

        AppStart.click(home);
        PermitActivity permit = AppStart.next(main, PermitActivity.class);

        List<String> texts = AppStart.texts(permit.getWindow().getDecorView());
        // Only this first assertion passes the whole list as its message, so a failure here prints
        // every text on the screen.
        assertTrue(texts.toString(), texts.contains("Penugasan aktif di Site Beta"));
        assertTrue(texts.contains("Ada BeRecord aktif"));
        assertTrue(texts.contains("Operator Dump Truck"));
        assertTrue(texts.contains("Pesan : MCU belum ada"));
    }
}
