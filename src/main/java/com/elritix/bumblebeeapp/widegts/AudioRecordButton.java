/*
 * Press-and-hold button that records microphone audio to an AAC file in the cache directory and
 * passes the path to a VoiceSendListener on release. A touch plays a cue sound and posts a
 * long-press runnable for 300 ms later. While pressed, moves switch between recording (state 2)
 * and cancel (state 3) depending on whether the finger is inside padded bounds. Release then
 * discards, delivers or deletes the file. A Handler, the long-press runnable, a 100 ms Timer task
 * and an error listener each receive this button. The non-private fields (state, pressed, started,
 * recording, recordedSeconds, handler, recordDialog) can be reached from the rest of the package.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.elritix.bumblebeeapp.dialogs.LoadingHelper;
import com.elritix.bumblebeeapp.fragments.input.VoiceSendListener;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class AudioRecordButton extends Button {

    /**
     * Starts at 1, so an initial setRecordState(1) returns at once.
     */
    int state = 1;
    boolean pressed = false;
    /**
     * Set only in the state-2 branch that calls startRecording. On release, an unset flag forces a
     * reset first.
     */
    boolean started;
    private float voiceLevel = .0f;
    private MediaRecorder recorder = null;
    boolean recording;
    /**
     * Zeroed in startRecording and compared with 0.6 on release to decide whether the clip is too
     * short.
     */
    float recordedSeconds;
    private Timer timer;
    private String outputPath;
    private VoiceSendListener voiceListener;
    private SoundPool soundPool;
    private int soundId;

    Handler handler = new AudioRecordHandler(this);
    private Runnable longPressRunnable = new LongPressRunnable(this);


    LoadingHelper recordDialog;


    public AudioRecordButton(Context context) {
        super(context);
    }

    /**
     * Only this constructor creates the dialog helper and the sound pool that onTouchEvent uses.
     */
    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        recordDialog = new LoadingHelper(getContext());
        // One stream at a time on the music stream. The third argument is the sample-rate
        // converter quality.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        soundId = soundPool.load(getContext(), 2131099648, 1);
    }

    /**
     * Horizontal limits are the view's edges, while vertical limits are widened by 50 px on each
     * side. With height 100, for example, y from -50 to 150 counts as inside.
     */
    private boolean isOutOfBounds(int x, int y) {
        return (x < 0) || (x > getWidth()) || (y < (0 - 50)) || (y > (getHeight() + 50));
    }

    /**
     * Clears the gesture flags and returns to state 1. recordedSeconds and outputPath are left
     * untouched.
     */
    private void reset() {
        voiceLevel = .0f;
        pressed = false;
        started = false;
        setRecordState(1);
    }

    // states: 1 normal, 2 recording, 3 cancel, 4 ignored (too short)
    final void setRecordState(int state) {
        // Moves report the same state repeatedly, and this early return keeps the dialog and
        // recorder from being re-triggered each time.
        if (this.state == state) {
            return;
        }
        this.state = state;
        switch (this.state) {
            case 1:
                setBackgroundResource(2130837579);
                setText(2131165235);
                break;
            case 2:
                setBackgroundResource(2130837578);
                setText(2131165236);
                // When pressed is true, only the waiting dialog is shown. The recorder starts only
                // on the branch where pressed is false, which also sets started.
                if (pressed) {
                    recordDialog.showWaiting();
                } else {
                    started = true;
                    startRecording();
                }
                break;
            case 3:
                setBackgroundResource(2130837578);
                setText(2131165244);
                recordDialog.showError();
                break;
            // State 4 changes neither background nor text. The reset at the end of the release
            // restores state 1.
            case 4:
                recordDialog.showComplete();
                break;
        }
    }

    /**
     * 删除录音文件
     */
    private void deleteRecordFile() {
        // After deletion, outputPath is nulled, so the listener's null check on release never
        // receives a removed file.
        if (outputPath != null) {
            File file = new File(outputPath);
            if (file.exists()) {
                file.delete();
            }
        }
        outputPath = null;
    }

    /**
     * 关闭录音
     */
    private void stopRecorder() {
        // The error listener is attached before stopping, and timer is nulled in finally even if
        // cancel or stop throws. The recorder object itself is kept so startRecording can reset
        // and reuse it.
        if (recorder != null) {
            recorder.setOnErrorListener(new RecordErrorListener(this));
            try {
                timer.cancel();
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                timer = null;
            }
        }
    }

    /**
     * Scales getMaxAmplitude, whose peak is 32767, into the range 1 to maxLevel. With maxLevel 7
     * and amplitude 16384, the result is 7*16384/32768+1 = 4. It returns 1 when not recording or
     * when the recorder throws.
     */
    public int getVolumeLevel(int maxLevel) {
        if (recording) {
            try {
                return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    public void startRecording() {
        // recording stays false unless both prepare and start succeed, so getVolumeLevel returns 1
        // after a failed start.
        recording = false;
        // Each start gets a new name from DateUtils. The field is replaced without deleting any
        // earlier file.
        outputPath = StorageUtils.getCacheDir().getPath() + File.separator + DateUtils.getFileName();

        // The MediaRecorder is created once and reset on later starts, which returns it to its
        // initial state so the setters below may run again.
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        recorder.setOutputFile(outputPath);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        try {
            recorder.prepare();
            recorder.start();

            recording = true;

            //防止开始时recordedSeconds非空
            recordedSeconds = 0;

            // Any timer left from an earlier start is cancelled before a new one begins ticking at
            // once and then every 100 ms.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new RecordTimerTask(AudioRecordButton.this), 0, 100);

            // Sent only after the recorder has actually started.
            handler.sendEmptyMessage(272);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps pointer-index bits, so secondary-pointer events match no case and are
        // ignored.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //..提示音
                soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);

                // The long-press runnable runs only if the finger stays down for 300 ms. ACTION_UP
                // removes it first.
                postDelayed(longPressRunnable, 300);
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                // reset clears pressed, so a release without started always takes the too-short
                // branch below.
                if (!started) {
                    reset();
                }
                // Discards the clip when no long press happened or under 0.6 s was recorded. For
                // example, recordedSeconds 0.4 lands here even in state 2. Message 274 goes to the
                // handler one second later.
                if (!pressed || recordedSeconds < 0.6f) {
                    recordDialog.showComplete();
                    setRecordState(4);
                    stopRecorder();
                    deleteRecordFile();
                    handler.sendEmptyMessageDelayed(274, 1000);
                } else if (state == 2) {
                    recordDialog.hide();
                    stopRecorder();
                    if (voiceListener != null && outputPath != null) {
                        voiceListener.onVoiceRecorded(outputPath, recordedSeconds);
                    }
                } else if (state == 3) {
                    recordDialog.hide();
                    stopRecorder();
                    deleteRecordFile();
                }
                reset();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves before the long press do nothing. Once pressed, leaving the padded bounds
                // selects cancel and returning selects recording.
                if (pressed) {
                    if (isOutOfBounds(x, y)) {
                        setRecordState(3);
                    } else {
                        setRecordState(2);
                    }
                }
                break;
        }
        // Every event is consumed and super is never called, so Button's own click handling does
        // not run.
        return true;
    }

    public void setOnSendVoiceListener(VoiceSendListener listener) {
        this.voiceListener = listener;
    }
}
