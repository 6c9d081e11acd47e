/*
 * Cordova plugin that lets the web side get images from a gallery screen or the camera, stores
 * each as a size-limited copy named by a generated key, and answers with the key, path and pixel
 * size. execute starts the picker or camera and parks the callback with NO_RESULT and
 * keepCallback. onActivityResult later answers that same callback. The fields callbackContext,
 * filePrefix and imageKeys carry one request from execute to onActivityResult and are cleared by
 * reset, so a second pick started before the first returns overwrites them. The upload action
 * checks the key's file path, then reports success or error 2 through listener methods.
 */
package com.elritix.cordova.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.a.a.a.a.a.h;
import com.a.a.a.a.b.f;
import com.a.a.a.a.b.m;
import com.a.a.a.a.c.d;
import com.a.a.a.a.c.e;
import com.elritix.cordova.print.FilePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Image extends CordovaPlugin {
	/**
	 * Holds the pending JS callback between execute and onActivityResult; reset sets it to null
	 * after each answer.
	 */
	private CallbackContext callbackContext;
	// 阿里云oss客户端
	private d ossClient;
	private String filePrefix;
	/**
	 * Keys generated for the current request; index i matches the i-th returned image, and reset
	 * clears the list so the camera path can read index 0.
	 */
	private ArrayList<String> imageKeys = new ArrayList<String>();
	/**
	 * The leading "-" separates the prefix from the timestamp. Because precision stops at seconds,
	 * keys made within one second are equal, which the album path avoids by appending the image
	 * index.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("-yyyy-MM-ddHHmmss", Locale.getDefault());
	private HashMap<String, String> keyPathMap = new HashMap<String, String>();

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		// 使用自定义的签名算法
		com.a.a.a.a.a_2.a(new m() {

			@Override
			public String a(String method, String md5, String type, String date, String ossHeaders, String resource) {
				// Joins method, md5, type and date with newlines, then appends ossHeaders and
				// resource with no separator between them. The result and the two fixed strings go
				// to b_2.a, whose output is returned.
				String content = method + "\n" + md5 + "\n" + type + "\n" + date + "\n" + ossHeaders + resource;
				return com.a.a.a.a.d.b_2.a("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", content);
			}
		});
		com.a.a.a.a.a_2.a(com.a.a.a.a.b.a_2.PUBLIC_READ);
		com.a.a.a.a.d.a_2.a(true);
		com.a.a.a.a.a_2.a(cordova.getActivity().getApplicationContext());
		ossClient = new d("YOUR_BUCKET_NAME");// 取得空间
		ossClient.a("oss-cn-hangzhou.aliyuncs.com");// 取得域
		ossClient.a(com.a.a.a.a.b.a_2.PRIVATE);// 上传文件是私有的访问权限
	}

	@Override
	public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
		// Stays true for the three known actions; returning false makes Cordova report the action
		// as unknown.
		boolean eventType = true;
		System.out.println("前台调用了 =>" + action);
		if ("getPictureFromAlbum".equals(action)) {
			// 从相册选择照片
			// 获取keyOfImage前缀
			this.filePrefix = args.getString(0);
			// Stored so onActivityResult, which receives no callback argument, can answer this
			// call.
			this.callbackContext = callbackContext;
			// 跳转到选择照片界面
			Intent in = new Intent(cordova.getActivity(), SelectPictureActivity.class);
			// 设置结果回调
			cordova.setActivityResultCallback(this);
			// 开始跳转
			cordova.getActivity().startActivityForResult(in, 701);

			// 标志暂时不返回结果，等跳转的activity结束后再返回
			PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);// 设置可以回调两次
			// Sending NO_RESULT with keepCallback leaves the JS callback open, so the success or
			// error sent later from onActivityResult still reaches it.
			callbackContext.sendPluginResult(pluginResult);
		} else if ("getPictureFromCamera".equals(action)) {

			// 从相机拍摄照片
			filePrefix = args.getString(0);
			this.callbackContext = callbackContext;
			// 仅仅接受一个相片
			imageKeys.add(createImageKey());
			// 跳转相机并设置照片位置
			Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes its full-size picture to this fixed file, which onActivityResult
			// then reads; the returned intent is not used for this request.
			Uri uri = Uri.fromFile(new File(FilePaths.getCameraImagePath()));
			cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
			cordova.setActivityResultCallback(this);
			cordova.getActivity().startActivityForResult(cameraIntent, 700);

			// 标志暂时不返回结果，等跳转的activity结束后再返回
			PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);// 设置可以回调两次
			callbackContext.sendPluginResult(pluginResult);

		} else if ("jsWantSaveInOssAndLocal".equals(action)) {
			// 前台保存
			String keyOfImage = args.getString(0);
			PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);// 设置可以回调两次
			// For this action the later answer comes from the listener set in uploadToOss, not
			// from onActivityResult.
			callbackContext.sendPluginResult(pluginResult);

			uploadToOss(keyOfImage, callbackContext);
		} else {
			eventType = false;
		}
		return eventType;
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
		// RESULT_OK answers the pending callback with images; other results answer it with an error.
		if (resultCode == Activity.RESULT_OK) {
			final Intent finalIntent = intent;
			// Request codes match those passed to startActivityForResult in execute: 700 for the
			// camera intent, 701 for SelectPictureActivity.
			if (requestCode == 700) {
				// 相机
				// 返回值比较简单，需要压缩图片。

				boolean isError = false;

				// The only key is the one added in execute, so index 0 relies on reset having
				// cleared the list after the previous request.
				File compressedFile = compressImage(FilePaths.getCameraImagePath(), imageKeys.get(0));
				int[] imageSize = getImageSize(compressedFile.getAbsolutePath());
				try {
					JSONArray jsonArray = new JSONArray().put(new JSONObject().put("keyOfImage", imageKeys.get(0))
							.put("pathOfImage", compressedFile.getAbsolutePath()).put("width", imageSize[0])
							.put("height", imageSize[1]));
					JSONObject jasonObject = new JSONObject();
					jasonObject.put("images", jsonArray);
					jasonObject.put("nbOfResult", 1);
					callbackContext.success(jasonObject);
				} catch (JSONException e) {
					isError = true;
					callbackContext.error(1);
				} finally {
					// reset runs on both success and JSON failure, so the next request starts with
					// an empty key list and no stale callback.
					reset();
					if (isError) {
						return;
					}
				}

			} else if (requestCode == 701) {

				// 相册
				// 本地的paths
				ArrayList<String> paths = finalIntent.getStringArrayListExtra("paths");
				// 压缩以后的paths
				JSONArray jsonArray = new JSONArray();
				boolean isError = false;
				try {
					// paths comes from SelectPictureActivity.ok under the "paths" key. Each image
					// gets a key ending in its index, so the third image gets the timestamp key
					// plus "2".
					for (int i = 0; i < paths.size(); i++) {
						// 添加keys
						imageKeys.add(createImageKey() + i);
						// 开始压缩
						File compressedFile = compressImage(paths.get(i), imageKeys.get(i));
						// 写入数据,同时计算长宽
						int[] imageSize = getImageSize(compressedFile.getAbsolutePath());
						jsonArray.put(new JSONObject().put("keyOfImage", imageKeys.get(i))
								.put("pathOfImage", compressedFile.getAbsolutePath()).put("width", imageSize[0])
								.put("height", imageSize[1]));
					}
					System.out.println(jsonArray.toString());
					JSONObject jasonObject = new JSONObject().put("images", jsonArray).put("nbOfResult", 1);
					callbackContext.success(jasonObject);
				} catch (JSONException e) {
					isError = true;
					callbackContext.error(1);
				} finally {
					reset();
					if (isError) {
						return;
					}
				}

			}

		} else {
			// Any result other than RESULT_OK, including leaving the picker with back, answers
			// with the error "cancelled".
			callbackContext.error("cancelled");
			reset();
		}
	}

	private void reset() {
		this.callbackContext = null;
		imageKeys.clear();
		filePrefix = null;
	}

	private String createImageKey() {
		// The key is the JS-supplied prefix followed by "-", the date and the six-digit time of
		// day.
		return filePrefix + dateFormat.format(new Date());
	}

	private void uploadToOss(final String key, final CallbackContext context) {
		e file = new e(ossClient, key);// 设置空间和key
		// The key is appended to the image directory, so a key containing "../" would resolve
		// outside it; isInsideDir catches that and the call answers error 2.
		String localFile = FilePaths.getImageDir() + key;
		try {
			if (!isInsideDir(new File(FilePaths.getImageDir()), new File(localFile))) {
				context.error(2);
				return;
			}
		} catch (IOException ioe) {
			context.error(2);
			return;
		}
		try {
			file.a(localFile, "image/jpg");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// The listener has three a overloads. The one that also gets an f answers error 2, the one
		// that gets only a String answers success with the key, and the (String, int, int) one
		// does nothing.
		file.b(new h() {

			@Override
			public void a(String obj, int arg1, int arg2) {

			}

			@Override
			public void a(String obj, f arg1) {

				context.error(2);
			}

			@Override
			public void a(String obj) {
				try {
					context.success(new JSONObject().put("keyOfImage", key).put("nbOfResult", 1));
				} catch (JSONException e) {
				}

			}
		});
	}

	private static boolean isInsideDir(File dir, File target) throws IOException {
		// Canonical paths resolve "..", "." and symbolic links, so the comparison is on real
		// locations.
		String base = dir.getCanonicalPath();
		// Appending the separator stops sibling names that share a prefix from matching. With base
		// /img/, the path /img2/a.jpg fails while /img/a.jpg passes.
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return target.getCanonicalPath().startsWith(base);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Only intents whose "code" extra is 100 reach the default handling. Others, including
		// those without the extra (read as -1), stop here.
		int i = intent.getIntExtra("code", -1);
		if (i == 100) {
			super.onNewIntent(intent);
		}
	}

	/**
	 * 获得一张图片的尺寸
	 */
	private int[] getImageSize(String path) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Reads only the header to fill outWidth and outHeight, without allocating pixels.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		return new int[] { opt.outWidth, opt.outHeight };
	}

	/**
	 * 压缩图片
	 */
	public File compressImage(String filePath, String savePath) {
		File targetFile;
		File file = new File(filePath);
		long size = file.length();
		// Files of 200 KiB (204800 bytes) or more are decoded downsampled and re-encoded; smaller
		// ones are copied unchanged.
		if (size >= 200 * 1024) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			Bitmap bm = BitmapFactory.decodeFile(filePath, options);
			int bitWidth = options.outHeight;
			int bitHeight = options.outWidth;
			// i is the square root of how many times the file exceeds 200 KiB, since pixel count
			// grows with both sides. For example, 819200 bytes gives a ratio of 4, i = 2 and
			// inSampleSize = (int)(2.5) = 2.
			double i = Math.sqrt(size / (200f * 1024));
			options.outHeight = (int) (bitWidth / i);
			options.outWidth = (int) (bitHeight / i);
			options.inSampleSize = (int) (0.5 + i);// 设置大小
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeFile(filePath, options);
			targetFile = new File(ImageUtils.getImagePath(savePath));
			FileOutputStream fileOutputStream;
			try {
				fileOutputStream = new FileOutputStream(targetFile);
				// Writes the image as JPEG at quality 50 to the path ImageUtils builds from the
				// key.
				bm.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 最后回收Bitmap内存
			if (!bm.isRecycled()) {
				// Recycling frees the decoded pixels at once rather than waiting for garbage
				// collection.
				bm.recycle();
			}
		} else {
			File soureFile = new File(filePath);
			targetFile = new File(ImageUtils.getImagePath(savePath));
			ImageUtils.copyFile(soureFile, targetFile);
		}
		return targetFile;
	}

}
