/*
 * Tests the Home menu grid and the favourites editor. The grid shows tiles only for menus the
 * signed-in user has, and a tile launches its screen. A menu missing from the grid (BeVaccine) is
 * reached through the all-menu sheet. The sheet's "Change Menu" entry opens the favourites editor,
 * whose reordering is saved and must still hold after the app is launched again.
 */
package com.zenbetor.berau.hse.ui.menuhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ChangeMenuFavAdapter;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.becamera.BeCameraActivity;
import com.zenbetor.berau.hse.ui.menuhome.changemenufav.ChangeMenuFavActivity;
import com.zenbetor.berau.hse.ui.vaccine.VaccineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuHomeTest {

    @Before
    public void setUp() {
        AppStart.server();
    }

    @Test
    public void gridShowsTheTilesOfTheUsersMenusAndATileOpensItsScreen() {
        // This second user has a menu set without BeCoaching and BeVaccine, unlike the default
        // user.
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        List<String> grid = AppStart.texts(main.findViewById(R.id.rvMenuHome));
        assertTrue(grid.containsAll(Arrays.asList("BeHazard", "BeInspection", "BeObservation", "BeCamera")));
        assertFalse("not among the user's menus", grid.contains("BeCoaching") || grid.contains("BeVaccine"));

        AppStart.openTile(main, "BeCamera");
        assertEquals(BeCameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allMenuSheetOpensTheOtherTilesAndFavouritesCanBeReordered() {
        MainActivity main = AppStart.signIn();
        // The all-menu sheet is expected to still be showing after this, since its decor view is
        // read from the visible dialog below.
        AppStart.openTile(main, "BeVaccine");
        assertEquals(VaccineActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View sheet = ((DialogFragment) AppStart.visibleDialog(main)).requireDialog().getWindow().getDecorView();
        AppStart.tap(sheet, "Change Menu");
        ChangeMenuFavActivity change = AppStart.next(main, ChangeMenuFavActivity.class);
        RecyclerView favourites = change.findViewById(R.id.rv_menu_fav);
        ((ChangeMenuFavAdapter) favourites.getAdapter()).onItemMove(0, 2);   // the user drags BeHazard to third
        // Saving finishes the editor; the new order has to be persisted, because it is checked
        // only after a relaunch.
        AppStart.click(change.findViewById(R.id.bt_save));
        assertTrue(change.isFinishing());

        main.finish();
        // Finishing Main and launching again rebuilds the grid from the saved favourites under the
        // same session.
        MainActivity again = AppStart.waitForNext(AppStart.launch(), MainActivity.class);
        // With BeHazard first, moving index 0 to 2 shifts the next two up, giving BeInspection,
        // BeObservation, BeHazard.
        assertEquals(Arrays.asList("BeInspection", "BeObservation", "BeHazard"),
                AppStart.texts(again.findViewById(R.id.rvMenuHome)).subList(0, 3));
    }
}
