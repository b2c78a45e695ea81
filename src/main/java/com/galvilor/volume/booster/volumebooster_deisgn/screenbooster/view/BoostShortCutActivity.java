/*
 * Plays a boosting animation and then raises the media, notification, ring and alarm streams to
 * their maximum volume. onCreate binds the views and creates a main-thread Handler and the
 * AudioManager. It then calls initViews, which dims the four stream icons, hides the result layout
 * and calls startAni. startAni counts a percentage from 0 to 100 over four seconds. At 100 it
 * shrinks the effect, and 600 ms later plays a ringtone, calls playBooster with every flag set,
 * and swaps the effect layout for the result layout. Endless background rotations are collected in
 * animators; onDestroy cancels them along with the counter and any pending handler posts.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenbooster.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.galvilor.volume.booster.volumebooster_anims.AnimWrapper;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;
import java.util.List;

public class BoostShortCutActivity extends Activity {

    @BindView(R.id.lo_boosted)
    ScrollView loBoosted;
    @BindView(R.id.boost_shortcut__tv_ok)
    TextView tvOke;
    @BindView(R.id.iv_alarm)
    ImageView ivAlarm;
    @BindView(R.id.iv_media)
    ImageView ivMedia;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.lo_funtion)
    LinearLayout loFunction;
    @BindView(R.id.lo_effect)
    LinearLayout loEffect;

    @BindView(R.id.iv_rotate)
    ImageView ivRotate;
    @BindView(R.id.lo_volume_effect)
    RelativeLayout loVolumeEffect;
    @BindView(R.id.tv_funtion)
    TextView tvFunction;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.activated_visualizer)
    TextView tvVisualizer;
    @BindView(R.id.activated_equalizer)
    TextView tvEqualizer;
    @BindView(R.id.layout_anim_container)
    RelativeLayout layoutAnimContainer;

    /**
     * Both lists are filled in initViews in the order media, notify, phone, alarm, and each index
     * of lstImage pairs with the same index of lstNameFunction.
     */
    private List<ImageView> lstImage = new ArrayList<ImageView>();
    private List<String> lstNameFunction = new ArrayList<String>();
    // The endless animations and the percent run, cancelled when the screen is destroyed.
    private List<ViewAnimator> animators = new ArrayList<ViewAnimator>();
    /**
     * Created in startAni during onCreate, so onDestroy can cancel it without a null check.
     */
    private ValueAnimator valueAnimatorPercent;



    /**
     * Reused by the loop in initViews; once the loop ends it holds the last of the eight layered
     * images.
     */
    private ImageView imageView;
    private AudioManager audioManager;
    /**
     * Created on the main thread in onCreate, so its delayed runnables run on the UI thread and
     * may touch views.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_boost_shortcut_app);
        // A transparent window background lets whatever sits behind this activity show around its
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);

        handler = new Handler();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity and also removes its task from the recent-apps list.
        finishAndRemoveTask();
    }

    private void startAni() {
        // SET SHOW LAYOUT
        loEffect.setVisibility(View.VISIBLE);

        // One-shot pop-in: the effect block grows from 30 % to full size over 700 ms.
        ViewAnimator.animate(loVolumeEffect)
                .duration(700)
                .scale(0.3f, 1f)
                .repeatCount(0)
                .start();


        // Spins once per second. repeatCount 100 gives 101 turns, about 101 s in total, unless
        // onDestroy cancels it first.
        animators.add(ViewAnimator.animate(ivRotate)
                .rotation(0, 360)
                .duration(1000)
                .repeatCount(100)
                .backgroundColor(1000)
                .interpolator(new LinearInterpolator())
                .repeatMode(ValueAnimator.RESTART)
                .start());


        // Counts from 0 to 100 over 4000 ms; the accelerate-decelerate interpolator makes it move
        // slowly at both ends.
        valueAnimatorPercent = ValueAnimator.ofInt(0, 100);
        valueAnimatorPercent.setDuration(4000);
        valueAnimatorPercent.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorPercent.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tvPercent.setText(animation.getAnimatedValue() + "%");
                // The animated value is an Integer and is compared through its text. This block
                // runs on every update whose value is 100, which includes the final update.
                if ("100".equals(animation.getAnimatedValue().toString())) {
                    loVolumeEffect.clearAnimation();
                    ViewAnimator.animate(loVolumeEffect)
                            .duration(500)
                            .scale(1f, 0f)
                            .repeatCount(0)
                            .start();

                    // The 600 ms delay lets the 500 ms shrink finish before the result appears.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // PLAY SOUND
                            MediaPlayer mp = MediaPlayer.create(BoostShortCutActivity.this, R.raw.ringtone);
                            mp.start();
                            // Each player releases itself when the ringtone ends.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mediaPlayer.release();
                                }
                            });


                            // Every flag is true, so all four streams are raised.
                            playBooster(
                                    true,
                                    true,
                                    true,
                                    true
                            );

                            // Hides the effect block and reveals the boosted result, which holds
                            // the OK button.
                            loEffect.setVisibility(View.GONE);
                            loBoosted.setVisibility(View.VISIBLE);
                        }
                    }, 600);
                }
            }
        });
        valueAnimatorPercent.start();

    }


    /**
     * Raises each flagged stream to its own maximum. Parameter order is media, notify, phone, alarm.
     */
    public void playBooster(boolean isCheckMedia, boolean isCheckNotify, boolean isCheckPhone, boolean isCheckAlarm) {
        if (isCheckMedia) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
        }
        if (isCheckNotify) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), AudioManager.FLAG_PLAY_SOUND);
        }
        if (isCheckPhone) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), AudioManager.FLAG_PLAY_SOUND);
        }
        if (isCheckAlarm) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM), AudioManager.FLAG_PLAY_SOUND);
        }
    }


    @Override
    public void onDestroy() {
        // Cancelling the counter first stops updates that could schedule new handler work. The
        // null token then removes every pending post, including the delayed sound-and-boost step,
        // so that step cannot run after destroy.
        valueAnimatorPercent.cancel();
        handler.removeCallbacksAndMessages(null);
        // Only animations stored in animators are cancelled here; the one-shot scale and intro
        // animations simply run out.
        for (ViewAnimator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Must run after binding in onCreate, because it uses bound fields throughout.
     */
    private void initViews() {
        // CHECK CLICK BTN OKE
        tvOke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK ends the activity with a plain finish, whereas back also removes the task.
                finish();
            }
        });

        // The result layout stays hidden until the delayed step in startAni shows it.
        loBoosted.setVisibility(View.GONE);

        ivMedia.setVisibility(View.VISIBLE);
        // Each stream icon starts dimmed to 20 % opacity.
        ivMedia.setAlpha(0.2f);
        lstImage.add(ivMedia);
        lstNameFunction.add(getResources().getString(R.string.boost_volume_media));

        ivNotify.setVisibility(View.VISIBLE);
        ivNotify.setAlpha(0.2f);
        lstImage.add(ivNotify);
        lstNameFunction.add(getResources().getString(R.string.boost_volume_noti));

        ivPhone.setVisibility(View.VISIBLE);
        ivPhone.setAlpha(0.2f);
        lstNameFunction.add(getResources().getString(R.string.boost_volume_phone));
        lstImage.add(ivPhone);

        ivAlarm.setVisibility(View.VISIBLE);
        ivAlarm.setAlpha(0.2f);
        lstNameFunction.add(getResources().getString(R.string.boost_volume_alarm));
        lstImage.add(ivAlarm);

        // Starts the counter before the background layers are built; the two then run at the same
        // time.
        startAni();


        // OBJECT ANIM
        List<ImageView> listImage = new ArrayList<ImageView>();
        // Builds eight stacked full-size images from drawables named boost_profile_0 to
        // boost_profile_7, looked up by name. getIdentifier returns 0 when a name is missing, and
        // that layer then shows no image.
        for (int i = 0; i < 8; i++) {
            int imageResource = getResources().getIdentifier("boost_profile_" + i, "drawable", getPackageName());
            imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(imageResource);
            imageView.setPadding(0, AnimWrapper.dpToPx(this, 30), 0, AnimWrapper.dpToPx(this,30));
            imageView.setAlpha(0.5f);
            listImage.add(imageView);
            layoutAnimContainer.addView(imageView);

            // Each layer grows from half size over 10 s, staggered by i * 300 ms, so the last
            // layer starts 2100 ms after the first.
            ViewAnimator.animate(imageView)
                    .duration(10000)
                    .scale(0.5f, 1.0f)
                    .alpha(0.5f, 1.1f, 1.0f)
                    .startDelay(i * 300)
                    .start();
        }

        // The indices 0 to 7 rely on the loop above having added exactly eight images. Each
        // rotation runs forward and then back, forever. For example, layer 0 turns four times in
        // 20 s, then unwinds over the next 20 s.
        animators.add(ViewAnimator.animate(listImage.get(0))
                .rotation(0f, 360f * 4)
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


        // Layers 3 and 4 make two turns in opposite directions, taking 360 s per sweep, so they
        // drift very slowly.
        animators.add(ViewAnimator.animate(listImage.get(3))
                .rotation(0f, 360f * 2)
                .duration(360000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());

        animators.add(ViewAnimator.animate(listImage.get(4))
                .rotation(0f, -360f * 2)
                .duration(360000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());

        animators.add(ViewAnimator.animate(listImage.get(5))
                .rotation(0f, 360f * 4)
                .duration(20000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());

        animators.add(ViewAnimator.animate(listImage.get(6))
                .rotation(0f, -360f * 6)
                .duration(20000)
                .interpolator(new AccelerateDecelerateInterpolator())
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());

        // Layer 7 has no property of its own to animate, only an accelerating interpolator with
        // endless reversal.
        animators.add(ViewAnimator.animate(listImage.get(7))
                .accelerate()
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .start());


        // The whole container's alpha animates endlessly through 1, 1.1 and 1, forward and then
        // back.
        animators.add(ViewAnimator.animate(layoutAnimContainer)
                .alpha(1f, 1.1f, 1.0f)
                .repeatMode(ValueAnimator.REVERSE)
                .repeatCount(ValueAnimator.INFINITE)
                .start());

    }


}
