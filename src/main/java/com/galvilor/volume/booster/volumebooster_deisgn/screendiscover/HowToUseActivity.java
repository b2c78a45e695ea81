/*
 * Shows a three-page walkthrough in a swipeable pager with dot indicators, and closes the screen
 * from either of two text buttons. onCreate sets the layout, finds the views, fills the pager,
 * then installs listeners. That order matters because each step reads fields set by the one
 * before. A page-change listener shows Skip on the first two pages and Lets Go on the last.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screendiscover;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galvilor.volume.booster.volumebooster_adapter.CustomPagerAdapter;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volumebooster.R;

import me.relex.circleindicator.CircleIndicator;

public class HowToUseActivity extends MusicActivity implements View.OnClickListener {
    private ViewPager viewPager;
    public TextView tvSkip;
    public TextView tvLetsGo;
    private CircleIndicator indicator;
    private CustomPagerAdapter customPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_app);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initView must run first; initData and initControl would throw a NullPointerException on
        // unset view fields otherwise.
        initView();
        initData();
        initControl();
    }

    private void initControl() {
        tvSkip.setOnClickListener(this);
        tvLetsGo.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs only when the page changes, so the buttons' visibility on first display
                // comes from the layout. Any index above 2 leaves both buttons as they were.
                if (i == 0 || i == 1) {
                    tvSkip.setVisibility(View.VISIBLE);
                    tvLetsGo.setVisibility(View.INVISIBLE);
                }
                if (i == 2) {
                    tvSkip.setVisibility(View.INVISIBLE);
                    tvLetsGo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initData() {
        customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());
        customPagerAdapter.addFragment(new FragmentDiscover1(), "");
        customPagerAdapter.addFragment(new FragmentDiscover2(), "");
        customPagerAdapter.addFragment(new FragmentDiscover3(), "");
        viewPager.setAdapter(customPagerAdapter);
        // A limit of 3 exceeds the two neighbours any page can have among three pages, so all
        // pages stay created while swiping.
        viewPager.setOffscreenPageLimit(3);
        // Called after setAdapter so the indicator can read the page count, three here, and draw
        // one dot per page.
        indicator.setViewPager(viewPager);
    }

    private void initView() {
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);
        tvSkip = findViewById(R.id.tvSkip);
        tvLetsGo = findViewById(R.id.tvLetsgo);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons call finish() and close this activity, so Skip and Lets Go differ only in
        // which pages show them.
        if (id == R.id.tvLetsgo) {
            finish();
        } else if (id == R.id.tvSkip) {
            finish();
        }
    }
}
