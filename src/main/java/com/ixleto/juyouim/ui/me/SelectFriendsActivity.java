/*
 * Shows just the plain layout and a title bar; nothing is fetched or selected by this code.
 */
package com.ixleto.juyouim.ui.me;

import android.os.Bundle;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.base.BaseActivity;

public class SelectFriendsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        initTitleBar("一键转发");
    }
}
