package com.ixleto.juyouim.ui.wallet;

import static com.ixleto.juyouim.AppTestBase.await;
import static com.ixleto.juyouim.AppTestBase.awaitCallsFinished;
import static com.ixleto.juyouim.AppTestBase.expireSignIn;
import static com.ixleto.juyouim.AppTestBase.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixleto.juyouim.AppTestBase;
import com.ixleto.juyouim.R;
import com.ixleto.juyouim.bean.wallet.CardInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Adding a bank card and my cards. */
public class CardsTest extends AppTestBase {
    private static final String PHONE = "13800138000";

    /**
     * Returns a fresh activity with every field set. An empty string leaves that field blank, so
     * the validation cases can drop one field at a time.
     */
    private AddBankCardActivity fill(String card, String name, String idCard, String phone, String code) {
        AddBankCardActivity activity = Robolectric.setupActivity(AddBankCardActivity.class);
        activity.etCardNumber.setText(card);
        activity.name.setText(name);
        activity.number.setText(idCard);
        activity.telephone.setText(phone);
        activity.yzmPassword.setText(code);
        return activity;
    }

    /**
     * Shared start for flows that need a code. Asking for a code must store a non-empty bindKey
     * from the server and start a countdown that shows 60s and disables the button.
     */
    private AddBankCardActivity askCode() throws Exception {
        AddBankCardActivity activity = fill("6222020200112233", "张三", "110101199001011234", PHONE, "");
        click(activity.getYzm);
        // bindKey is set in a network callback, so the test idles the main looper until it changes
        // instead of checking at once.
        await(() -> !activity.bindKey.isEmpty());
        assertEquals("60s", activity.getYzm.getText().toString());
        assertFalse(activity.getYzm.isEnabled());
        return activity;
    }

    @Test
    public void bindsACardThatMyCardsThenListsAndPicks() throws Exception {
        AddBankCardActivity activity = askCode();
        // The server records the code it sent to this phone, so typing that code back is the valid
        // path.
        activity.yzmPassword.setText(server.lastSmsCode(PHONE));
        click(activity.queren);
        await(activity::isFinishing);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());

        // isAdd set to 1 puts MyCardActivity in pick mode: clicking a row returns that card and
        // finishes the screen. The last test shows that without this extra the screen stays open.
        Intent pick = new Intent(activity, MyCardActivity.class).putExtra("isAdd", 1);
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, pick).setup().get();
        ListView list = cards.findViewById(R.id.card_list);
        await(() -> list.getCount() == 1);
        // The row text uses the card label format, the holder's name plus the last four digits;
        // 6222020200112233 ends in 2233.
        assertEquals("张三(尾号2233)", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        CardInfoBean picked = (CardInfoBean) shadowOf(cards).getResultIntent().getSerializableExtra("cardInfo");
        assertEquals("6222020200112233", picked.data.getBankCard());
        assertTrue(cards.isFinishing());
    }

    @Test
    public void aWrongCodeOrAnExpiredSignInShowsTheServersMessageAndFreesTheCall() throws Exception {
        AddBankCardActivity activity = askCode();
        activity.yzmPassword.setText("x");
        click(activity.queren);
        // The server's own message is toasted. awaitCallsFinished then fails if the callback threw
        // on OkHttp's thread. The screen stays open and no card is stored.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        awaitCallsFinished();
        assertFalse(activity.isFinishing());
        assertEquals(0, user.cardCount());

        // With a token the server does not know, even the code request is refused, so after that
        // call returns bindKey must still be empty.
        expireSignIn();
        activity = fill("6222020200112233", "张三", "110101199001011234", PHONE, "");
        click(activity.getYzm);
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        awaitCallsFinished();
        assertTrue(activity.bindKey.isEmpty());
    }

    @Test
    public void eachMissingFieldAndAWrongLengthIsToasted() {
        // Each row holds card, name, ID number, phone, code and the expected toast, with exactly
        // one field wrong. The four-digit ID number 1101 passes, so its length is not checked
        // here. A five-digit card triggers the length toast, whose text ends with the entered
        // length, 5.
        String[][] cases = {
                {"", "张三", "1101", PHONE, "1", "请输入卡号"},
                {"6222020200112233", "", "1101", PHONE, "1", "请输入姓名"},
                {"6222020200112233", "张三", "", PHONE, "1", "请输入身份证号"},
                {"6222020200112233", "张三", "1101", "", "1", "请输入手机号"},
                {"6222020200112233", "张三", "1101", PHONE, "", "请输入验证码"},
                {"12345", "张三", "1101", PHONE, "1", "请输入7-21位卡号5"},
        };
        for (String[] c : cases) {
            AddBankCardActivity activity = fill(c[0], c[1], c[2], c[3], c[4]);
            click(activity.queren);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            // The get-code button must give the same toast for a missing field. Rows with an empty
            // code are skipped, because every other field is filled there and a click would
            // request a real code. The short-card row is checked on confirm only.
            if (!c[4].isEmpty() && !c[0].equals("12345")) {
                click(activity.getYzm);
                assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            }
        }
        // A ten-digit phone passes the empty-field checks but fails the phone format check. The
        // button stays enabled because no countdown starts.
        AddBankCardActivity activity = fill("6222020200112233", "张三", "1101", "1380013800", "");
        click(activity.getYzm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getYzm.isEnabled());
    }

    @Test
    public void myCardsAddsACardAndReloadsOnReturn() throws Exception {
        // The controller is kept so the screen can be paused and resumed. With no isAdd extra, the
        // screen opens in list mode.
        ActivityController<MyCardActivity> controller = Robolectric.buildActivity(MyCardActivity.class).setup();
        MyCardActivity cards = controller.get();
        ListView list = cards.findViewById(R.id.card_list);
        click(cards.findViewById(R.id.add_card));
        assertEquals(AddBankCardActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        // The card is added on the server without the screen's knowledge, so it can only appear if
        // resuming the screen reloads the list.
        server.addCard(user, "李四", "6217000011112222", PHONE);
        controller.pause().resume();
        await(() -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Without isAdd, clicking a row must neither return a card nor close the screen.
        assertFalse(cards.isFinishing());
    }
}
