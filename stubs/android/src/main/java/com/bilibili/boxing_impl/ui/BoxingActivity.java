/* Stand-in for boxing-impl's picker activity (com.bilibili:boxing-impl, not served by any registry): a grid of
   the device's pictures (MediaStore) and of the app's external Pictures dir; a tap returns the image, first
   cropped by the installed BoxingCrop when the config has a crop option. */
package com.bilibili.boxing_impl.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * In this stub the picker is one plain grid that returns a single tapped image at once, with no
 * album list and no preview screen, unlike Boxing's picker, which offers both.
 */
public class BoxingActivity extends FragmentActivity {

    private static final int CONTAINER_ID = 0x0B0C0001;
    private static final int REQUEST_PERMISSION = 0x0B03;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(CONTAINER_ID);
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        if (savedInstanceState == null) {
            PickerFragment fragment = new PickerFragment();
            Bundle extras = getIntent().getExtras();
            fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, fragment).commit();
        }
        // Asked by the activity, not the fragment, so the fragment's request queue only holds the crop/camera
        // requests.
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, readPermission())
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{readPermission()}, REQUEST_PERMISSION);
        }
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (requestCode == REQUEST_PERMISSION && fragment instanceof PickerFragment && fragment.getView() != null) {
            ((PickerFragment) fragment).loadImages();
        }
    }

    /** The picker grid; a fragment so the cropper can return its result here. */
    public static class PickerFragment extends Fragment {
        private static final int REQUEST_CROP = 0x0B01;
        private static final int REQUEST_CAMERA = 0x0B02;
        private static final String STATE_PENDING_ID = "boxing.pending_id";
        private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

        private final List<ImageMedia> images = new ArrayList<>();
        private BoxingConfig config;
        private BaseAdapter adapter;
        private String pendingId = "";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments() == null ? new Bundle() : getArguments();
            args.setClassLoader(BoxingConfig.class.getClassLoader());
            config = args.getParcelable(Boxing.EXTRA_CONFIG);
            if (savedInstanceState != null) {
                pendingId = savedInstanceState.getString(STATE_PENDING_ID, "");
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString(STATE_PENDING_ID, pendingId);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = requireContext();
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(dp(16), dp(12), dp(16), dp(12));
            TextView title = new TextView(context);
            title.setText("选择图片");
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(Color.BLACK);
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().finish();
                }
            });
            header.addView(cancel);
            root.addView(header);

            FrameLayout body = new FrameLayout(context);
            GridView grid = new GridView(context);
            grid.setNumColumns(3);
            grid.setHorizontalSpacing(dp(2));
            grid.setVerticalSpacing(dp(2));
            TextView empty = new TextView(context);
            empty.setText("没有找到图片");
            empty.setGravity(Gravity.CENTER);
            body.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            body.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            grid.setEmptyView(empty);
            root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            adapter = new TileAdapter();
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (hasCamera() && position == 0) {
                        openCamera();
                    } else {
                        pick(images.get(position - (hasCamera() ? 1 : 0)));
                    }
                }
            });
            loadImages();
            return root;
        }

        private boolean hasCamera() {
            return config != null && config.isNeedCamera();
        }

        /** MediaStore images (newest first), then image files in the app's external Pictures dir. */
        void loadImages() {
            Context context = requireContext();
            images.clear();
            Set<String> seen = new HashSet<>();
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            // The query runs on the calling thread and reads every row in one pass here, whereas
            // Boxing loads media off the main thread in pages.
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    if (path != null && new File(path).isFile() && seen.add(path)) {
                        images.add(new ImageMedia(cursor.getString(0), path));
                    }
                }
            } catch (RuntimeException e) {
                // No permission or no media provider: only the app's own pictures are listed.
            }
            // This stub also lists image files from the app's external Pictures dir, which
            // Boxing's picker does not read; a path already added from MediaStore is skipped
            // through the seen set.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                for (File file : files) {
                    if (file.isFile() && isImage(file) && seen.add(file.getAbsolutePath())) {
                        images.add(new ImageMedia("", file.getAbsolutePath()));
                    }
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        private static boolean isImage(File file) {
            String name = file.getName().toLowerCase(Locale.US);
            for (String extension : IMAGE_EXTENSIONS) {
                if (name.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }

        private void openCamera() {
            try {
                // The intent carries no EXTRA_OUTPUT, so the camera app returns only a small
                // thumbnail Bitmap in the "data" extra, which onActivityResult saves as the picked
                // photo; Boxing's camera helper instead has the full-size photo written to a file.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "没有可用的相机", Toast.LENGTH_SHORT).show();
            }
        }

        /** Crops the image first when the config asks for it and a cropper is installed. */
        private void pick(ImageMedia media) {
            BoxingCropOption cropOption = config == null ? null : config.getCropOption();
            if (cropOption != null && BoxingCrop.getInstance().isInitialized()) {
                pendingId = media.getId() == null ? "" : media.getId();
                BoxingCrop.getInstance().onStartCrop(requireContext(), this, cropOption, media.getPath(), REQUEST_CROP);
            } else {
                finishWith(media);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CROP) {
                Uri output = BoxingCrop.getInstance().onCropFinish(resultCode, data);
                if (output != null && output.getPath() != null) {
                    finishWith(new ImageMedia(pendingId, output.getPath()));
                }
            } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null
                    && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                String path = savePhoto((Bitmap) data.getExtras().get("data"));
                if (path != null) {
                    pick(new ImageMedia("", path));
                }
            }
        }

        private String savePhoto(Bitmap photo) {
            String dir = BoxingFileHelper.getCacheDir(requireContext());
            if (dir == null) {
                return null;
            }
            File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                return photo.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getAbsolutePath() : null;
            } catch (IOException e) {
                return null;
            }
        }

        private void finishWith(ImageMedia media) {
            ArrayList<BaseMedia> result = new ArrayList<>();
            result.add(media);
            Intent data = new Intent();
            data.putParcelableArrayListExtra(Boxing.EXTRA_RESULT, result);
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }

        private int dp(float value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
        }

        private int tileSize() {
            return getResources().getDisplayMetrics().widthPixels / 3;
        }

        private final class TileAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return images.size() + (hasCamera() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return hasCamera() && position == 0 ? null : images.get(position - (hasCamera() ? 1 : 0));
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return hasCamera() && position == 0 ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int size = tileSize();
                if (getItemViewType(position) == 0) {
                    TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                    camera.setText("拍照");
                    camera.setGravity(Gravity.CENTER);
                    camera.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                    if (config.getCameraRes() != 0) {
                        camera.setCompoundDrawablesWithIntrinsicBounds(0, config.getCameraRes(), 0, 0);
                    }
                    camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    return camera;
                }
                ImageMedia media = (ImageMedia) getItem(position);
                ImageView tile = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                tile.setContentDescription(new File(media.getPath()).getName());
                if (config != null && config.getMediaPlaceHolderRes() != 0) {
                    tile.setImageResource(config.getMediaPlaceHolderRes());
                } else {
                    tile.setImageDrawable(null);
                }
                BoxingMediaLoader.getInstance().displayThumbnail(tile, media.getPath(), size, size);
                return tile;
            }
        }
    }
}
