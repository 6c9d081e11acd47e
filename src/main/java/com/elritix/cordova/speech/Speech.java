/*
 * Cordova plugin that records a voice message with a shared speech recognizer, encodes it to AMR,
 * uploads it to an object storage bucket and reports each stage to JavaScript; it also streams
 * microphone volume and plays voice clips from local files or after a download. A recording
 * session lives in mCallbackContext and voiceid: startSpeech sets the callback, onBeginOfSpeech
 * creates voiceid, and end() clears both, so the other actions check them to tell whether a
 * session is active. Results flow from the recognizer listener through setContent and saveFile to
 * pcmToAmr, saveToCloud and sendMessage, whose kept callbacks carry several replies back. One
 * MediaPlayer is shared by clip playback and notification rings.
 */
package com.elritix.cordova.speech;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.AmrInputStream;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.GetFileCallback;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.util.OSSLog;
import com.aliyun.mbaas.oss.util.OSSToolKit;
import com.elritix.bumblebeeapp.R;
import com.elritix.cordova.print.PigApp;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
import org.json.JSONTokener;

public class Speech extends CordovaPlugin {

	/**
	 * Used only by the token generator set in initialize to sign storage requests.
	 */
	private static final String accessKey = "YOUR_ACCESS_KEY";
	private static final String screctKey = "YOUR_SECRET_KEY";
	private CallbackContext mCallbackContext;
	private CallbackContext volContext;
	/**
	 * Latest recognizer volume; -1 means no reading yet, and SendVolTask only reports values above
	 * 0.
	 */
	private int vol = -1;
	/**
	 * The pattern starts with '-', so voiceid becomes userID, '-', then the date and time; the
	 * colons in the time are stripped before the id becomes a file path.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("-yyyy-MM-ddHH:mm:ss",
			Locale.getDefault());
	private String userID;
	private SpeechRecognizer mIat;
	private String content;
	private MediaPlayer mMediaPlayer;
	private PlayTask playTask;
	private SendVolTask sendVolTask;
	private OSSBucket pid_media_Bucket;
	private String voiceid;
	private String duration;
	private String currentPlayID;

	private long startTime;
	/**
	 * Ring codes for playRings; 11 also serves as a sendMessage code that fails the session with
	 * error 1.
	 */
	private final int ring_play_completed = 10;
	private final int ring_SentMessage = 11;
	/**
	 * Partial transcripts keyed by their 'sn' field; the linked map keeps arrival order, and a
	 * repeated sn replaces its text without moving it.
	 */
	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
	private final String pcmFilePath = PigApp.pcmFilePath;
	private final String wavFilePath = PigApp.wavFilePath;
	private final String audioDirectory = PigApp.audioDirectory;

	
	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		OSSClient.setGlobalDefaultTokenGenerator(new TokenGenerator() {

			@Override
			public String generateToken(String httpMethod, String md5,
					String type, String date, String ossHeaders, String resource) {
				// Every storage request is signed from the method, MD5, content type and date,
				// each followed by a newline, then the OSS headers and resource with no separator
				// between them.
				String content = httpMethod + "\n" + md5 + "\n" + type + "\n"
						+ date + "\n" + ossHeaders + resource;
				return OSSToolKit.generateToken(accessKey, screctKey,
						content);
			}

		});
		OSSClient.setGlobalDefaultACL(AccessControlList.PUBLIC_READ);
		OSSLog.enableLog(true);

