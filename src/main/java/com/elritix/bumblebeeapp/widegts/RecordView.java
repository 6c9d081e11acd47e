/*
 * Implements a press-and-hold voice record button drawn straight onto the canvas: a title line, a
 * mic circle, and, while recordState is 1, a white send circle to the mic's right. A press inside
 * the mic circle starts a radius pulse animation. startRecording points a MediaRecorder at a new
 * cache file and schedules a timer task that is given the start time. Dragging right of the mic
 * goes through slideTo, which grows the send circle and switches the title to a cancel prompt as
 * the finger nears it. On release, stopRecording runs first; releasing over the send circle then
 * discards the file, and releasing anywhere else hands it to finishRecording for checks and
 * delivery to the VoiceSendListener.
 */
package com.elritix.bumblebeeapp.widegts;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.input.VoiceSendListener;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.StorageUtils;
import com.elritix.bumblebeeapp.util.VoicePlayer;

import java.io.File;
import java.util.Timer;

public class RecordView extends View {

    private String TAG = "RecordView";
    private Paint paint;
    private VoiceSendListener sendListener;
    private int circleColor;

    private Bitmap micIcon;
    /**
     * Current mic circle radius. The animator changes it through setRecordRadius, because its
     * property string "recordRadius" must match the setter and getter names.
     */
    int recordRadius;
    /**
     * 0 means idle and 1 means recording with the send circle shown; onDraw and every touch branch
     * check only these two values.
     */
    int recordState;
    Rect micRect;
    /**
     * True until the first onLayout, which computes every position once; later layouts keep the
     * first size.
     */
    private boolean layoutDone = true;
    private int viewWidth, viewHeight, padding;
    private String title;
    private Rect sendRect;
    /**
     * Distance from the send centre at which slideTo treats the finger as being on the cancel
     * target.
     */
    private float cancelDistance;
    private int baseSendRadius;
    private int sendRadius;
    private Bitmap sendIcon;
    /**
     * Lets slideTo call setTitle only when the cancel state actually changes, not on every move.
     */
    volatile boolean cancelling = false;
    private int titleColor;
    /**
     * maxDistance is set in onLayout and is the distance past which slideTo treats the finger as
     * infinitely far away; sendOffset is the gap from the mic centre to the send rect's left edge.
     */
    private int maxDistance, sendOffset;
    private ObjectAnimator radiusAnimator;
    Handler handler = new RecordHandler(this);
    private MediaRecorder recorder = null;
    /**
     * Recording time in milliseconds, reset to 0 on each start; finishRecording rejects 500 or
     * less and divides by 1000 to get seconds.
     */
    int recordDuration;
    Rect titleRect;
    /**
     * Output file of the current recording; it is set by startRecording and cleared by
     * finishRecording or discardRecording.
     */
    private String audioPath;
    private Timer durationTimer;


