/*
 * Full-screen guide dialog whose only control is a button that dismisses it. Every dismissal,
 * whether from the button or otherwise, records the "guide equalizer" setting, so
 * Equalizer_activity does not show the guide again.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.SettingModel;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volumebooster.R;

public class DialogGuide extends Dialog {
    public DialogGuide(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equalizer_app);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_ads)
    public void ads() {

        this.dismiss();
    }

    @Override
    public void dismiss() {
        // The setting is saved after super.dismiss, so it is written on each dismissal, including
        // those not caused by the button.
        super.dismiss();
        SettingModel setting = new SettingModel("guide equalizer");
        CommonUtils.saveSettings(getContext(), "guide equalizer", setting);
    }
}
