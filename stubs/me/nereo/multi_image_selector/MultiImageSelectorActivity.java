// Stand-in for the multi-image-selector's MultiImageSelectorActivity: lists the device's pictures
// (MediaStore) by path, with a "拍照" row first when "show_camera" is true; a tap returns RESULT_OK
// with the picked path in the ArrayList<String> "select_result". Only single selection (the
// caller's "select_count_mode" 0) is offered.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    private static final String CAMERA = "拍照";
    private static final int REQUEST_CAMERA = 100;
    private final ArrayList<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        if (getIntent().getBooleanExtra("show_camera", false)) rows.add(CAMERA);
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) rows.add(c.getString(0));
            c.close();
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CAMERA.equals(rows.get(position))) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    done(rows.get(position));
                }
            }
        });
        setContentView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an output file the camera hands back a small bitmap; it is saved as a JPEG.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getParcelableExtra("data") instanceof Bitmap) {
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                done(file.getAbsolutePath());
            } catch (Exception e) {
                file.delete();
            }
        }
    }

    private void done(String path) {
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
