package com.brimemex.dls.marble.moudle.imagepicker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;
import com.brimemex.dls.marble.moudle.imagepicker.model.AlbumItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Album screen started by PickImageActivity: shows the device images, all folders first, lets the
 * user switch folder, and returns the tapped image under "photo_list".
 */
public class PickerAlbumActivity extends BasePickerAlbumActivity {

    public final List<PhotoInfo> photos = new ArrayList<>();
    public final List<String> albumNames = new ArrayList<>();
    public GridView photoGrid;
    public ListView albumList;
    public TextView albumText;
    public PhotoAdapter photoAdapter;
    public ArrayAdapter<String> albumAdapter;

    @Override
    public int getContentViewID() {
        return R.layout.nim_picker_album_activity;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        photoGrid = new GridView(this);
        photoGrid.setNumColumns(4);
        photoAdapter = new PhotoAdapter();
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener((parent, view, position, id) -> returnPhoto(photos.get(position)));
        ((FrameLayout) findViewById(R.id.picker_photos_fragment)).addView(photoGrid,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        albumList = new ListView(this);
        albumAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, albumNames);
        albumList.setAdapter(albumAdapter);
        albumList.setVisibility(View.GONE);
        albumList.setOnItemClickListener((parent, view, position, id) -> showAlbum(position));
        ((FrameLayout) findViewById(R.id.picker_album_fragment)).addView(albumList,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        albumText = findViewById(R.id.tv_album);
        albumText.setOnClickListener(v -> albumList.setVisibility(
                albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void onAlbumsLoaded() {
        albumNames.clear();
        albumNames.add(getString(R.string.picker_image_all));
        for (AlbumItem album : albums) {
            albumNames.add(album.getAlbumName());
        }
        albumAdapter.notifyDataSetChanged();
        showAlbum(0);
    }

    /** Position 0 is every folder's images together; position i is albums.get(i - 1). */
    public final void showAlbum(int position) {
        photos.clear();
        if (position == 0) {
            for (AlbumItem album : albums) {
                photos.addAll(album.getList());
            }
        } else {
            photos.addAll(albums.get(position - 1).getList());
        }
        albumText.setText(albumNames.get(position));
        albumList.setVisibility(View.GONE);
        photoAdapter.notifyDataSetChanged();
    }

    public final void returnPhoto(PhotoInfo photo) {
        ArrayList<PhotoInfo> chosen = new ArrayList<>();
        chosen.add(photo);
        Intent data = new Intent();
        data.putExtra("photo_list", chosen);
        setResult(RESULT_OK, data);
        finish();
    }

    public class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return photos.get(position).getImageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                int size = parent.getWidth() / 4;
                image = new ImageView(PickerAlbumActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
            }
            Glide.with(PickerAlbumActivity.this).load(Uri.parse(photos.get(position).getContentUri())).into(image);
            return image;
        }
    }
}
