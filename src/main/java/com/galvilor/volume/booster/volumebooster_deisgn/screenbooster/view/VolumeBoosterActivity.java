/*
 * Runs the volume-boost screen. When launched with a "Booster" extra, it counts from 0 to 100
 * percent over six seconds and lights one icon and label for each selected audio stream at fixed
 * marks. At 100 it raises those streams to their maximum and reveals a result panel through a
 * chain of delayed posts. Without that extra it shows the result panel at once. In both cases
 * initViews stacks eight slowly rotating images in the background, and onDestroy cancels the count
 * and the endless rotations kept in fields.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.galvilor.volume.booster.volumebooster_anims.AnimWrapper;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.Booster_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.model.IsCheckVolumeModel;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.Equalizer_activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenmode.SharedPreferencesUtil;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.Tracklist_Activity;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Extends MusicActivity, which supplies addIconVolume used by the shortcut buttons.
 */
public class VolumeBoosterActivity extends MusicActivity {
    /**
     * Panel holding the running count; it is visible only while boosting and is hidden in the
     * result-only path.
     */
    @BindView(R.id.loEffect)
    ConstraintLayout loEffect;
    @BindView(R.id.loBoosted)
    ScrollView loBoosted;
    /**
     * Shows the running count as "N%", updated on every animator frame.
     */
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.tvHasBoosted)
    TextView tvHasBoosted;
    @BindView(R.id.tvDescriptionBoost)
    TextView tvDescriptionBoost;
    /**
     * After a boost, shows a random figure from 40 to 45 percent; it stays hidden in the
     * result-only path.
     */
    @BindView(R.id.tvPercentFinished)
    TextView tvPercentFinished;
    /**
     * The four stream icons. Selected ones start dimmed at alpha 0.2 and are faded to full by
     * showIconFuntion; unselected ones are set to GONE.
     */
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.ivAlarm)
    ImageView ivAlarm;
    @BindView(R.id.ivNotify)
    ImageView ivNotify;
    @BindView(R.id.ivMedia)
    ImageView ivMedia;
    /**
     * Strip that slides in with tvFunction whenever a new stream icon is revealed.
     */
    @BindView(R.id.loFunction)
    LinearLayout loFunction;
    @BindView(R.id.tvFunction)
    TextView tvFunction;
    @BindView(R.id.tvVisualizer)
    TextView tvVisualizer;
    @BindView(R.id.tvEqualizer)
    TextView tvEqualizer;

    /**
     * imBooted appears with a zoom-in and is later swapped for imBooted2 after a fixed delay.
     */
    @BindView(R.id.imBooted)
    ImageView imBooted;
    @BindView(R.id.imBooted2)
    ImageView imBooted2;


    @BindView(R.id.layoutBoostingContainer)
    LinearLayout layoutBoostingContainer;

    @BindView(R.id.layoutAnimContainer)
    RelativeLayout layoutAnimContainer;

    @BindView(R.id.loBoosted1)
    LinearLayout loBoosted1;




    /**
     * Exactly one of these two is shown, chosen by whether the "create shortcut" setting returns
     * non-null.
     */
    @BindView(R.id.loShort1)
    View loShort1;
    @BindView(R.id.loShort2)
    View loShort2;



    @BindView(R.id.Background1)
    RelativeLayout Background1;
    @BindView(R.id.Background2)
    RelativeLayout Background2;
    ImageView imBack;

    /**
     * Obtained at the end of onCreate. booster only runs once the count reaches 100, after
     * onCreate has finished, so it is already set by then.
     */
    private AudioManager audioManager;
    /**
     * Created in onCreate before startAni, which posts the resume at 60 and the result reveal on
     * it.
     */
    public Handler handler;
    /**
     * Runs runnable three seconds after each onResume.
     */
    Handler handler11 = new Handler();

    /**
     * Stays null in the result-only path. It is read only inside startAni, which runs only when
     * the extra was present.
     */
    public IsCheckVolumeModel isCheckVolumeModel;

    private ImageView imageView;
    // The boost run, paused once at 60, and the endless animations; both end with the screen.
    private ValueAnimator valueAnimator;
    /**
     * After resume, the next frame can still read 60. Without this flag, that frame would pause
     * the count again and the hold would repeat.
     */
    private boolean heldAt60;
    private List<ViewAnimator> animators = new ArrayList<>();


    /**
     * lstImage and lstNameFuntion are parallel lists filled in the order media, notify, phone,
     * alarm, so index i pairs an icon with its label. Each holds zero to four entries.
     */
    private List<ImageView> lstImage = new ArrayList<>();
    private List<String> lstNameFuntion = new ArrayList<>();

    /**
     * setContentView must come before ButterKnife.bind, and handler must exist before startAni
     * posts to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boosted_app);
        // Saves "mode_outdoor" under "MODE_SAVED" every time this screen is created.
        SharedPreferencesUtil.setTagValueStr(VolumeBoosterActivity.this, "MODE_SAVED", "mode_outdoor");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        handler = new Handler();

        // getExtras() returns null when the intent carries no extras. The resulting
        // NullPointerException lands in the catch, which builds the same result panel as the else
        // branch.
        try {
            if (getIntent().getExtras().getSerializable("Booster") != null) {
                isCheckVolumeModel = (IsCheckVolumeModel) getIntent().getExtras().getSerializable("Booster");
                loEffect.setVisibility(View.VISIBLE);
                loBoosted.setVisibility(View.GONE);
                loBoosted1.setVisibility(View.GONE);
                // Each selected stream appends its icon and label in turn. For example, with only
                // media and alarm selected, lstImage is [ivMedia, ivAlarm], so the alarm icon
                // appears at mark 20 and marks 45 and 70 show nothing.
                if (isCheckVolumeModel.isCheckMedia()) {
                    ivMedia.setVisibility(View.VISIBLE);
                    ivMedia.setAlpha(0.2f);
                    lstImage.add(ivMedia);
                    lstNameFuntion.add(getResources().getString(R.string.boost_volume_media));
                } else {
                    ivMedia.setVisibility(View.GONE);
                }

                if (isCheckVolumeModel.isCheckNotify()) {
                    ivNotify.setVisibility(View.VISIBLE);
                    ivNotify.setAlpha(0.2f);
                    lstImage.add(ivNotify);
                    lstNameFuntion.add(getResources().getString(R.string.boost_volume_noti));
                } else {
                    ivNotify.setVisibility(View.GONE);
                }
                if (isCheckVolumeModel.isCheckPhone()) {
                    ivPhone.setVisibility(View.VISIBLE);
                    ivPhone.setAlpha(0.2f);
                    lstNameFuntion.add(getResources().getString(R.string.boost_volume_phone));
                    lstImage.add(ivPhone);
                } else {
                    ivPhone.setVisibility(View.GONE);
                }

                if (isCheckVolumeModel.isCheckAlarm()) {
                    ivAlarm.setVisibility(View.VISIBLE);
                    ivAlarm.setAlpha(0.2f);
                    lstNameFuntion.add(getResources().getString(R.string.boost_volume_alarm));
                    lstImage.add(ivAlarm);
                } else {
                    ivAlarm.setVisibility(View.GONE);
                }
                startAni(this);
            } else {
                // Result-only path: the panel slides up, imBooted zooms in, and after 3.5 s it is
                // replaced by imBooted2. tvHasBoosted is shown instead of the description and
                // percent.
                loEffect.setVisibility(View.GONE);

                Background2.setVisibility(View.VISIBLE);
                tvPercentFinished.setVisibility(View.GONE);
                tvDescriptionBoost.setVisibility(View.GONE);
                tvHasBoosted.setVisibility(View.VISIBLE);
                loBoosted.setVisibility(View.VISIBLE);
                loBoosted1.setVisibility(View.VISIBLE);
                loBoosted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transition_up_2));
                imBooted.setVisibility(View.VISIBLE);
                imBooted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imBooted2.setVisibility(View.VISIBLE);
                        imBooted.setVisibility(View.GONE);

                    }
                }, 3500);
                if (CommonUtils.getSetting(VolumeBoosterActivity.this, "create shortcut") != null) {
                    loShort1.setVisibility(View.GONE);
                    loShort2.setVisibility(View.VISIBLE);
                }else {
                    loShort1.setVisibility(View.VISIBLE);
                    loShort2.setVisibility(View.GONE);
                }
            }

        } catch (NullPointerException n) {
            loEffect.setVisibility(View.GONE);

            Background2.setVisibility(View.VISIBLE);

            tvPercentFinished.setVisibility(View.GONE);
            tvDescriptionBoost.setVisibility(View.GONE);
            tvHasBoosted.setVisibility(View.VISIBLE);
            loBoosted.setVisibility(View.VISIBLE);
            loBoosted1.setVisibility(View.VISIBLE);
            loBoosted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transition_up_2));
            imBooted.setVisibility(View.VISIBLE);
            imBooted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imBooted2.setVisibility(View.VISIBLE);
                    imBooted.setVisibility(View.GONE);

                }
            }, 3500);
            if (CommonUtils.getSetting(VolumeBoosterActivity.this, "create shortcut") != null) {
                loShort1.setVisibility(View.GONE);
                loShort2.setVisibility(View.VISIBLE);
            }else {
                loShort1.setVisibility(View.VISIBLE);
                loShort2.setVisibility(View.GONE);
            }
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Runs in every path, so the background animation plays on the result-only panel too.
        initViews();
    }

    /**
     * Counts 0 to 100 over 6000 ms with an accelerate-decelerate curve, so the count moves slowly
     * near both ends and fastest near 50. Each frame's Integer value is turned into a String for
     * the comparisons below.
     */
    private void startAni(Context context){
        valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(6000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {


                // Passes the current value so icons are revealed at marks 1, 20, 45 and 70.
                showIconFuntion(animation.getAnimatedValue() + "");

                // Holds the count at 60 for 700 ms. pause keeps the play position, and the resume
                // posted on handler continues from there.
                if ("60".equals(animation.getAnimatedValue() + "") && !heldAt60) {
                    heldAt60 = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            valueAnimator.resume();
                        }
                    }, 700);
                    valueAnimator.pause();
                }

                // Written after the 60 check, so the held frame still displays "60%".
                tvPercent.setText(animation.getAnimatedValue() + "%");
                // At 100: a ringtone plays and is released when it finishes, the selected streams
                // are raised, and the screen changes over on timers. loEffect zooms out and hides
                // at 500 ms, the result panel and imBooted appear at 1000 ms, and imBooted2
                // replaces imBooted at 4500 ms.
                if ("100".equals(animation.getAnimatedValue() + "")) {
                    final MediaPlayer player = MediaPlayer.create(VolumeBoosterActivity.this, R.raw.ringtone);
                    player.start();
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                        }
                    });
                    // Uses the same four flags that chose the icons, so only the streams shown are
                    // raised.
                    booster(isCheckVolumeModel.isCheckMedia(), isCheckVolumeModel.isCheckNotify(),
                            isCheckVolumeModel.isCheckPhone(), isCheckVolumeModel.isCheckAlarm());


                    handler.postDelayed(new Runnable() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void run() {
                            loBoosted.setVisibility(View.VISIBLE);
                            loBoosted1.setVisibility(View.VISIBLE);
                            loBoosted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.transition_up));
                            tvDescriptionBoost.setVisibility(View.VISIBLE);
                            tvHasBoosted.setVisibility(View.GONE);
                            tvPercentFinished.setVisibility(View.VISIBLE);
                            Random r = new Random();
                            // nextInt(6) yields 0 to 5, so the displayed figure is 40 to 45.
                            int iRandom = r.nextInt(6) + 40;
                            tvPercentFinished.setText(iRandom + "%");
                            if (CommonUtils.getSetting(getApplicationContext(), "create shortcut") != null){
                                loShort1.setVisibility(View.GONE);
                                loShort2.setVisibility(View.VISIBLE);
                            }else {
                                loShort1.setVisibility(View.VISIBLE);
                                loShort2.setVisibility(View.GONE);
                            }
                        }
                    }, 1000);

                    loEffect.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loEffect.setVisibility(View.GONE);
                        }
                    },500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imBooted.setVisibility(View.VISIBLE);
                            imBooted.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in));

                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imBooted2.setVisibility(View.VISIBLE);
                            imBooted.setVisibility(View.GONE);

                        }
                    }, 4500);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Each mark reveals the list entry with the matching index, guarded by the list size so fewer
     * selected streams simply skip the later marks. The icon fades from 0.2 to 1 over 700 ms while
     * loFunction fades in over 400 ms and the label is replaced. The strip slides from the left by
     * its full width for the first two entries, from the right by half its width for the third,
     * and by its full width for the fourth.
     */
    public void showIconFuntion(String percent) {
        if ("1".equals(percent) && lstImage.size() >= 1) {
            lstImage.get(0).setVisibility(View.VISIBLE);
            loFunction.setVisibility(View.VISIBLE);
            ViewAnimator.animate(lstImage.get(0)).duration(700)
                    .alpha(0.2f, 1f)
                    .start();
            ViewAnimator.animate(loFunction).duration(400)
                    .translationX(-loFunction.getWidth(), 0f).repeatCount(0)
                    .alpha(0f, 1f)
                    .start();
            tvFunction.setText(lstNameFuntion.get(0));
        } else if ("20".equals(percent) && lstImage.size() >= 2) {
            lstImage.get(1).setVisibility(View.VISIBLE);
            loFunction.setVisibility(View.VISIBLE);
            ViewAnimator.animate(lstImage.get(1)).duration(700)
                    .alpha(0.2f, 1f)
                    .start();
            ViewAnimator.animate(loFunction).duration(400)
                    .translationX(-loFunction.getWidth(), 0f).repeatCount(0)
                    .alpha(0f, 1f)
                    .start();
            tvFunction.setText(lstNameFuntion.get(1));
        } else if ("45".equals(percent) && lstImage.size() >= 3) {
            lstImage.get(2).setVisibility(View.VISIBLE);
            loFunction.setVisibility(View.VISIBLE);
            ViewAnimator.animate(lstImage.get(2)).duration(700)
                    .alpha(0.2f, 1f)
                    .start();
            ViewAnimator.animate(loFunction).duration(400)
                    .translationX(loFunction.getWidth() / 2, 0f).repeatCount(0)
                    .alpha(0f, 1f)
                    .start();
            tvFunction.setText(lstNameFuntion.get(2));
        } else if ("70".equals(percent) && lstImage.size() >= 4) {
            lstImage.get(3).setVisibility(View.VISIBLE);
            loFunction.setVisibility(View.VISIBLE);
            ViewAnimator.animate(lstImage.get(3)).duration(700)
                    .alpha(0.2f, 1f)
                    .start();
            ViewAnimator.animate(loFunction).duration(400)
                    .translationX(loFunction.getWidth(), 0f).repeatCount(0)
                    .alpha(0f, 1f)
                    .start();
            tvFunction.setText(lstNameFuntion.get(3));
        }
    }

    /**
     * Builds eight full-size, centered layers from drawables named boost_profile_0 to
     * boost_profile_7, each padded 30 dp top and bottom at half alpha. Each gets a 10 s
     * scale-and-fade entry whose start is delayed by 300 ms per index (0 up to 2100 ms). Layers 0
     * to 6 then get endless reversing rotations, layer 7 keeps only its entry animation, and the
     * container pulses its alpha.
     */
    private void initViews() {
        List<ImageView> listImage = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Resolved by name at run time, so these drawables must exist in this package under
            // exactly these names.
            int id = getResources().getIdentifier("boost_profile_" + i, "drawable", getPackageName());
            imageView = new ImageView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(params);
            imageView.setImageResource(id);
            imageView.setPadding(0, AnimWrapper.dpToPx(this, 30), 0, AnimWrapper.dpToPx(this, 30));
            imageView.setAlpha(0.5f);
            listImage.add(imageView);
            layoutAnimContainer.addView(imageView);
            // This finite entry animation is not added to animators; only the endless ones below
            // are cancelled in onDestroy.
            ViewAnimator.animate(imageView)
                    .duration(10000)
                    .scale(0.5f, 1f)
                    .alpha(0.5f, 1.1f, 1f)
                    .startDelay(i * 300)
                    .start();
        }

        // For example, layer 0 turns 0 to 1440 degrees (four turns) over 20 s, then runs back,
        // forever. The other layers differ in direction, span and duration.
        animators.add(ViewAnimator.animate(listImage.get(0))
                .rotation(0f, 1440f)
                .duration(20000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        animators.add(ViewAnimator.animate(listImage.get(1))
                .rotation(0f, 360f)
                .duration(80000)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        animators.add(ViewAnimator.animate(listImage.get(2))
                .rotation(0f, -360f)
                .duration(80000)
                .interpolator(new LinearInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());

        animators.add(ViewAnimator.animate(listImage.get(3))
                .rotation(0f, 720f)
                .duration(360000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        animators.add(ViewAnimator.animate(listImage.get(4))
                .rotation(0f, -720f)
                .duration(360000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        animators.add(ViewAnimator.animate(listImage.get(5))
                .rotation(0f, 1440f)
                .duration(20000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        animators.add(ViewAnimator.animate(listImage.get(6))
                .rotation(0f, -2160f)
                .duration(20000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
        // Endless pulse on the whole container; it is stored so onDestroy can cancel it.
        animators.add(ViewAnimator.animate(layoutAnimContainer)
                .alpha(1f, 1.1f, 1f)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());
    }

    /**
     * Sets each selected stream to its own maximum index from getStreamMaxVolume, with
     * FLAG_PLAY_SOUND. If setting the media stream throws, the method returns at once and leaves
     * notify, ring and alarm unchanged.
     */
    public void booster(boolean isMedia, boolean isNotify, boolean isPhone, boolean isAlarm) {
        if (isMedia) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.FLAG_PLAY_SOUND);
            } catch (Exception e) {
                return;
            }
        }

        if (isNotify) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
                    AudioManager.FLAG_PLAY_SOUND);
        }
        if (isPhone) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                    AudioManager.FLAG_PLAY_SOUND);
        }
        if (isAlarm) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }


    /**
     * Opens the equalizer with "go_equalizer" set and finishes this screen, so Back does not
     * return here.
     */
    @OnClick(R.id.tvEqualizer)
    public void goToEqualizer() {
        Intent intent = new Intent(this, Equalizer_activity.class);
        intent.putExtra("go_equalizer",true);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the track list with "go_visualizer" set, then finishes this screen.
     */
    @OnClick(R.id.tvVisualizer)
    public void goToVisualizer() {
        Intent intent = new Intent(this, Tracklist_Activity.class);
        intent.putExtra("go_visualizer",true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.imBack)
    public void back(){
        finish();
    }
    /**
     * Both shortcut buttons run the inherited addIconVolume.
     */
    @OnClick({R.id.bt_shortcut_main1,R.id.bt_shortcut_main2})
    public void addShortcut(){
        addIconVolume();
    }
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            boolean boosterfb = Booster_Activity.boosterfb;
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Posts again on every resume, so each return to this screen schedules another run three
        // seconds later.
        handler11.postDelayed(runnable, 3000);
    }

    /**
     * Cancels the count animator, which is null when startAni never ran, and every endless
     * animation before super.onDestroy, so they stop driving views of a finished screen.
     */
    @Override
    public void onDestroy() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        for (ViewAnimator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
