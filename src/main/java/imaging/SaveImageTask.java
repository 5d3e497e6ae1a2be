package imaging;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.vallelia.watermark.camera.puzzle.BaseTemplateDetailActivity;
import com.xuanyuwhcm.bdsyap.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.watermark.MediaFileUtils;

/**
 * Saves the editor's collage as a JPEG in the photo folder, makes it known to the media store and
 * tells the user. The collage is drawn on the main thread, since it reads the views; only the file
 * is written in the background.
 */
public class SaveImageTask extends AsyncTask<Void, Void, String> {
    private final BaseTemplateDetailActivity activity;
    private Bitmap bitmap;

    public SaveImageTask(BaseTemplateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        try {
            bitmap = activity.composeBitmap();
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (bitmap == null) {
            return null;
        }
        MediaFileUtils.INSTANCE.ensureDirectory(MediaFileUtils.INSTANCE.getPhotoDir());
        String name = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.US).format(new Date());
        File file = new File(MediaFileUtils.INSTANCE.getPhotoDir(), "puzzle_" + name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            Toast.makeText(activity, R.string.puzzle_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[] {path}, null, null);
        Toast.makeText(activity, activity.getString(R.string.puzzle_saved, path), Toast.LENGTH_SHORT).show();
    }
}
