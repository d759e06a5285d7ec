package com.ixleto.juyouim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * The start example: starts the stand-in server with a seeded user (a card, a red packet this month),
 * signs that user in, starts MainActivity, or the activity that -Dactivity names (e.g.
 * ui.wallet.RechargeActivity), in Robolectric and prints the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static void main(String[] args) {
        JUnitCore.main(Launch.class.getName());
    }

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        AppServer.User user = server.addUser("10001", "token-10001", "100", "123456");
        String cardId = server.addCard(user, "张三", "6222020200112233", "13800138000");
        user.addRedPacket("8.88", System.currentTimeMillis());
        AppTestBase.signIn(RuntimeEnvironment.getApplication(), server, user);
        // The property is a class name relative to the app package; for example,
        // ui.wallet.RechargeActivity becomes com.ixleto.juyouim.ui.wallet.RechargeActivity.
        // Without the property, MainActivity is started.
        Class<?> screen = Class.forName("com.ixleto.juyouim." + System.getProperty("activity", "ui.MainActivity"));
        // The card and balance extras are added whatever screen is chosen, so screens that read a
        // card or a balance open with the seeded values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("cardInfo", AppTestBase.cardInfo("张三", "6222020200112233", cardId)).putExtra("blance", "100");
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        // Half a second lets network calls started during setup reply. await with a condition that
        // is already true then idles the main looper once, so their callbacks can update the views
        // before printing.
        Thread.sleep(500);
        AppTestBase.await(() -> true);
        System.out.println("Screen " + screen.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Walks the view tree depth-first and prints each visible TextView with non-empty text. A
     * hidden view hides its whole subtree. Buttons and EditTexts are TextViews, so their text is
     * printed too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
