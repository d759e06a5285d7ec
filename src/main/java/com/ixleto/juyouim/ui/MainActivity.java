/*
 * Launcher activity that puts DynamicStateFragment into main_content and shows the text of any
 * completed QR scan as a toast. requestQrCodeScan starts the scanner from the activity it is
 * given, and the scan result goes to that activity's onActivityResult.
 */
package com.ixleto.juyouim.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixleto.juyouim.R;
import com.ixleto.juyouim.fragment.DynamicStateFragment;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.ToastUtil;

/**
 * The launcher: shows the discovery tab and the result of its QR scan.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment is added only on a fresh start, because after re-creation the fragment
        // manager restores the existing one and adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new DynamicStateFragment()).commit();
        }
    }

    /**
     * Opens the QR scanner; its result comes back to the activity's onActivityResult.
     */
    public static void requestQrCodeScan(Activity activity) {
        new IntentIntegrator(activity).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, and
        // getContents is null when the scan is cancelled, so both are checked before the toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            ToastUtil.showToast(this, result.getContents());
        }
    }
}