    public RecordView(Context context) {
        super(context);
        init();
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 两点距离
     */
    private int distance(int top, int bottom, int centerX, int centerY) {
        // Treats (top, bottom) as one point's x and y and (centerX, centerY) as the other's, then
        // truncates to int; for example (0,0) to (3,4) gives 5.
        return (int) Math.sqrt(Math.pow(top - centerX, 2) + Math.pow(bottom - centerY, 2));
    }

    private Matrix centerBitmapMatrix(Rect area, Bitmap icon) {
        Matrix matrix = new Matrix();
        // Moves the icon's top-left corner so the icon sits centred in area; for example a 228 px
        // area and a 48 px icon give an offset of 90 on each axis.
        matrix.postTranslate(
                area.left + (area.width() - icon.getWidth()) / 2,
                area.top + (area.height() - icon.getHeight()) / 2
        );
        return matrix;
    }

    private void init() {
        title = "按住说话";
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.dp2px(getContext(), 16));
        circleColor = 0xFFF5A623;
        titleColor = 0xFF888888;
        paint.setColor(circleColor);
        padding = DensityUtils.dp2px(getContext(), 15);
        int doublePadding = padding * 2;

        //Record circle area
        micIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_mic_white_24)).getBitmap();
        int iconSize = Math.max(micIcon.getWidth(), micIcon.getHeight());
        // The radius is half the icon plus one padding. The micRect side is the icon plus four
        // paddings, so half its width equals the animator's peak radius, originRadius + padding.
        // The pulse therefore stays inside the micRect region that setRecordRadius invalidates.
        recordRadius = iconSize / 2 + padding;
        micRect = new Rect(
                0, 0,
                iconSize + doublePadding * 2,
                iconSize + doublePadding * 2);

        //Send circle area
        sendIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_send_white_24)).getBitmap();
        int sendIconSize = Math.max(sendIcon.getWidth(), sendIcon.getHeight());
        // The resting send radius is only half the icon. slideTo adds up to one padding, which is
        // exactly half of sendRect's side, so the largest circle still fits the invalidated rect.
        baseSendRadius = sendIconSize / 2;
        sendRect = new Rect(
                0, 0,
                sendIconSize + doublePadding,
                sendIconSize + doublePadding
        );
        sendRadius = baseSendRadius;
        sendOffset = DensityUtils.dp2px(getContext(), 100);
        // This equals the radius of ACTION_UP's send-circle hit test, because stopRecording resets
        // sendRadius to baseSendRadius before that test runs.
        cancelDistance = sendRadius + padding;
        recordState = 0;

        int originRadius = recordRadius;
        int largeRadius = originRadius + padding / 2;
        // Pulses the radius out and back twice (origin, +half, +full, +half, origin);
        // ObjectAnimator calls setRecordRadius on each frame.
        radiusAnimator = ObjectAnimator.ofInt(
                this, "recordRadius",
                originRadius, largeRadius, originRadius + padding, largeRadius, originRadius
        );
        radiusAnimator.addListener(new RadiusResetListener(this, originRadius));
        // Because of the 100 ms delay, a tap released in state 0 cancels the animator, possibly
        // before any pulse is drawn.
        radiusAnimator.setStartDelay(100);
    }

    private void slideTo(float x, float y) {
        // Distance from the send centre to the finger. At or past maxDistance it becomes
        // Integer.MAX_VALUE, so the scale below falls to almost zero.
        int currentDistance = distance(sendRect.centerX(), sendRect.centerY(), (int) x, (int) y);
        if (currentDistance >= maxDistance) {
            currentDistance = Integer.MAX_VALUE;
        }
        // The scale is cancelDistance divided by the distance, capped at 1. For example, 60 and
        // 120 give 0.5, so the radius grows by half a padding. Within 60 px the scale is 1 and the
        // cancel title shows. A distance of 0 gives infinity, which the cap also reduces to 1.
        float radiusScale = cancelDistance / currentDistance;
        if (radiusScale >= 1) {
            radiusScale = 1;
            if (!cancelling) {
                cancelling = true;
                setTitle("松手取消发送");
            }
        } else if (cancelling) {
            cancelling = false;
            resetTitle();
        }
        sendRadius = baseSendRadius + (int) (padding * radiusScale);
        invalidate(sendRect);
    }

    private void drawTitle(Canvas canvas) {
        paint.setColor(titleColor);
        // Centres the text on titleRect using its measured bounds; adding half the height to
        // centerY places the baseline roughly at mid-height.
        Rect rect = measureText(title);
        canvas.drawText(title,
                titleRect.centerX() - rect.width() / 2,
                titleRect.centerY() + rect.height() / 2,
                paint
        );
    }

    private void showToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    private boolean isInsideCircle(int circleX, int circleY, int radius, float pointX, float pointY) {
        return Math.pow(circleX - pointX, 2) + Math.pow(circleY - pointY, 2) <= Math.pow(radius, 2);
    }

    private Rect measureText(String text) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    private void finishRecording() {
        if (audioPath != null) {
            if (audioPath != null && sendListener != null) {
                // This runs only with a path and a listener. Recordings of 500 ms or less, or a
                // file whose length is 0 (File.length also returns 0 for a missing file), get a
                // toast instead. Otherwise the duration goes out in seconds, for example 2300 ms
                // becomes 2.3.
                long duration = recordDuration;
                if (duration <= 500) {
                    showToast("录音太短!");
                } else {
                    long fileLength = new File(audioPath)
                            .length();
                    if (fileLength <= 0) {
                        showToast("似乎没有录音!");
                    } else {
                        sendListener.onVoiceRecorded(audioPath, (float) recordDuration / 1000);
                    }
                }
            }
        }
        // The path is cleared in every case, so one file is never delivered twice.
        audioPath = null;
    }

    private void drawRecordButton(Canvas canvas) {
        paint.setColor(circleColor);
        canvas.drawCircle(micRect.centerX(), micRect.centerY(), recordRadius, paint);
        canvas.drawBitmap(micIcon, centerBitmapMatrix(micRect, micIcon), null);
    }

    final void startRecording() {
        invalidate(sendRect);
        VoicePlayer.stop();
        // Each recording gets a new file in the cache directory, named by
        // DateUtils.createFileName.
        audioPath = StorageUtils.getCacheDir().getPath() + File.separator + DateUtils.createFileName();
        // The recorder is created once and reset for reuse. MediaRecorder needs the source,
        // format, encoder and output file set in this order before prepare.
        if (recorder == null) {
            recorder = new MediaRecorder();
        } else {
            recorder.reset();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioPath);
        try {
            recorder.prepare();
            recorder.start();
            // The start time is taken after start() returns, and recordDuration is zeroed before
            // the timer task, built with that time, first runs.
            long startTime = SystemClock.uptimeMillis();
            recordDuration = 0;
            // Any earlier timer is cancelled; the new one runs at once and then every 500 ms.
            if (durationTimer != null) {
                durationTimer.cancel();
            }
            durationTimer = new Timer();
            durationTimer.schedule(new DurationTimerTask(this, startTime), 0, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawSendButton(Canvas canvas) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(
                sendRect.centerX(),
                sendRect.centerY(),
                sendRadius,
                paint
        );
        canvas.drawBitmap(sendIcon, centerBitmapMatrix(sendRect, sendIcon), null);
    }

    private void discardRecording() {
        // With no path set, this only clears audioPath.
        if (audioPath != null) {
            File voiceFile = new File(audioPath);
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
        audioPath = null;
    }

    private void stopRecording() {
        cancelling = false;
        // The timer is cancelled before the recorder stops. MediaRecorder.stop throws a
        // RuntimeException when no valid data was captured. The exception is logged, and the timer
        // reference is cleared either way.
        try {
            durationTimer.cancel();
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            durationTimer = null;
        }
        // Restores the send radius and title, then redraws the whole view so the send circle
        // disappears once recordState returns to 0.
        sendRadius = baseSendRadius;
        resetTitle();
        invalidate();
    }

    final void resetTitle() {
        setTitle("按住说话");
    }

    public int getRecordRadius() {
        return recordRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTitle(canvas);
        drawRecordButton(canvas);
        if (recordState == 1) {
            drawSendButton(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Positions are computed on the first layout only, from that layout's size.
        if (layoutDone) {
            layoutDone = false;
            viewWidth = right - left;
            viewHeight = bottom - top;

            //初始化录音按钮位置
            micRect.offsetTo((viewWidth - micRect.width()) / 2, (viewHeight - micRect.height()) / 2);

            //计算滑动按钮的最初位置
            sendRect.offsetTo(micRect.centerX() + sendOffset, micRect.centerY() - sendRect.centerY());

            //用来判断滑出距离
            maxDistance = distance(micRect.centerX(), micRect.centerY(), sendRect.centerX(), sendRect.centerY()) - micRect.width() / 2 - 10;

            //提示文字的位置
            titleRect = measureText("松手取消发送");
            titleRect.offsetTo(
                    (viewWidth - titleRect.width()) / 2,
                    (micRect.centerY() - recordRadius) / 2 - titleRect.height() - 10
            );
            // Extends the rect 20 px downward, which enlarges the region setTitle invalidates.
            titleRect.bottom += 20;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only a press inside the mic circle claims the gesture; returning true makes the
                // following MOVE and UP events arrive here.
                if (isInsideCircle(micRect.centerX(), micRect.centerY(), recordRadius, event.getX(), event.getY())) {
                    radiusAnimator.start();
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                // Stopping first resets sendRadius, so the hit radius below equals cancelDistance;
                // releasing there throws the recording away.
                if (recordState == 1) {
                    stopRecording();
                    if (isInsideCircle(sendRect.centerX(), sendRect.centerY(), sendRadius + padding, event.getX(), event.getY())) {
                        discardRecording();
                    } else {
                        finishRecording();
                    }
                } else {
                    // If recording never began, only the pulse is stopped.
                    radiusAnimator.cancel();
                }
                recordState = 0;
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture always discards what was recorded.
                if (recordState == 1) {
                    stopRecording();
                    discardRecording();
                } else {
                    radiusAnimator.cancel();
                }
                recordState = 0;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (recordState == 1) {
                    // Slide tracking begins only once the finger is past the mic rect's right
                    // edge.
                    if (event.getX() > micRect.right) {
                        slideTo(event.getX(), event.getY());
                    }
                } else if (recordState == 0) {
                    // Before recording, moving out of the mic circle aborts the pulse and gives up
                    // the gesture.
                    if (!isInsideCircle(micRect.centerX(), micRect.centerY(), recordRadius, event.getX(), event.getY())) {
                        radiusAnimator.cancel();
                        return false;
                    }
                }
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSendVoiceListener(VoiceSendListener listener) {
        sendListener = listener;
    }

    public void setRecordRadius(int recordRadius) {
        this.recordRadius = recordRadius;
        // Redraws only micRect, 10 ms later, which is enough because the radius never exceeds half
        // of micRect's width.
        this.postInvalidateDelayed(10, micRect.left, micRect.top, micRect.right, micRect.bottom);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate(titleRect);
    }
}
