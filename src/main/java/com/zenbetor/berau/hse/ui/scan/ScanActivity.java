package com.zenbetor.berau.hse.ui.scan;

import android.content.Intent;
import android.os.Bundle;

import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.ui.resultscan.sib.ResultScanSIBActivity;
import com.zenbetor.berau.hse.ui.resultscan.sid.ResultScanSIDActivity;
import com.zenbetor.berau.hse.ui.resultscan.unit.ResultScanUnitActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a QR code and opens the matching result screen. The code may name the extra of the screen
 * it belongs to, as "key=value": "data_unit=..." opens the unit, "sib_code=..." the SIB and
 * "sid_code=..." the person. A code without a key is a person's SID code, as on the ID card.
 * A cancelled scan just closes the screen.
 */
public class ScanActivity extends BaseActivity {

    /** Extra of ResultScanSIDActivity holding the scanned SID code. */
    private static final String SID_CODE = "sid_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is still waiting for the scanner started the first time.
        if (savedInstanceState == null) {
            startScan();
        }
    }

    private void startScan() {
        // The result arrives in onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setPrompt("Scan QR Code");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            return;
        }
        if (result.getContents() != null) {
            openResult(result.getContents());
        }
        finish();
    }

    /**
     * Opens the result screen for the scanned text; a key no screen reads gets a toast.
     */
    private void openResult(String contents) {
        String key = SID_CODE;
        String code = contents.trim();
        int split = code.indexOf('=');
        if (split > 0) {
            key = code.substring(0, split).trim();
            code = code.substring(split + 1).trim();
        }

        Intent intent;
        if (key.equals(ResultScanUnitActivity.DATA)) {
            intent = new Intent(this, ResultScanUnitActivity.class);
        } else if (key.equals(ResultScanSIBActivity.SIB_CODE)) {
            intent = new Intent(this, ResultScanSIBActivity.class);
        } else if (key.equals(SID_CODE)) {
            intent = new Intent(this, ResultScanSIDActivity.class);
        } else {
            showToast(this, "QR Code Tidak Dikenali");
            return;
        }
        intent.putExtra(key, code);
        startActivity(intent);
    }
}
