package com.galvilor.volume.booster.volumebooster_util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

public class MediaUtils {

    /**
     * The picture embedded in the file at path, or null when it has none or can't be read.
     */
    public static byte[] getAlbumart(String path, Context context) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getEmbeddedPicture();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
