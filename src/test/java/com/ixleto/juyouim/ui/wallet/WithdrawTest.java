/*
 * Drives WithdrawDepositActivity under Robolectric against the loopback AppServer, checking both
 * what the screen shows and the balance the server keeps. open seeds a card for a user and builds
 * the activity with a screen balance. withdraw taps confirm and types into the password dialog.
 * awaitReceipt waits for the activity to finish and checks that the ChangeWithdrawalActivity
 * receipt came next. Tests using their own user sign that user in before open, and the last test
 * goes through ChangePayPasswordActivity first.
 */
package com.ixleto.juyouim.ui.wallet;

import static com.ixleto.juyouim.AppTestBase.await;
import static com.ixleto.juyouim.AppTestBase.awaitCallsFinished;
import static com.ixleto.juyouim.AppTestBase.goOffline;
import static com.ixleto.juyouim.AppTestBase.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixleto.juyouim.AppTestBase;
import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.me.redpacket.ChangePayPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import appserver.AppServer;

/** Withdraw and setting a pay password. */
public class WithdrawTest extends AppTestBase {

    private WithdrawDepositActivity open(AppServer.User who, String balance) {
        // The id the server assigns goes into the card info, so the screen names a card the server
        // holds for this user.
        String id = server.addCard(who, "张三", "6222020200112233", "13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDepositActivity.class)
                .putExtra("cardInfo", cardInfo("张三", "6222020200112233", id)).putExtra("blance", balance);
        // setup() runs the activity through create, start and resume, so its views are ready, or
        // it has already finished, when open returns.
        return Robolectric.buildActivity(WithdrawDepositActivity.class, intent).setup().get();
    }

    /**
     * Confirms the amount typed in and, once the password dialog shows, types the password. It first
     * waits out the app's one-cash-out-a-second rule, which an earlier test may have started.
     */
    private static void withdraw(WithdrawDepositActivity activity, String password) throws InterruptedException {
        Thread.sleep(1000);
        // No further tap follows the typed password, so the tests rely on the text change alone to
        // start the cash-out; if confirm is refused, no dialog opens and the cast below fails.
        click(activity.queren);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText(password);
    }

    private static Intent awaitReceipt(WithdrawDepositActivity activity) throws Exception {
        // The cash-out is answered over HTTP on another thread, so finishing is waited for rather
        // than asserted at once.
        await(activity::isFinishing);
        // Robolectric records started intents; this takes the next one, and a null here makes the
        // next line throw.
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeWithdrawalActivity.class.getName(), receipt.getComponent().getClassName());
        return receipt;
    }

    @Test
    public void withdrawsAllWithAOneYuanFee() throws Exception {
        // For the balance to come out at zero below, the base user must hold exactly 100 on the
        // server.
        WithdrawDepositActivity activity = open(user, "100");
        // The label is the holder's name with the last four digits of 6222020200112233.
        assertEquals("张三(尾号2233)", activity.cardNumber.getText().toString());
        // This fills in the whole screen balance, 100, as the receipt's money confirms.
        click(activity.allTixian);
        withdraw(activity, "123456");
        Intent receipt = awaitReceipt(activity);
        assertEquals("张三", receipt.getStringExtra("bank_card_name"));
        assertEquals("100", receipt.getStringExtra("money"));
        // At 100 the fee is the flat 1 yuan.
        assertEquals("1", receipt.getStringExtra("cover_charge"));
        // compareTo ignores scale, so 0 and 0.00 both pass, which equals would not allow.
        assertEquals(0, BigDecimal.ZERO.compareTo(user.balance()));
    }

