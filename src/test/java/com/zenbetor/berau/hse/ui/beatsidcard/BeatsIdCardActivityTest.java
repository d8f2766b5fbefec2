/*
 * Drives a signed-in user from the profile tab to the SID card screen and checks what that screen
 * shows: the ID text, name and company, the photo, and a QR code. The `qr` helper reads back the
 * shown QR bitmap pixel by pixel and decodes it with ZXing. Native graphics mode is needed because
 * the test depends on real pixel data. The test also opens the enlarged code from the scan button
 * and checks that it encodes the same SID.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels, so the QR code can be read back
public class BeatsIdCardActivityTest {

    /** The text of the QR code an image view shows. */
    private static String qr(ImageView view) throws Exception {
        // The cast assumes the view holds a BitmapDrawable, so any other drawable type fails the
        // test with a ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The array holds one int per pixel; a 16×16 bitmap gives 256 entries in row-major order.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white. If no QR code is found, decode
        // throws instead of returning null, so a blank image fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theCardShowsTheSidPhotoAndQrCode() throws Exception {
        AppStart.server();
        MainActivity main = AppStart.signIn();
        AppStart.click(main.findViewById(R.id.profileFragment));
        // The card entry appears only after the profile finishes loading, so the test polls for it
        // before clicking.
        AppStart.waitUntil(() -> main.findViewById(R.id.beatsCard) != null);

        AppStart.click(main.findViewById(R.id.beatsCard));
        BeatsIdCardActivity card = AppStart.next(main, BeatsIdCardActivity.class);
        ImageView photo = card.findViewById(R.id.iv_sid_image);
        ImageView qrCode = card.findViewById(R.id.qrcode);
        // The photo and the QR image load separately and asynchronously, so the test waits until
        // both have drawables before asserting.
        AppStart.waitUntil(() -> photo.getDrawable() != null && qrCode.getDrawable() != null);

        List<String> texts = AppStart.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("SID1001"));
        assertTrue(texts.contains("Andi Pratama"));
        assertTrue(texts.contains("PT Sample Mining Company"));
        // The photo must be a bitmap exactly 16 pixels wide, so a placeholder or other drawable
        // fails here.
        assertEquals(16, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals("SID1001", qr(qrCode));

        AppStart.click(card.findViewById(R.id.bt_scan));
        // The scan button opens a plain Dialog, and the latest one shown is the one to inspect.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView large = dialog.findViewById(R.id.qrcode);
        AppStart.waitUntil(() -> large.getDrawable() != null);
        // The enlarged code must decode to the same SID text as the small one on the card.
        assertEquals("SID1001", qr(large));
    }
}
