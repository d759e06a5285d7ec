/*
 * Drives the discovery tab of MainActivity and the share screen in Robolectric. The checks look
 * only at intents, loaded URLs, toasts and content-resolver inserts, and no server reply is
 * awaited. Each route check reads the next intent from the started-activity queue. A click that
 * starts no activity, or starts two, therefore makes that row or a later one compare against the
 * wrong intent.
 */
package com.ixleto.juyouim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixleto.juyouim.ui.MainActivity;
import com.ixleto.juyouim.ui.circle.DynamicStateDetailsActivity;
import com.ixleto.juyouim.ui.me.NearPersonActivity;
import com.ixleto.juyouim.ui.me.SelectFriendsActivity;
import com.ixleto.juyouim.ui.wallet.CriterionActivity;
import com.ixleto.juyouim.ui.wallet.DiscoveryHtml01218;
import com.ixleto.juyouim.ui.wallet.ShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The discovery tab and the share screen. */
public class DiscoveryTest extends AppTestBase {

    @Test
    public void eachRowAndLabelOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Each row pairs a view id with its expected target. A class means a native screen; a
        // string means the URL that DiscoveryHtml01218 should load. Rows and their labels are
        // listed separately because each one is its own click target.
        Object[][] routes = {
                {R.id.dongta_rl, DynamicStateDetailsActivity.class}, {R.id.dongtai_tv, DynamicStateDetailsActivity.class},
                {R.id.fujinderen_rl, NearPersonActivity.class},
                {R.id.qunfa_rl, SelectFriendsActivity.class}, {R.id.yijianzhuanfa_tv, SelectFriendsActivity.class},
                {R.id.zhunzhe_rl, CriterionActivity.class}, {R.id.zhunze_tv, CriterionActivity.class},
                {R.id.baidu_rl, "https://m.baidu.com/"},
                {R.id.weibo_rl, "https://weibo.com/"}, {R.id.weibo_tv, "https://weibo.com/"},
                {R.id.xiecheng_rl, "https://m-buyer.javamall.com.cn"}, {R.id.xiecheng_tv, "https://m-buyer.javamall.com.cn"},
        };
        for (Object[] route : routes) {
            activity.findViewById((Integer) route[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // A web row is checked by building the page from the exact intent that was started, so
            // that intent must carry the URL the WebView loads during setup.
            if (route[1] instanceof String) {
                assertEquals(DiscoveryHtml01218.class.getName(), started.getComponent().getClassName());
                DiscoveryHtml01218 page = Robolectric.buildActivity(DiscoveryHtml01218.class, started).setup().get();
                assertEquals(route[1], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            } else {
                assertEquals(((Class<?>) route[1]).getName(), started.getComponent().getClassName());
                // The cast is unchecked because the array holds Object. The screen is built from
                // the started intent so that any extras MainActivity put on it are present.
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) route[1], started).setup().get();
                // Every native screen is expected to finish from its left title button, so each
                // target layout must contain iv_title_left.
                screen.findViewById(R.id.iv_title_left).performClick();
                assertTrue(screen.isFinishing());
            }
        }
    }

    @Test
    public void scanOpensTheScannerAndToastsItsResult() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent scan = null;
        // Both the row and its label must launch the scanner for a result under IntentIntegrator's
        // request code. The last intent is kept so that the results below reply to the same
        // request.
        for (int id : new int[]{R.id.saoyisao_rl, R.id.saoyisao_tv}) {
            activity.findViewById(id).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode);
            scan = started.intent;
        }
        // A cancelled scan must show no toast, or the null check fails. A successful scan's RESULT
        // extra must then appear as the toast text unchanged.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "hello qr"));
        assertEquals("hello qr", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSavesAPictureAndBackCloses() {
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        // Saving must toast at once and insert through the content resolver. Only the first insert
        // is inspected, and its MIME type must be PNG.
        activity.findViewById(R.id.save).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString("mime_type"));
        // Idling the main looper runs any work posted while saving before the back button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
