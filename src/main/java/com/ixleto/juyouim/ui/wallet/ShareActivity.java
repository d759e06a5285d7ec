/*
 * ButterKnife binds the back arrow and the save button, and one handler takes both clicks. Save
 * draws the share_content view into a bitmap, adds a new PNG entry to the external image store,
 * writes the bitmap into it and shows a toast with the outcome.
 */
package com.ixleto.juyouim.ui.wallet;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.ToastUtil;

import java.io.OutputStream;

/**
 * 分享: save stores a picture of the shared content in the device's pictures.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.save)
    TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_left, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.save:
                ToastUtil.showToast(this, saveContent() ? "已保存到相册" : "保存失败");
                break;
        }
    }

    private boolean saveContent() {
        View content = findViewById(R.id.share_content);
        // The bitmap takes the view's current laid-out size in pixels, and draw paints the view
        // and its children into it.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives two saves made a moment apart different file names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the image store made no entry, so failure is reported and nothing is
        // written.
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream whether compress succeeds or throws; any exception
        // turns into false and the failure toast.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
