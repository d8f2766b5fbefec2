/*
 * Robolectric tests of the BeGems document library. The banner image loads, a sub-category lists
 * its documents, and the filter screen leads to a result list and a document detail. The download
 * saves the file under the app's Downloads folder and opens it with ACTION_VIEW. Native graphics
 * mode lets the test read real pixels from the decoded banner bitmap. openMenu(), openLibrary()
 * and openDocument() can be called from outside, so other BeGems tests reach a document through
 * the same steps.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.begems.MenuBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.filter.FilterLibraryActivity;
import com.zenbetor.berau.hse.ui.begems.library.resultfilter.ResultFilterLibraryActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogKatagoriDepartemenActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogKodeDokumenActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary.DialogNamaDokumenActivity;
import com.zenbetor.berau.hse.ui.dialog.begems.library.DialogKategoriLibraryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryBegemsActivityTest {

    /**
     * Handle to the stub server; tests compare downloaded bytes with its blobs and make a download
     * fail.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /** The BeGems tile of Home, once Home has its employee info (the document screen reads it). */
    public static MenuBegemsActivity openMenu(MainActivity main) {
        // Waits for the session's employee info, because the document screen reads it.
        AppStart.waitUntil(() -> main.getSessionManager().getEmployeeFull() != null);
        AppStart.openTile(main, "BeGems");
        return AppStart.next(main, MenuBegemsActivity.class);
    }

    static LibraryBegemsActivity openLibrary(MenuBegemsActivity menu) {
        // Taps the menu entry found by its visible text on the decor view.
        AppStart.tap(menu.getWindow().getDecorView(), "Begems library");
        return AppStart.next(menu, LibraryBegemsActivity.class);
    }

    /** From the BeGems menu through the library's category picker to the detail of a document listed there. */
    public static DetailLibraryBegemsActivity openDocument(MenuBegemsActivity menu, String subCategory, String title) {
        LibraryBegemsActivity library = openLibrary(menu);
        AppStart.pick(library, library.findViewById(R.id.et_kategori_library_begems), DialogKategoriLibraryActivity.class, subCategory);
        // The list loads after the pick, so the test waits for the title before tapping it.
        AppStart.waitUntil(() -> AppStart.texts(library.findViewById(R.id.rvLibrary)).contains(title));
        AppStart.tap(library.findViewById(R.id.rvLibrary), title);
        DetailLibraryBegemsActivity detail = AppStart.next(library, DetailLibraryBegemsActivity.class);
        // The title appearing on the detail means the document has loaded.
        AppStart.waitUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains(title));
        return detail;
    }

    @Test
    public void documentsOfASubCategoryFilteredOpenedAndDownloaded() throws Exception {
        MainActivity main = AppStart.signIn();
        AppStart.waitUntil(() -> main.getSessionManager().isDownloadData());   // the banner file ids are master data
        LibraryBegemsActivity library = openLibrary(openMenu(main));
        ImageView banner = library.findViewById(R.id.imageSlider).findViewById(R.id.iv_banner);
        // The banner counts as loaded only once its drawable is a decoded bitmap.
        AppStart.waitUntil(() -> banner.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) banner.getDrawable()).getBitmap();
        assertEquals(0xFF1E6FB8, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));   // file 9201 of the server

        // The picker label starts with a space, and the field then shows a different text from the
        // one picked.
        AppStart.pick(library, library.findViewById(R.id.et_kategori_library_begems), DialogKategoriLibraryActivity.class,
                " 1. Operasi Tambang");
        RecyclerView documents = library.findViewById(R.id.rvLibrary);
        AppStart.waitUntil(() -> documents.getAdapter().getItemCount() == 2);
        assertEquals("Keselamatan Kerja - Operasi Tambang", ((EditText) library.findViewById(R.id.et_kategori_library_begems)).getText().toString());
        List<List<String>> rows = AppStart.rows(documents);
        assertEquals("SOP-HSE-002 - Prosedur Isolasi Energi", rows.get(0).get(0));
        assertEquals("SOP-HSE-001 - Prosedur Kerja di Ketinggian", rows.get(1).get(0));

        shadowOf(library).clickMenuItem(R.id.action_filter);
        FilterLibraryActivity filter = AppStart.next(library, FilterLibraryActivity.class);
        AppStart.pick(filter, filter.findViewById(R.id.etDepartemen), DialogKatagoriDepartemenActivity.class, "Health Safety Environment");
        AppStart.pick(filter, filter.findViewById(R.id.et_kode_dokumen), DialogKodeDokumenActivity.class, "SOP-HSE-002");
        AppStart.pick(filter, filter.findViewById(R.id.et_nama_dokumen), DialogNamaDokumenActivity.class, "Prosedur Isolasi Energi");
        AppStart.click(filter.findViewById(R.id.btApply));
        // Robolectric does not deliver results by itself, so the filter's result is handed to the
        // library, which then opens the result screen.
        shadowOf(library).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ResultFilterLibraryActivity result = AppStart.next(library, ResultFilterLibraryActivity.class);
        RecyclerView found = result.findViewById(R.id.rvLibrary);
        AppStart.waitUntil(() -> found.getAdapter().getItemCount() > 0);
        // Department, code and name together narrow the result to one document.
        assertEquals(1, found.getAdapter().getItemCount());

        AppStart.tap(found, "SOP-HSE-002 - Prosedur Isolasi Energi");
        DetailLibraryBegemsActivity detail = AppStart.next(result, DetailLibraryBegemsActivity.class);
        View page = detail.getWindow().getDecorView();
        AppStart.waitUntil(() -> AppStart.texts(page).contains("HSE - Health Safety Environment"));
        // The keywords are shown joined by a comma.
        assertEquals("isolasi,LOTO", ((android.widget.TextView) detail.findViewById(R.id.tvKataKunciSpesifik)).getText().toString());
        AppStart.click(detail.findViewById(R.id.btDownload));
        // The viewer is started only after the download completes, so this waits for it.
        AppStart.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The saved file is handed to the viewer as a content URI, not as a file path.
        assertEquals("content", open.getData().getScheme());
        File saved = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "9102");
        // The file is saved under the file id 9102, and its bytes must match the server's blob
        // exactly.
        assertArrayEquals(server.store().blob("9102"), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aSearchNeedsTextAndAFailedDownloadIsTold() {
        MainActivity main = AppStart.signIn();
        LibraryBegemsActivity library = openLibrary(openMenu(main));
        AppStart.click(library.findViewById(R.id.ic_search));
        assertEquals("Search tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        // An empty search shows a toast and starts no screen.
        assertNull(shadowOf(library).peekNextStartedActivity());

        ((EditText) library.findViewById(R.id.et_search)).setText("ketinggian");
        AppStart.click(library.findViewById(R.id.ic_search));
        ResultFilterLibraryActivity result = AppStart.next(library, ResultFilterLibraryActivity.class);
        RecyclerView found = result.findViewById(R.id.rvLibrary);
        AppStart.waitUntil(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());   // not its obsolete revision
        assertEquals("SOP-HSE-001 - Prosedur Kerja di Ketinggian", AppStart.rows(found).get(0).get(0));

        AppStart.tap(found, "SOP-HSE-001 - Prosedur Kerja di Ketinggian");
        DetailLibraryBegemsActivity detail = AppStart.next(result, DetailLibraryBegemsActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("SOP-HSE-001"));
        // Makes the file endpoint fail, so the download reports an error.
        server.failNext("/beats2/file/{id}");
        AppStart.click(detail.findViewById(R.id.btDownload));
        AppStart.waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, no file is left in Downloads under that document's file id.
        assertFalse(new File(detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "9101").exists());
    }
}
