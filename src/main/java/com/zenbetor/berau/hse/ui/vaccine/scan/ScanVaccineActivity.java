package com.zenbetor.berau.hse.ui.vaccine.scan;

import android.content.Intent;
import android.os.Bundle;

import com.zenbetor.berau.hse.base.BaseActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans the QR code of a vaccination record (its id, as shown from the vaccine document list) and
 * opens the record in ResultScanVaccineActivity. A cancelled scan just closes the screen.
 */
public class ScanVaccineActivity extends BaseActivity {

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
        // ResultScanVaccineActivity checks that the id is a number.
        if (result.getContents() != null) {
            Intent intent = new Intent(this, ResultScanVaccineActivity.class);
            intent.putExtra(ResultScanVaccineActivity.DATA, result.getContents());
            startActivity(intent);
        }
        finish();
    }
}
