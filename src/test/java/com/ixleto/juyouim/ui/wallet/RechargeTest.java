package com.ixleto.juyouim.ui.wallet;

import static com.ixleto.juyouim.AppTestBase.await;
import static com.ixleto.juyouim.AppTestBase.awaitCallsFinished;
import static com.ixleto.juyouim.AppTestBase.expireSignIn;
import static com.ixleto.juyouim.AppTestBase.goOffline;
import static com.ixleto.juyouim.AppTestBase.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleto.juyouim.AppTestBase;
import com.ixleto.juyouim.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Recharge. */
public class RechargeTest extends AppTestBase {

    /**
     * The card is added before the screen starts so the first load finds it; data is set by that
     * load's callback.
     */
    private RechargeActivity withCard() throws Exception {
        server.addCard(user, "张三", "6222020200112233", "13800138000");
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        await(() -> activity.data != null);
        return activity;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rechargesThePickedAmountFromAnotherPickedCard() throws Exception {
        RechargeActivity activity = withCard();
        String otherId = server.addCard(user, "李四", "6217000011114444", "13900139000");
        // Grid position 3 is picked. The pay dialog then shows ￥100 and the balance goes from 100
        // to 200.
        activity.gridView.performItemClick(null, 3, 3);
        click(activity.next);
        // In the card dialog, cancel means change card: it starts MyCardActivity for a result in
        // pick mode, with isAdd set to 1.
        click(latestDialog().findViewById(R.id.cancel));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyCardActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("isAdd", 0));
        // The picked card comes back as the cardInfo extra, just as MyCardActivity sends it. The
        // card dialog must then show that card's label.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("cardInfo", cardInfo("李四", "6217000011114444", otherId)));
        assertEquals("李四(尾号4444)", ((TextView) latestDialog().findViewById(R.id.tv_card)).getText().toString());
        click(latestDialog().findViewById(R.id.confirm));
        Dialog pay = latestDialog();
        // Confirming the card opens the pay dialog, with the amount prefixed by the yuan sign.
        assertEquals("￥100", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        click(pay.findViewById(R.id.get_code));
        // payKey is set by the code request's callback. The code is read from the picked card's
        // phone because the SMS goes to that card.
        await(() -> !activity.payKey.isEmpty());
        ((EditText) pay.findViewById(R.id.et_code)).setText(server.lastSmsCode("13900139000"));
        click(pay.findViewById(R.id.confirm));
        await(activity::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // compareTo is used because BigDecimal.equals also compares scale, so 200 and 200.00 would
        // not be equal.
        assertEquals(0, new BigDecimal("200").compareTo(user.balance()));
    }

    @Test
    public void aWrongCodeFailsAndAddsNothing() throws Exception {
        RechargeActivity activity = withCard();
        // With the default amount, confirming the pay dialog before any code is requested shows
        // the SMS fault toast and keeps the screen open.
        click(activity.next);
        click(latestDialog().findViewById(R.id.confirm));
        Dialog pay = latestDialog();
        click(pay.findViewById(R.id.confirm));
        assertEquals("短信获取出现故障，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        click(activity.next);
        click(latestDialog().findViewById(R.id.confirm));
        pay = latestDialog();
        click(pay.findViewById(R.id.get_code));
        await(() -> !activity.payKey.isEmpty());
        ((EditText) pay.findViewById(R.id.et_code)).setText("000000".equals(server.lastSmsCode("13800138000")) ? "111111" : "000000");
        click(pay.findViewById(R.id.confirm));
        await(activity::isFinishing);
        // A rejected payment closes the screen with a failure toast and leaves the balance at 100.
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("100").compareTo(user.balance()));
    }

    @Test
    public void nextWithNoCardAsksForOne() throws Exception {
        RechargeActivity activity = Robolectric.setupActivity(RechargeActivity.class);
        // With no card there is no field change to await, so a fixed wait gives the card load time
        // to finish before next is pressed.
        Thread.sleep(300);
        click(activity.next);
        assertEquals("请先添加银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsAndALostNetworkAreToldAndFreeTheirCalls() throws Exception {
        expireSignIn();
        Robolectric.setupActivity(RechargeActivity.class);
        // With an expired token, even the first card load is refused, and its toast is awaited.
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        awaitCallsFinished();

        signIn(RuntimeEnvironment.getApplication(), server, user);
        RechargeActivity activity = withCard();
        click(activity.next);
        click(latestDialog().findViewById(R.id.confirm));
        Dialog pay = latestDialog();
        click(pay.findViewById(R.id.get_code));
        await(() -> !activity.payKey.isEmpty());
        ((EditText) pay.findViewById(R.id.et_code)).setText(server.lastSmsCode("13800138000"));
        // Going offline after the code is sent makes the pay call fail to connect. The network
        // error toast, an emptied payKey and an open screen are expected.
        goOffline();
        click(pay.findViewById(R.id.confirm));
        await(() -> activity.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.payKey.isEmpty());
        assertFalse(activity.isFinishing());

        // The server address is restored first and the token is expired again, so the next failure
        // comes from the server refusing rather than from the network.
        signIn(RuntimeEnvironment.getApplication(), server, user);
        expireSignIn();
        click(activity.next);
        click(latestDialog().findViewById(R.id.confirm));
        click(latestDialog().findViewById(R.id.get_code));
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        awaitCallsFinished();
        // None of the three failures changed the balance.
        assertEquals(0, new BigDecimal("100").compareTo(user.balance()));
    }
}
