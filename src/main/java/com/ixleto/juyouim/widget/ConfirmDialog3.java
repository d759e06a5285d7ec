package com.ixleto.juyouim.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixleto.juyouim.R;

/**
 * Asks to confirm a card, shown by its holder's name and the card number's ending. Confirm calls
 * EnsureEvent(); cancel calls cancelEvent(), which dismisses the dialog.
 */
public abstract class ConfirmDialog3 extends Dialog implements View.OnClickListener {

    public ConfirmDialog3(Context context, String name, String bankCard, String tip) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bank_card);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        ((TextView) findViewById(R.id.tv_card)).setText(cardLabel(name, bankCard));
        // The layout is shared with ConfirmDialog4; here the amount and the code row are hidden.
        findViewById(R.id.tv_money).setVisibility(View.GONE);
        findViewById(R.id.code_row).setVisibility(View.GONE);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    /**
     * A card as its holder's name and the last four digits of its number, e.g. 张三(尾号1234).
     */
    public static String cardLabel(String name, String bankCard) {
        // Math.max keeps a number shorter than four digits whole, e.g. "12" gives 张三(尾号12); a null
        // bankCard throws.
        return name + "(尾号" + bankCard.substring(Math.max(0, bankCard.length() - 4)) + ")";
    }

    @Override
    public void onClick(View v) {
        // Only cancel and confirm have this listener, so the else branch is cancel.
        if (v.getId() == R.id.confirm) {
            EnsureEvent();
        } else {
            cancelEvent();
        }
    }

    public abstract void EnsureEvent();

    public void cancelEvent() {
        dismiss();
    }
}