		OSSClient.setApplicationContext(cordova.getActivity()
				.getApplicationContext());
		pid_media_Bucket = new OSSBucket(PigApp.aliyun_bucket);
		pid_media_Bucket.setBucketHostId("oss-cn-hangzhou.aliyuncs.com");
		pid_media_Bucket.setBucketACL(AccessControlList.PRIVATE);
		// Creates the single MediaPlayer that clip playback and ring tones share.
		initMediaplayer();
		// The recognizer comes from the app object, so it is shared rather than created per plugin
		// instance.
		mIat = PigApp.mIat;
	}
	

	@Override
	public boolean execute(String action, CordovaArgs args,
			CallbackContext callbackContext) throws JSONException {
		boolean flag = true;

		if ("startSpeech".equals(action)) {
			// Opens a session. The callback is kept so each later stage (begin, end, result,
			// errors) can reply on it, and partial results from any earlier session are cleared.
			mCallbackContext = callbackContext;
			userID = args.getString(0);
			mIatResults.clear();
			mIat.startListening(mRecoListener);
			PluginResult pluginResult = new PluginResult(
					PluginResult.Status.NO_RESULT);
			pluginResult.setKeepCallback(true);
			mCallbackContext.sendPluginResult(pluginResult);

		} else if ("finishSpeech".equals(action)) {
			// voiceid is only set once speech begins, so a callback without voiceid means
			// listening started but no speech was heard. That case fails the session with error 1
			// through code 11 and ends it; with no session at all, the new callback gets error 1
			// directly.
			if (mCallbackContext == null || voiceid == null) {
				if (mCallbackContext == null) {
					callbackContext.error(1);
				} else {
					sendMessage(ring_SentMessage);
				}
			} else {
				mIat.stopListening();
				finishSpeech();
			}
		} else if ("cancelSpeech".equals(action)) {
			
			// With no session the call gets a one-off NO_RESULT; otherwise recognition is
			// cancelled and the session callback fails with code 2.
			if (mCallbackContext == null || voiceid == null) {
				PluginResult pluginResult = new PluginResult(
						PluginResult.Status.NO_RESULT);
				callbackContext.sendPluginResult(pluginResult);
			} else {
				mIat.cancel();
				sendMessage(2);
			}
		} else if ("getVol".equals(action)) {
			if (mCallbackContext == null || voiceid == null) {
				PluginResult pluginResult = new PluginResult(
						PluginResult.Status.NO_RESULT);
				callbackContext.sendPluginResult(pluginResult);
			} else {
				volContext = callbackContext;
				// Any earlier volume task is cancelled so only one loop reports, and the new
				// callback is kept open for its stream of levels.
				if (sendVolTask != null)
					sendVolTask.cancel(true);
				sendVolTask = new SendVolTask();
				sendVolTask.execute();
				PluginResult pluginResult = new PluginResult(
						PluginResult.Status.NO_RESULT);
				pluginResult.setKeepCallback(true);
				volContext.sendPluginResult(pluginResult);
			}
		} else if ("playVoice".equals(action)) {
			String vid = args.getString(0);
			boolean flag2 = true;
			if (isNull(vid)){
				flag2 = false;
				callbackContext.error(0);
			}else if(playTask!=null && mMediaPlayer.isPlaying()){
				if (vid.equals(currentPlayID)) {
					flag2 = false;
					callbackContext.success();
				}
				stopMusic();
			} 
			
			if (flag2) {
				// audioFileFor returns null when the id resolves outside the audio directory.
				File file = audioFileFor(vid);
				if (file == null) {
					callbackContext.error(0);
					return flag;
				}
				currentPlayID = vid;
				if (file.exists()) {
					playTask = new PlayTask();
					playTask.execute(file);
					callbackContext.success();
				} else {
					// Not on disk: the callback is kept open, and download2play answers it once
					// the download succeeds or fails.
					download2play(vid, callbackContext);
					PluginResult pluginResult = new PluginResult(
							PluginResult.Status.NO_RESULT);
					pluginResult.setKeepCallback(true);
					callbackContext.sendPluginResult(pluginResult);				
					}
			}

		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * Maps session events to replies. Code 0 reports a failed save as success [0]; code 1 reports
	 * the saved message as [1, text, duration, voiceid]; codes 2 and 11 fail with 2 and 1; codes
	 * 10118 and 20001 pass the recognizer error through. Each of these ends the session. Codes 3
	 * and 4 are kept replies that leave it open, and unknown codes do nothing.
	 */
	private void sendMessage(int arg, String... args) {
		switch (arg) {
		case 0:
			JSONArray jsonArray = new JSONArray();
			mCallbackContext.success(jsonArray.put(0));
			end();
			break;
		case 1:
			jsonArray = new JSONArray();
			try {
				jsonArray.put(1).put(content).put(duration).put(voiceid);
			} catch (Exception e) {
			}
			mCallbackContext.success(jsonArray);
			showTip(jsonArray.toString());
			end();
			break;
		case 2:
			mCallbackContext.error(2);
			end();
			break;
		case 3:
			 {
				try {
					jsonArray = new JSONArray();
					// The first '-' separated part of voiceid is the userID, as long as the userID
					// itself has no '-'.
					jsonArray.put(3).put(voiceid.split("-")[0])
							.put(duration).put(voiceid);
					PluginResult pluginResult = new PluginResult(
							PluginResult.Status.OK, jsonArray);
					pluginResult.setKeepCallback(true);
					mCallbackContext.sendPluginResult(pluginResult);
					playRings(ring_SentMessage);
				} catch (Exception e) {
				}
			}
			break;
		case 4:
			 {
				jsonArray = new JSONArray();
				// Speech start fixes the duration origin and the storage object name for this
				// session.
				startTime = SystemClock.uptimeMillis();
				voiceid = userID + sdf.format(new Date());
				PluginResult pluginResult = new PluginResult(
						PluginResult.Status.OK, jsonArray.put(4));
				pluginResult.setKeepCallback(true);
				mCallbackContext.sendPluginResult(pluginResult);
			}
			break;
		case ring_SentMessage:
			mCallbackContext.error(1);
			end();
			break;
		case 10118:
			mCallbackContext.error(10118);
			end();
			break;
		case 20001:
			mCallbackContext.error(20001);
			end();
			break;

		default:
			break;
		}
	}

	private void finishSpeech() {
		// Duration in seconds with at most one decimal: 2400 ms gives '2.4', and 5000 ms gives '5'
		// because the '#' digits drop a trailing zero.
		long finishTime = SystemClock.uptimeMillis();
		duration = new DecimalFormat("####.#")
				.format((float) (finishTime - startTime) / 1000);
		sendMessage(3);
	}

	/**
	 * Clears all session state so later actions see no session; a volume callback, if one was
	 * registered, is sent 0 and its task is cancelled.
	 */
	private void end() {
		mCallbackContext = null;
		voiceid = null;
		startTime = 0;
		duration = null;
		content = null;
		vol = -1;
		if (sendVolTask != null)
			sendVolTask.cancel(true);
		if (volContext != null)
			volContext.success(0);

	}

	public void setContent(RecognizerResult results) {

		// Each result carries its own 'sn'; if parsing fails, sn stays null and the text is stored
		// under the null key.
		String text = Speech.parseIatResult(results.getResultString());
		String sn = null;
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mIatResults.put(sn, text);

		// The transcript is rebuilt from all parts on every result, so content holds the full text
		// so far.
		StringBuffer resultBuffer = new StringBuffer();
		for (String key : mIatResults.keySet()) {
			resultBuffer.append(mIatResults.get(key));
		}
		content = resultBuffer.toString();
		showTip(content);
	}

	private void showTip(String str) {
		System.out.println(str);
	}

	/**
	 * Called on the last result. A failed encode reports code 0 at once; otherwise the upload
	 * reports 0 or 1 later from its callback.
	 */
	protected void saveFile() {

		try {
			String path = pcmToAmr();
			if (isNull(path)) {
				sendMessage(0);
			} else {
				saveToCloud(path);
			}
		} catch (Exception e) {
		}

	}

	private void saveToCloud(String path) {
		// The object key is the raw voiceid, while the local path has no colons and matches the
		// file pcmToAmr wrote.
		OSSFile ossFile = new OSSFile(pid_media_Bucket, voiceid);

		ossFile.setUploadFilePath(path.replaceAll(":", ""),
				"audio/amr");

		ossFile.uploadInBackground(new SaveCallback() {
			@Override
			public void onProgress(String objectKey, int byteCount,
					int totalSize) {
			}

			@Override
			public void onFailure(String objectKey, OSSException ossException) {
				showTip("upload onFailure ");
				sendMessage(0);
			}

			@Override
			public void onSuccess(String objectKey) {
				showTip("upload onSuccess ");
				sendMessage(1);
			}

		});
	}

	/**
	 * The parameter shadows the voiceid field and names the clip to fetch, not the recording
	 * session. The file downloads to the path audioFileFor picks and plays on success, and the
	 * kept callback gets success or error 0.
	 */
	private void download2play(String voiceid, final CallbackContext callback) {
		try {
			File target = audioFileFor(voiceid);
			if (target == null) {
				callback.error(0);
				return;
			}
			OSSFile ossFile = new OSSFile(pid_media_Bucket, voiceid);

			ossFile.downloadToInBackground(
					target.getPath(),
					new GetFileCallback() {

						@Override
						public void onSuccess(String objectKey, String filePath) {
							File file = new File(filePath);
							playTask = new PlayTask();
							playTask.execute(file);
							callback.success();
						}

						@Override
						public void onProgress(String objectKey,
								int byteCount, int totalSize) {
						}

						@Override
						public void onFailure(String objectKey,
								OSSException ossException) {
							System.out.println("download onFailure");
							callback.error(0);
						}
					});
		} catch (Exception e) {
			callback.error(0);
		}
	}

	/**
	 * Converts the raw PCM recording to WAV at fixed app paths, then streams it through the AMR
	 * encoder into the voiceid's audio file. Returns that file's path, or null if the id is
	 * rejected or any step throws.
	 */
	protected String pcmToAmr() {

		String destamr = null;
		try {
			File file = audioFileFor(this.voiceid);
			if (file == null) {
				return null;
			}
			destamr = file.getPath();
			Pcm2Wav tool = new Pcm2Wav();
			tool.convertAudioFiles(pcmFilePath, wavFilePath);

			InputStream inStream = new FileInputStream(wavFilePath);
			AmrInputStream aStream = new AmrInputStream(inStream);
			file.createNewFile();
			OutputStream outstream = new FileOutputStream(file);
			byte[] data = new byte[1024];
			int len = 0;
			outstream.write(35); // write AMR header, hex 23, 21, 41, 4d, 52, 0a
			outstream.write(33);
			outstream.write(65);
			outstream.write(77);
			outstream.write(82);
			outstream.write(10);
			while ((len = aStream.read(data)) > 0) { // write data
				outstream.write(data, 0, len);
			}
			outstream.close();
			aStream.close();

			return destamr;
		} catch (Exception e) {

		}
		return null;
	}

	private void initMediaplayer() {
		// Releases any previous player before making a new one, so only one native player exists.
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}

		mMediaPlayer = new MediaPlayer();
	}

	/**
	 * Runs on a PlayTask thread because prepare() blocks; when the clip finishes, the completed
	 * ring plays.
	 */
	@SuppressLint("NewApi")
	private void playMusic(String path) {
		try {
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			mMediaPlayer.setLooping(false);
			mMediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							playRings(ring_play_completed);
						}
					});
		} catch (IOException e) {
		}
	}

	private void stopMusic() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
	}

	/**
	 * Treats null, empty, and the literal strings 'null' and 'NULL' as missing.
	 */
	public boolean isNull(String str) {
		return str == null || str.length() == 0 || str.equals("")
				|| str.equals("null") || str.equals("NULL");
	}

	/**
	 * Accepts an id only if its canonical target lies under the directory holding the
	 * audioDirectory prefix; colons are removed first. With audioDirectory '/x/audio/', id 'a'
	 * resolves to '/x/audio/a.amr' and is returned, while '../../b' resolves to '/b.amr', no
	 * ancestor equals '/x/audio', and null comes back.
	 */
	private File audioFileFor(String id) {
		try {
			File base = new File(audioDirectory + ".amr").getAbsoluteFile()
					.getParentFile().getCanonicalFile();
			File file = new File(audioDirectory + id.replaceAll(":", "")
					+ ".amr").getCanonicalFile();
			for (File f = file.getParentFile(); f != null; f = f.getParentFile()) {
				if (f.equals(base)) {
					return file;
				}
			}
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * Joins the first candidate word of each 'ws' entry:
	 * {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives 'abc'. On bad input it returns
	 * whatever was joined before the failure, possibly empty.
	 */
	public static String parseIatResult(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(tokener);

			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				// 转写结果词，默认使用第一个结果
				JSONArray items = words.getJSONObject(i)
						.getJSONArray("cw");
				JSONObject obj = items.getJSONObject(0);
				ret.append(obj.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}

	/**
	 * Plays a bundled ring on the shared player, replacing any clip that is playing.
	 */
	private void playRings(int operateCode) {
		AssetFileDescriptor localAssetFileDescriptor = null;
		try {
			// Cleared first so the ring's own completion does not trigger another ring through the
			// listener playMusic installed.
			mMediaPlayer.setOnCompletionListener(null);
			switch (operateCode) {
			case ring_play_completed:
				localAssetFileDescriptor = cordova
						.getActivity().getResources()
						.openRawResourceFd(R.raw.play_completed);
				break;
			case ring_SentMessage:
				localAssetFileDescriptor = cordova
						.getActivity().getResources()
						.openRawResourceFd(R.raw.send_message);
				break;
			default:
				break;
			}

			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(localAssetFileDescriptor
					.getFileDescriptor(),
					localAssetFileDescriptor.getStartOffset(),
					localAssetFileDescriptor.getLength());
			mMediaPlayer.prepare();
			mMediaPlayer.start();
			mMediaPlayer.setLooping(false);

		} catch (IOException localIOException) {
			localIOException.printStackTrace();
		}

	}

	/**
	 * Moves the blocking prepare and start in playMusic off the calling thread.
	 */
	class PlayTask extends AsyncTask<File, Void, Void> {

		@Override
		protected Void doInBackground(File... params) {
			playMusic(params[0].getAbsolutePath());
			return null;
		}

	}

	private RecognizerListener mRecoListener = new RecognizerListener() {

		@Override
		public void onVolumeChanged(int volume) {
			// Only stored here; SendVolTask polls this field.
			vol = volume;
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			setContent(results);

			// Only the final result triggers encoding and upload; earlier results just extend the
			// transcript.
			if (isLast) {
				showTip("isLast");
				saveFile();
			}
		}

		@Override
		public void onEvent(int eventType, int param1, int param2, Bundle extras) {
		}

		@Override
		public void onError(SpeechError error) {
			error.getPlainDescription(true);
			int error_code = error.getErrorCode();
			// These two codes go through sendMessage; any other code fails the session with that
			// code and ends it.
			if (error_code == 10118) {
				sendMessage(10118);
			} else if (error_code == 20001) {
				sendMessage(20001);
			} else {
				mCallbackContext.error(error_code);
				end();
			}

		}

		@Override
		public void onBeginOfSpeech() {
			// Creates voiceid and the start time; until this runs, finish, cancel and volume
			// requests see no session.
			sendMessage(4);
		}

		@Override
		public void onEndOfSpeech() {
			// Sends the interim end-of-speech reply (code 3) with the duration; the saved-message
			// reply follows from the last result.
			finishSpeech();
		}
	};

	/**
	 * Polls vol every 100 ms and streams it on the volume callback until cancelled; cancel(true)
	 * clears the flag and also interrupts the sleep, which ends the loop.
	 */
	class SendVolTask extends AsyncTask<File, Void, Void> {
		private boolean sendVol = true;

		@Override
		protected void onCancelled() {
			sendVol = false;
			super.onCancelled();
		}

		@Override
		protected Void doInBackground(File... params) {
			int volCount = 1;
			while (sendVol) {
				try {
					if (vol > 0) {
						PluginResult pluginResult = null;
						// every fifth report is lowered a little
						if (volCount % 5 == 0) {
							pluginResult = new PluginResult(
									PluginResult.Status.OK, vol - 5 > 0 ? vol - 5 : vol);
						} else {
							pluginResult = new PluginResult(
									PluginResult.Status.OK, vol);
						}
						pluginResult.setKeepCallback(true);
						volContext.sendPluginResult(pluginResult);
						volCount++;
					}
					Thread.sleep(100);
				} catch (InterruptedException e) {
					sendVol = false;
					cancel(true);
				}
			}
			return null;
		}

	}


}
