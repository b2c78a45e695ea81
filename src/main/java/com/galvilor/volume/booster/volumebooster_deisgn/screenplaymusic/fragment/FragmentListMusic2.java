/*
 * Shows the shared track list `Tracklist_Activity.listMyMusic` in a vertical list inside a
 * `PlayMusicActivity`, scrolled to the current song, with a "position/size" label. Tapping a row
 * stops `PlayMusicService` and starts it again with the tapped position and the host's equalizer
 * levels. It then passes the new song to the host activity. The sort popup reorders that shared
 * list in place by title, date added or artist, then calls `updateLv` to redraw and reposition.
 * `onCreateView` must run before anything else, because it binds the views, captures the host and
 * builds the adapter that `updateLv` and the tap handler use.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.fragment;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galvilor.volume.booster.volumebooster_adapter.ListMusicAdapter;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.Tracklist_Activity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.PlayMusicActivity;
import com.galvilor.volume.booster.volumebooster_sevicemanager.PlayMusicService;
import com.galvilor.volume.booster.volumebooster_util.CommonUtils;
import com.galvilor.volume.booster.volumebooster_util.RcvItemClickListener;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;

import java.util.Collections;
import java.util.Comparator;

public class FragmentListMusic2 extends Fragment {

    @BindView(R.id.cRecyclerView)
    RecyclerView lvSong;
    @BindView(R.id.loSort)
    View loSort;

    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvSort)
    TextView tvSort;
    /**
     * Song whose index drives the scroll position and the label. Null leaves both untouched.
     */
    private MyMusic audio;
    public ListMusicAdapter audioDetailAdapter;
    /**
     * Tap gate: true from an accepted tap until 500 ms later, so taps in that window are dropped.
     */
    public boolean isClick = false;
    /**
     * Static, so it is shared by every instance. Each accepted tap sets it to whether the service
     * reported playing just before it was stopped.
     */
    public static boolean check;
    /**
     * Host activity, cast in `onCreateView`. It supplies the equalizer levels and receives the
     * chosen song.
     */
    public PlayMusicActivity detailActivity;

    /**
     * The system recreates the fragment through this constructor, with no song.
     */
    public FragmentListMusic2() {
    }

    /**
     * audio may be null. initData and updateLv then skip the scroll and the position label.
     */
    public FragmentListMusic2(MyMusic audio) {
        this.audio = audio;
    }

    public MyMusic getAudio() {
        return audio;
    }

    public void setAudio(MyMusic audio) {
        this.audio = audio;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_music_two_app, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // `PlayMusicActivity`.
        detailActivity = (PlayMusicActivity) getActivity();
        initData();
        initControl();
        return view;
    }

    private void initControl() {
        lvSong.addOnItemTouchListener(new RcvItemClickListener(getActivity(), new RcvItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!isClick) {
                    isClick = true;
                    // The playing state must be read here, because the `stopService` call below
                    // changes it.
                    if (PlayMusicService.mediaManagerService != null && PlayMusicService.mediaManagerService.isPlay()) {
                        check = true;
                    } else {
                        check = false;
                    }
                    // An activity embedded in a parent activity starts the service through that
                    // parent. A top-level activity has no parent and uses itself.
                    Activity activity = ((Activity) getContext()).getParent();
                    if (activity == null) {
                        activity = (Activity) getContext();
                    }

                    //stop and restart the service at the chosen song
                    ContextWrapper cw = new ContextWrapper(activity);
                    Intent i = new Intent(getActivity(), PlayMusicService.class);
                    cw.stopService(i);
                    i.putExtra("position myMusic", position);
                    // The level model travels as a JSON string, because an Intent extra cannot
                    // carry the object directly.
                    i.putExtra(SettingUtils.EQUALIZER_SETUP, new Gson().toJson(detailActivity.getLevelModel()));
                    cw.startService(i);

                    // The adapter position is used both for the service extra and for this lookup,
                    // so the service and the host receive the same song.
                    setAudio(audioDetailAdapter.getItembyPostion(position));
                    detailActivity.setMyMusic(getAudio());
                    detailActivity.showDetailSong(getAudio());
                    // A no-argument Handler posts to the current thread's looper (the main thread
                    // here), which releases the tap gate.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                        }
                    }, 500);

                }
            }
        }));
    }

    /**
     * Builds the adapter over the shared list, then scrolls and labels only when a song is set.
     * Example: the song at index 4 of 10 gives "5/10".
     */
    public void initData() {
        audioDetailAdapter = new ListMusicAdapter(getActivity(), Tracklist_Activity.listMyMusic);
        // A one-column vertical grid lays out like a plain vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        lvSong.setLayoutManager(layoutManager);
        lvSong.setAdapter(audioDetailAdapter);
        if (audio != null) {
            int index = CommonUtils.getIndexSong(getAudio(), Tracklist_Activity.listMyMusic);
            lvSong.scrollToPosition(index);
            tvPosition.setText((index + 1) + "/" + audioDetailAdapter.getList().size());
        }
    }

    /**
     * Called with the current song after a sort. `notifyDataSetChanged` redraws every row, since
     * the whole order may have changed.
     */
    public void updateLv(MyMusic song) {
        setAudio(song);
        audioDetailAdapter.notifyDataSetChanged();
        if (audio != null) {
            // The index is looked up again because sorting may have moved the song. Example: after
            // a title sort moves it from index 2 to 7, the label reads "8/size".
            int index = CommonUtils.getIndexSong(getAudio(), Tracklist_Activity.listMyMusic);
            lvSong.scrollToPosition(index);
            tvPosition.setText((index + 1) + "/" + audioDetailAdapter.getList().size());
        }
    }

    private void showPopupMenu(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_song, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.actionName:
                        // Sorts the shared static list in place, so every other user of
                        // `listMyMusic` sees the new order. `String.compareTo` is case-sensitive:
                        // "Zebra" sorts before "apple".
                        Collections.sort(Tracklist_Activity.listMyMusic, new Comparator<MyMusic>() {
                            @Override
                            public int compare(MyMusic songObject1, MyMusic songObject2) {
                                return (songObject1.getTitle().compareTo(songObject2.getTitle()));
                            }
                        });
                        tvSort.setText(getString(R.string.name));
                        break;
                    case R.id.actionDateAdd:
                        Collections.sort(Tracklist_Activity.listMyMusic, new Comparator<MyMusic>() {
                            @Override
                            public int compare(MyMusic songObject1, MyMusic songObject2) {
                                // Ascending three-way compare on the date value. For example, 5
                                // against 9 returns -1, so the smaller value comes first.
                                return songObject1.getDateAdd() > songObject2.getDateAdd() ? 1 : songObject1.getDateAdd() == songObject2.getDateAdd() ? 0 : -1;
                            }
                        });
                        tvSort.setText(getString(R.string.date_add));
                        break;
                    case R.id.actionArtist:
                        Collections.sort(Tracklist_Activity.listMyMusic, new Comparator<MyMusic>() {
                            @Override
                            public int compare(MyMusic songObject1, MyMusic songObject2) {
                                // Ascending by artist, with the same case-sensitive order as the
                                // title sort.
                                return (songObject1.getArctis().compareTo(songObject2.getArctis()));
                            }
                        });
                        tvSort.setText(getString(R.string.Artist));
                        break;
                }
                // Runs for any menu item, including ids the switch does not match; in that case
                // the list is redrawn unchanged.
                updateLv(getAudio());
                return true;
            }
        });
        popup.show();
    }

    /**
     * Clicks on the sort row reach this method through the binding's listener.
     */
    @OnClick(R.id.loSort)
    public void sort() {
        showPopupMenu(loSort);
    }


}
