/*
 * Keeps the user here until the app's permission set is granted and a location provider is on,
 * then restarts the home screen. checkLocation does every check in order and is entered from two
 * places: the button, and the grant callback of the PermissionManager listener, which
 * onRequestPermissionsResult forwards to. The location settings screen is opened without waiting
 * for a result, so after turning location on the user taps the button again to go on.
 */
package com.zenbetor.berau.hse.ui.maps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.PermissionManager;

import java.util.List;

/**
 * Shown instead of the home screen while location is denied: the button asks for the location
 * permission, then for location to be turned on, and once both hold it goes back to the home
 * screen.
 */
public class MandatoryLocationActivity extends BaseActivity {

    @BindView(R.id.btn_permission_location)
    Button btnPermissionLocation;

    /**
     * Built in onCreate before the button is wired, so it is already set whenever checkLocation or
     * the permission result uses it.
     */
    private PermissionManager.PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandatory_location);
        ButterKnife.bind(this);

        permissionListener = new PermissionManager.PermissionListener() {
            @Override
            public void onPermissionsGranted(List<String> requestedPermissions) {
                // A grant re-enters the same check, which now passes the permission step and moves
                // on to the provider test.
                checkLocation();
            }

            @Override
            public void onPermissionsDenied(List<String> requestedPermissions) {
                // Denial only shows a toast. The screen stays, and the button can ask again.
                Toast.makeText(MandatoryLocationActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPermissionRequestRejected() {
                Toast.makeText(MandatoryLocationActivity.this, "Permission Rejected", Toast.LENGTH_SHORT).show();
            }
        };

        btnPermissionLocation.setOnClickListener(v -> checkLocation());
    }

    private void checkLocation() {
        // Tests the whole PERMISSIONS_HSE_APP set, not location alone. If any of them is missing,
        // the request is made and the method stops; the flow resumes from onPermissionsGranted.
        if (!PermissionManager.hasPermissions(this, Constant.PERMISSIONS_HSE_APP)) {
            PermissionManager.requestPermissions(this, permissionListener,
                    "Please Enable Permission", Constant.PERMISSIONS_HSE_APP);
            return;
        }

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on when either GPS or the network provider is enabled. The settings
        // screen opens only when both are off.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings MainActivity up and clears activities above an existing
        // instance. finish() then removes this screen, so Back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform result must reach PermissionManager, which calls permissionListener.
        // Without this line a grant would never continue to checkLocation.
        PermissionManager.onRequestPermissionsResult(this, permissionListener, requestCode, permissions, grantResults);
    }
}
