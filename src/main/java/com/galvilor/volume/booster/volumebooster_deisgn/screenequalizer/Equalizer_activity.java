/*
 * Hosts a two-page ViewPager, with the equalizer at page 0 and bass boost at page 1, and keeps two
 * header labels in step with the visible page by coloring the selected one yellow and the other
 * white. onCreate inflates the layout, switches to fullscreen, binds the views, fills the pager
 * and then attaches the page listener. The guide dialog is shown last, and any exception it throws
 * is only logged. Tapping either header row moves the pager, which fires the same page listener. A
 * static listener slot lets other code receive equalizer, bass, reverb and virtualizer changes,
 * and a static flag records a back press.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvilor.volume.booster.volumebooster_adapter.CustomPagerAdapter;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.fragment.FragmentBassBoos;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.dialog.DialogGuide;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.fragment.FragmentManagerEqualizer;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volumebooster.R;

public class Equalizer_activity extends MusicActivity {

    /**
     * Holds the two fragments in the order they are added in initViews, and that order fixes the
     * page indexes used by setCurrentItem and onPageSelected.
     */
    private CustomPagerAdapter adapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_equalizer)
    TextView tvEqualizer;
    @BindView(R.id.tv_bass_booster)
    TextView tvBassBooster;

    /**
     * Static, so it is shared across activity instances by whoever registers through
     * setOnChangeEqualizer, and it is null until set.
     */
    public static OnChangeEqualizer onChangeEqualizer;
    /**
     * Set to true only after the back press has been passed to the superclass, and nothing in this
     * class resets it.
     */
    public static boolean opationbackfb;

    /**
     * Requests read access to external storage with request code 1, and only when it is not
     * already granted.
     */
    public void askForPermission(){

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                    1);
        }
     }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and it must precede initViews, which dereferences viewPager and the labels.
        ButterKnife.bind(this);
        initViews();
        initControl();
        try {
            showGuilde();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        adapter = new CustomPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(FragmentManagerEqualizer.newInstance(), "");
        adapter.addFragment(FragmentBassBoos.newInstance(), "");
        viewPager.setAdapter(adapter);
        // The page listener is attached later in initControl, so the label color for the initial
        // page is set here by hand.
        viewPager.setCurrentItem(0);
        tvEqualizer.setTextColor(getResources().getColor(R.color.colorYellow));
    }

    private void initControl() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves both colors unchanged, and the adapter
                // holds only two pages.
                if (position == 0) {
                    tvEqualizer.setTextColor(getResources().getColor(R.color.colorYellow));
                    tvBassBooster.setTextColor(getResources().getColor(R.color.colorWhite));
                } else if (position == 1) {
                    tvBassBooster.setTextColor(getResources().getColor(R.color.colorYellow));
                    tvEqualizer.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showGuilde() throws Exception{
        // The guide is shown only until it has been dismissed once
        if (CommonUtils.getSetting(this,"guide equalizer") == null) {
            // The translucent theme shows the guide over the activity rather than on an opaque
            // background.
            DialogGuide guide = new DialogGuide(this, android.R.style.Theme_Translucent_NoTitleBar);

            guide.show();
        }
    }

    @OnClick(R.id.ll_equalizer)
    public void onEqualizer(){
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.ll_bass_booster)
    public void onBassBooster(){
        viewPager.setCurrentItem(1);
    }

    /**
     * Callback contract for pushing audio changes: five band levels as shorts, a bass value, a
     * reverb value and a virtualizer progress.
     */
    public interface OnChangeEqualizer {
        void changeEqualizer(short first, short second, short third, short fourth, short fifth);
        void changeBass(int i);
        void changeReverb(short i);
        void changeVirtualizer(int progress);
    }

    public static OnChangeEqualizer getOnChangeEqualizer() {
        return onChangeEqualizer;
    }


    public static void setOnChangeEqualizer(OnChangeEqualizer onChangeEqualizer) {
        Equalizer_activity.onChangeEqualizer = onChangeEqualizer;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after super.onBackPressed, which may already have begun finishing the
        // activity.
        opationbackfb = true;
    }
}
