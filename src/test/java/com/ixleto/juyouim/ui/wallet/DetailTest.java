/*
 * Tests ChangeMoneyDetailActivity, whose title shows the month in view and whose two tabs host an
 * income fragment and a sent-red-packet fragment. The data comes from red packets seeded on the
 * signed-in user. The sent list shows counts and totals both over all time and for the month, and
 * picking a month from the title's dialog reloads them.
 */
package com.ixleto.juyouim.ui.wallet;

import static com.ixleto.juyouim.AppTestBase.await;
import static com.ixleto.juyouim.AppTestBase.awaitCallsFinished;
import static com.ixleto.juyouim.AppTestBase.expireSignIn;
import static com.ixleto.juyouim.AppTestBase.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixleto.juyouim.AppTestBase;
import com.ixleto.juyouim.R;
import com.ixleto.juyouim.fragment.IncomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The income/expense detail and the sent red packets of a month. */
public class DetailTest extends AppTestBase {

    /**
     * Reads a TextView's text by id under the given root, so fragment views can be checked without
     * a cast at every call.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gathers every view of the given type in depth-first order and does not search inside a
     * match. That order is what tells the year wheel from the month wheel and the two dialog
     * buttons apart.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void sentTabListsTheMonthAndThePickerReloadsAnother() throws Exception {
        // Fourteen months back always falls in an earlier year than now. Day 15 exists in every
        // month, so the seeded date cannot fall past a month's end.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -14);
        earlier.set(Calendar.DAY_OF_MONTH, 15);
        // Two packets this month and one earlier give 8.88 + 1.12 = 10.00 for the month and 15.00
        // across all three.
        user.addRedPacket("8.88", System.currentTimeMillis());
        user.addRedPacket("1.12", System.currentTimeMillis());
        user.addRedPacket("5", earlier.getTimeInMillis());
        ChangeMoneyDetailActivity activity = Robolectric.setupActivity(ChangeMoneyDetailActivity.class);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), activity.tvTitleCenter.getText().toString());
        View list = activity.expendFragment.getView();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Only this month's two packets are listed. The totals are read once the list has filled.
        await(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("（共3笔）", text(list, R.id.all_number));
        assertEquals("￥15.00", text(list, R.id.all_money));
        assertEquals("（共2笔）", text(list, R.id.month_number));
        assertEquals("￥10.00", text(list, R.id.month_money));

        click(activity.tvTitleCenter);
        List<View> wheels = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        // The picker is the latest dialog. Its wheels and buttons are found by type rather than by
        // id.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        collect(picker, NumberPicker.class, wheels);
        collect(picker, Button.class, buttons);
        assertEquals(2, wheels.size());
        ((NumberPicker) wheels.get(0)).setValue(earlier.get(Calendar.YEAR));
        ((NumberPicker) wheels.get(1)).setValue(earlier.get(Calendar.MONTH) + 1);
        // The second button in tree order accepts the picked year and month: the title changes to
        // that month at once.
        click(buttons.get(1));
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(earlier.getTime()), activity.tvTitleCenter.getText().toString());
        // The counts come from a new request, so they are awaited. The earlier month holds only
        // the packet of 5.
        await(() -> "（共1笔）".equals(text(list, R.id.month_number)));
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("￥5.00", text(list, R.id.month_money));
    }

    @Test
    public void tabsSwitchTheListsAndTheirColours() {
        ChangeMoneyDetailActivity activity = Robolectric.setupActivity(ChangeMoneyDetailActivity.class);
        // The selected tab's text uses color_33 and the other tab's uses color_99, read from
        // resources so the test does not depend on their values.
        int dark = activity.getResources().getColor(R.color.color_33);
        int grey = activity.getResources().getColor(R.color.color_99);
        // The draw tab shows the income fragment and hides the sent one instead of removing it.
        click(activity.draw);
        IncomeFragment income = activity.incomeFragment;
        assertTrue(income.isVisible());
        assertTrue(activity.expendFragment.isHidden());
        assertEquals(dark, activity.draw.getCurrentTextColor());
        assertEquals(grey, activity.sent.getCurrentTextColor());
        click(activity.sent);
        assertTrue(income.isHidden());
        assertFalse(activity.expendFragment.isHidden());
        assertEquals(dark, activity.sent.getCurrentTextColor());
        assertEquals(grey, activity.draw.getCurrentTextColor());
    }

    @Test
    public void aRefusalOrALateReplyFreesTheCallAndARecreatedScreenKeepsOneList() throws Exception {
        // With an expired token the load is refused. awaitCallsFinished only checks that the
        // callback returns without throwing on OkHttp's thread.
        expireSignIn();
        Robolectric.setupActivity(ChangeMoneyDetailActivity.class);
        awaitCallsFinished();

        signIn(RuntimeEnvironment.getApplication(), server, user);
        user.addRedPacket("8.88", System.currentTimeMillis());
        ActivityController<ChangeMoneyDetailActivity> controller;
        // While the lock is held, the reply to the load started by setup can only arrive after
        // recreate, when the first activity instance is already gone.
        synchronized (server) { // the server answers only once the screen has been recreated
            controller = Robolectric.buildActivity(ChangeMoneyDetailActivity.class).setup();
            click(controller.get().draw);
            controller.recreate();
        }
        ChangeMoneyDetailActivity activity = controller.get();
        // After recreation the fragment manager must hold exactly the new sent fragment: no
        // restored copy, and not the income fragment opened before recreation.
        assertEquals(Collections.singletonList(activity.expendFragment), activity.getSupportFragmentManager().getFragments());
        awaitCallsFinished();
        // Once the lock is released, the recreated screen's list must show the one packet seeded
        // this month.
        await(() -> "（共1笔）".equals(text(activity.expendFragment.getView(), R.id.month_number)));
    }
}
