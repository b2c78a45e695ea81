/*
 * A dialog with one button that opens HowToUseActivity and closes the dialog. dismiss is
 * overridden to store "guide" as true in the shared "Pref" file, so any way of closing records it,
 * including cancel, which also ends in dismiss.
 */
package com.galvilor.volume.booster.volumebooster_dialogbase;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvilor.volume.booster.volumebooster_deisgn.screendiscover.HowToUseActivity;
import com.galvilor.volumebooster.R;

/**
 * Offers the how-to walkthrough. Once it is closed, "guide" is stored so it is not shown again.
 */
public class DialogShowDiscover extends Dialog {

    public DialogShowDiscover(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_discover);
        findViewById(R.id.btn_discover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), HowToUseActivity.class));
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // commit writes at once, so the flag is saved before dismiss returns; it is written again
        // on every close.
        getContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit().putBoolean("guide", true).commit();
    }
}
