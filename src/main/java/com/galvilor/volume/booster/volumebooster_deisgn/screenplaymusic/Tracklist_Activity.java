/*
 * Reads the device's music entries from MediaStore into the static listMyMusic, which
 * ListMusicAdapter shows. Loading happens at once if READ_EXTERNAL_STORAGE is already granted.
 * Otherwise the permission is requested and loading waits for onRequestPermissionsResult. A tapped
 * row sends its position and the current equalizer levels to PlayMusicService, then opens
 * PlayMusicActivity with the tapped MyMusic.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galvilor.volume.booster.volumebooster_adapter.ListMusicAdapter;
import com.galvilor.volume.booster.volumebooster_deisgn.screenequalizer.MusicActivity;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.model.MyMusic;
import com.galvilor.volume.booster.volumebooster_deisgn.screenplaymusic.view.PlayMusicActivity;
import com.galvilor.volume.booster.volumebooster_sevicemanager.PlayMusicService;
import com.galvilor.volume.booster.volumebooster_util.RcvItemClickListener;
import com.galvilor.volume.booster.volumebooster_util.SettingUtils;
import com.galvilor.volumebooster.R;

import java.util.ArrayList;

/**
 * The device's music. listMyMusic is the list the player and its service play from; a tapped track
 * starts the service on it and opens the player.
 */
public class Tracklist_Activity extends MusicActivity {

    /**
     * Static, so it outlives this activity. loadMusic clears and refills this same list, so every
     * holder of the reference sees the new tracks.
     */
    public static ArrayList<MyMusic> listMyMusic = new ArrayList<>();
    private ListMusicAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracklist_app);
        RecyclerView rcvMusic = findViewById(R.id.rcv_music);
        rcvMusic.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the static list itself, so a refill shows once notifyDataSetChanged is
        // called.
        adapter = new ListMusicAdapter(this, listMyMusic);
        rcvMusic.setAdapter(adapter);
        rcvMusic.addOnItemTouchListener(new RcvItemClickListener(this, new RcvItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent service = new Intent(Tracklist_Activity.this, PlayMusicService.class);
                // The row position equals the index in listMyMusic, because the adapter shows that
                // list in order.
                service.putExtra(SettingUtils.POSITION_SONG, position);
                // The levels from getLevelModel travel as a JSON string made by Gson.
                service.putExtra(SettingUtils.EQUALIZER_SETUP, new Gson().toJson(getLevelModel()));
                // A running service is restarted, so it plays from the list as it is now.
                stopService(service);
                startService(service);
                Intent intent = new Intent(Tracklist_Activity.this, PlayMusicActivity.class);
                // MyMusic is Serializable, which lets the whole track travel as an intent extra.
                intent.putExtra(SettingUtils.PUT_SONG_TO_DETAIL, listMyMusic.get(position));
                startActivity(intent);
            }
        }));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        } else {
            // Request code 1; the result handler does not check the code and loads when the first
            // result is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, such as from an interrupted request, or a denial leaves the list empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMusic();
        }
    }

    private void loadMusic() {
        // Clearing first keeps a second load from duplicating tracks.
        listMyMusic.clear();
        String[] projection = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.ALBUM_ID};
        // Only rows flagged as music, sorted by title. Cursor columns follow the projection order:
        // 0 title, 1 artist, 2 album, 3 path, 4 duration, 5 date added, 6 album id.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        // The query can return null, in which case the list stays empty but the adapter is still
        // notified below.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Appends the album id to the album-art base uri, so album id 12 gives that base
                // followed by /12.
                Uri albumArt = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), cursor.getLong(6));
                listMyMusic.add(new MyMusic(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getLong(5), albumArt.toString()));
            }
            cursor.close();
        }
        // Redraws the rows after the refill, whether or not the query returned anything.
        adapter.notifyDataSetChanged();
    }
}
