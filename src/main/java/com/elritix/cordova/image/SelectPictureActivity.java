/*
 * Gallery screen that lists device images newest first, groups them by parent directory, and lets
 * the user tick up to maxSelectCount images. loadImages fills recentFolder with every image and
 * adds one FolderInfo per directory. The grid always shows currentFolder, and the sliding folder
 * list changes currentFolder and refreshes the grid. Taps add or remove paths in selectedPaths,
 * which both the grid and the buttons consult. ok returns them as the "paths" string list with
 * RESULT_OK, which Image.onActivityResult reads for request 701.
 */
package com.elritix.cordova.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPictureActivity extends Activity {

	private Button selectButton;

	private Context context;

	/**
	 * Maps a directory's absolute path to its position in folders while loadImages runs; it is set
	 * to null afterwards.
	 */
	private HashMap<String, Integer> folderIndex = new HashMap<String, Integer>();

	/**
	 * Position 0 is always recentFolder, added in initViews before loadImages appends the
	 * directory folders.
	 */
	private ArrayList<FolderInfo> folders = new ArrayList<FolderInfo>();

	private GridView imageGrid;

	private ListView folderListView;

	private FolderAdapter folderAdapter;

	private ImageAdapter imageAdapter;

	private FolderInfo currentFolder;

	private FolderInfo recentFolder;

	private ContentResolver contentResolver;

	private ImageLoader imageLoader;

	private DisplayImageOptions displayOptions;

	/**
	 * Paths of ticked images in tap order, used by the grid adapter for check state, by the
	 * preview button and by ok.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<String>();

	private Button okButton;

	/**
	 * Upper limit for selectedPaths, checked only when a tap would add a path.
	 */
	private static int maxSelectCount = 9;

	private String pendingPath = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Placed before setContentView, which the no-title request requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_image);
		context = this;
		contentResolver = getContentResolver();
		imageLoader = ImageLoader.getInstance();
		// RGB_565 uses two bytes per pixel instead of four, and EXACTLY scales decoding to the
		// target view, which keeps grid thumbnails small in memory. empty_photo is shown while
		// loading, on failure and for empty URIs.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo).showImageOnFail(R.drawable.empty_photo)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		initViews();
	}

	public void select(View v) {
		// A visible list slides out and becomes GONE when its animation ends. A hidden list is
		// made visible first so the slide-in can be seen, then refreshed so the check mark follows
		// currentFolder.
		if (folderListView.getVisibility() == View.VISIBLE) {
			hideFolderList();
		} else {
			folderListView.setVisibility(View.VISIBLE);
			showFolderList();
			folderAdapter.notifyDataSetChanged();
		}
	}

	public void showFolderList() {
		// Moves the list from one full own height below its place (y factor 1) up to its place
		// over 200 ms.
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		ta.setDuration(200);
		folderListView.startAnimation(ta);
	}

	public void hideFolderList() {
		// This is the reverse of showFolderList: the list slides down by its own height.
		// Visibility changes only in onAnimationEnd, so the list stays drawn during the slide.
		TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		ta.setDuration(200);
		folderListView.startAnimation(ta);

		ta.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				folderListView.setVisibility(View.GONE);
			}
		});

	}

	public void ok(View v) {
		Intent data = new Intent();
		// Uses the same key Image reads in onActivityResult; the list is empty if no image is
		// ticked.
		data.putStringArrayListExtra("paths", selectedPaths);
		setResult(RESULT_OK, data);
		finish();
	}

	public void preview(View v) {

	}

	private void initViews() {

		// The all-images folder has no cover path, and its name contains no "/", so the folder
		// button shows the name whole.
		recentFolder = new FolderInfo();
		recentFolder.setFolderName("最近图片");
		currentFolder = recentFolder;
		folders.add(recentFolder);

		okButton = (Button) findViewById(R.id.btn_ok);
		selectButton = (Button) findViewById(R.id.btn_select);
		okButton.setText("完成" + "0" + "/" + maxSelectCount);
		imageGrid = (GridView) findViewById(R.id.gridview);
		imageAdapter = new ImageAdapter();
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ImageAdapter.ImageViewHolder holder = (ImageAdapter.ImageViewHolder) view.getTag();
				ImageItem selectedImage = currentFolder.images.get(position);
				// Selection state is read from the tapped cell's button, which getView keeps in
				// line with selectedPaths.
				boolean isSelected = holder.checkBox.isSelected();

				// For example, with 9 paths already chosen, tapping an unticked image shows the
				// limit toast and changes nothing, while tapping a ticked one still removes it.
				if (!isSelected && (selectedPaths.size() + 1) > maxSelectCount) {
					Toast.makeText(context, "最多选择" + maxSelectCount + "张", Toast.LENGTH_SHORT).show();
				} else {
					if (!isSelected) {
						selectedPaths.add(selectedImage.path);
					} else {
						// Removes the first equal path. The same path appears in recentFolder and
						// in its directory folder, so unticking in either view clears it for both.
						selectedPaths.remove(selectedImage.path);
					}
					System.out.println("selectedPicture.size() = " + selectedPaths.size());
					holder.checkBox.setSelected(!isSelected);
					okButton.setEnabled(selectedPaths.size() > 0);
					okButton.setText("完成" + selectedPaths.size() + "/" + maxSelectCount);
				}
			}
		});
		folderListView = (ListView) findViewById(R.id.listview);
		folderAdapter = new FolderAdapter();
		folderListView.setAdapter(folderAdapter);
		folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// folders and the list rows share positions, so the tapped row is the folder at
				// that index.
				currentFolder = folders.get(position);
				hideFolderList();
				imageAdapter.notifyDataSetChanged();
				String FolderPath = currentFolder.getFolderName();
				// Shows only the last "/" segment of the name, so "/sdcard/DCIM/Camera" becomes
				// "Camera".
				selectButton.setText(FolderPath.split("\\/")[FolderPath.split("\\/").length - 1]);
			}
		});

		View previewButton = findViewById(R.id.btn_preview);

		previewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Preview opens only when at least one path is ticked, and passes the same list
				// and a title.
				if (selectedPaths != null && selectedPaths.size() > 0) {
					Intent intent = new Intent(SelectPictureActivity.this, ViewPagerActivity.class);
					intent.putStringArrayListExtra("paths", selectedPaths);
					intent.putExtra("title", "预览");
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
				}
			}
		});

		loadImages();

	}

	public void back(View v) {
		// Default back handling finishes without setResult, so Image receives a non-OK result and
		// answers "cancelled".
		onBackPressed();
	}

	class ImageItem {
		String path;

		public ImageItem(String filePath) {
			this.path = filePath;
		}
	}

	class FolderInfo {

		private String folderPath;// 文件夹路径

		private String coverPath;// 封面图片

		private String folderName;// 文件夹的名称

		public List<ImageItem> images = new ArrayList<ImageItem>();

		public void setFolderName(String folderName) {
			// Directory folders pass their absolute path here, so folderName is a full path rather
			// than a short name.
			folderPath = "/" + folderName;
			this.folderName = folderName;
		}

		public String getCoverPath() {
			return coverPath;
		}

		public void setCoverPath(String coverPath) {
			this.coverPath = coverPath;
		}

		public String getFolderName() {
			return folderName;
		}
	}

	class FolderViewHolder {
		ImageView coverView;
		ImageView checkView;
		TextView nameView;
		TextView countView;
	}

	class FolderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			System.out.println("mDirPaths" + String.valueOf(folders));
			return folders.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FolderViewHolder holder;
			// Inflates and caches the row's views once; recycled rows reuse the holder stored in
			// their tag.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.album_item, null);
				holder = new FolderViewHolder();
				holder.coverView = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.id_dir_item_name);
				holder.countView = (TextView) convertView.findViewById(R.id.id_dir_item_count);
				holder.checkView = (ImageView) convertView.findViewById(R.id.choose);
				convertView.setTag(holder);
			} else {
				holder = (FolderViewHolder) convertView.getTag();
			}
			FolderInfo folderInfo = folders.get(position);
			// Only directory folders have a cover, set from their newest image; recentFolder rows
			// skip the load.
			if (folderInfo.getCoverPath() != null) {
				imageLoader.displayImage("file://" + folderInfo.getCoverPath(), holder.coverView, displayOptions);
			}
			holder.countView.setText(folderInfo.images.size() + "张");
			holder.nameView.setText(folderInfo.getFolderName());
			// Reference equality marks exactly the folder currently shown in the grid.
			holder.checkView.setVisibility(currentFolder == folderInfo ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}

	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count follows currentFolder, so notifyDataSetChanged after a folder switch
			// rebinds the grid to the new list.
			return currentFolder.images.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.image_wall_item, null);
				holder = new ImageViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
				holder.checkBox = (Button) convertView.findViewById(R.id.check);
				convertView.setTag(holder);
			} else {
				holder = (ImageViewHolder) convertView.getTag();
			}

			holder.checkBox.setVisibility(View.VISIBLE);
			ImageItem imageInfo = currentFolder.images.get(position);

			imageLoader.displayImage("file://" + imageInfo.path, holder.imageView, displayOptions);
			// State is taken from selectedPaths each time because a recycled cell still carries
			// the previous image's selected flag.
			boolean isSelected = selectedPaths.contains(imageInfo.path);
			holder.checkBox.setSelected(isSelected);
			return convertView;
		}

		class ImageViewHolder {
			ImageView imageView;
			Button checkBox;
		}

	}

	private void loadImages() {

		// Asks only for the file path column, sorted newest first by DATE_ADDED.
		Cursor mCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.MediaColumns.DATA },
				"", null, MediaStore.Images.Media.DATE_ADDED + " DESC");

		// moveToFirst is false for an empty result, which leaves every folder empty.
		if (mCursor.moveToFirst()) {
			int _data = mCursor.getColumnIndex(MediaStore.MediaColumns.DATA);
			do {
				String imagePath = mCursor.getString(_data);
				recentFolder.images.add(new ImageItem(imagePath));
				File parentFile = new File(imagePath).getParentFile();
				// An image with no parent directory stays in recentFolder but joins no directory
				// folder; continue jumps to moveToNext.
				if (parentFile == null) {
					continue;
				}
				String dirPath = parentFile.getAbsolutePath();
				FolderInfo imageFloder = null;
				// The first image seen in a directory creates its folder and becomes its cover,
				// which is the newest because of the sort order. For example, rows /a/x.jpg,
				// /b/y.jpg, /a/z.jpg give folders [recent(3), /a(x, z), /b(y)], with x as the
				// cover of /a.
				if (!folderIndex.containsKey(dirPath)) {
					imageFloder = new FolderInfo();
					imageFloder.setFolderName(dirPath);
					imageFloder.setCoverPath(imagePath);
					folders.add(imageFloder);
					folderIndex.put(dirPath, folders.indexOf(imageFloder));
				} else {
					imageFloder = folders.get(folderIndex.get(dirPath));
				}
				imageFloder.images.add(new ImageItem(imagePath));
			} while (mCursor.moveToNext());
		}
		mCursor.close();
		folderIndex = null;
	}
}