    @Test
    public void aboveAHundredTheFeeIsSixPerMille() throws Exception {
        // The arguments are userId, token, a server balance of 300 and the plain pay password,
        // which the server keeps as MD5.
        AppServer.User rich = server.addUser("10002", "token-10002", "300", "123456");
        // The server finds the user by the access_token a request carries, so rich must be signed
        // in before the screen makes requests.
        signIn(RuntimeEnvironment.getApplication(), server, rich);
        WithdrawDepositActivity activity = open(rich, "300");
        activity.tixianMoney.setText("200");
        withdraw(activity, "123456");
        Intent receipt = awaitReceipt(activity);
        // 200 × 6/1000 = 1.2, compared as a number so that 1.2 and 1.20 both pass.
        assertEquals(1.2, Double.parseDouble(receipt.getStringExtra("cover_charge")), 1e-9);
        // Only the 200 leaves the server balance, 300 − 200 = 100, and the fee is not taken from
        // it.
        assertEquals(0, new BigDecimal("100").compareTo(rich.balance()));
    }

    @Test
    public void aWrongAmountOrPasswordTakesNothing() throws Exception {
        WithdrawDepositActivity activity = open(user, "100");
        // An empty amount is refused on the screen with a toast.
        click(activity.queren);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        activity.tixianMoney.setText("100.5");
        click(activity.queren);
        // 100.5 is more than the screen balance of 100.
        assertEquals("输入金额与账户余额不相符", ShadowToast.getTextOfLatestToast());
        // Neither refused tap opened the password dialog.
        assertNull(ShadowDialog.getLatestDialog());
        activity.tixianMoney.setText("");
        // Clearing the field after typing disables confirm.
        assertFalse(activity.queren.isEnabled());
        activity.tixianMoney.setText("50");
        // 654321 is not the seeded 123456.
        withdraw(activity, "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The refused password left the server balance at 100.
        assertEquals(0, new BigDecimal("100").compareTo(user.balance()));
    }

    @Test
    public void aRefusedOrLostCashOutIsToldAndTakesNothing() throws Exception {
        AppServer.User spent = server.addUser("10004", "token-10004", "50", "123456");
        signIn(RuntimeEnvironment.getApplication(), server, spent);
        // The screen is told 100 while the server holds 50, so 80 passes the screen's check and is
        // refused by the server, since 80 > 50.
        WithdrawDepositActivity activity = open(spent, "100");
        activity.tixianMoney.setText("80");
        withdraw(activity, "123456");
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The first attempt's calls settle before the second one starts.
        awaitCallsFinished();
        // 30 is within the 50 held, so only going offline stops this cash-out.
        activity.tixianMoney.setText("30");
        withdraw(activity, "123456");
        goOffline();
        await(() -> activity.getString(R.string.net_exception).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Neither attempt took anything, so the balance stays at 50.
        assertEquals(0, new BigDecimal("50").compareTo(spent.balance()));
    }

    @Test
    public void aUserWithNoPayPasswordSetsOneFirst() throws Exception {
        // A null pay password makes hasPayPassword false.
        AppServer.User fresh = server.addUser("10003", "token-10003", "100", null);
        signIn(RuntimeEnvironment.getApplication(), server, fresh);
        WithdrawDepositActivity activity = open(fresh, "100");
        // With no pay password, the activity finishes itself while opening and starts
        // ChangePayPasswordActivity.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePayPasswordActivity.class.getName(), next.getComponent().getClassName());
        ChangePayPasswordActivity setter = Robolectric.buildActivity(ChangePayPasswordActivity.class, next).setup().get();
        ((EditText) setter.findViewById(R.id.et_pay_password)).setText("12345");
        click(setter.findViewById(R.id.confirm));
        // Five digits are refused on the screen before any request.
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) setter.findViewById(R.id.et_pay_password)).setText("654321");
        click(setter.findViewById(R.id.confirm));
        // Six digits are accepted, and the setter finishes once the server stores the password.
        await(setter::isFinishing);
        assertTrue(fresh.hasPayPassword());
        // With a password stored, opening again keeps the activity open.
        assertFalse(open(fresh, "100").isFinishing());
    }
}
