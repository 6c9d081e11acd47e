/*
 * Draws a hold-to-record control: a title, an orange circular record button and, while touchState
 * is MOVE_RECORD, a white delete circle to its right. A press inside the button starts
 * radiusAnimator, which after 800 ms pulses recordRadius through setRecordRadius. startRecord
 * writes MPEG-4/AAC microphone audio to a new file under the record directory and runs a
 * RecordTimerTask every 500 ms. Moving right past the button grows the delete circle and sets
 * inDeleteZone. On release, stopRecord runs and the file is deleted when the finger is over the
 * delete circle; otherwise finishRecording checks it and hands it to the EmojiListener. All
 * positions are fixed once, in the first onLayout.
 */
package com.elritix.supergina.widget;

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
import com.elritix.supergina.utils.AudioPlayerUtils;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.FileNameUtils;
import com.elritix.supergina.utils.LogUtils;
import com.elritix.supergina.utils.StorageUtils;

import java.io.File;
import java.util.Timer;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class RecordView extends View {

    private Bitmap recordBitmap, deleteBitmap;
    /**
     * Sized in initView to the larger bitmap side plus four paddings and centred in the view by
     * onLayout.
     */
    Rect recordRect;
    private Rect deleteRect;
    /**
     * Area the title is centred in; it stays null until the first onLayout measures it.
     */
    Rect titleRect;
    private int deleteZoneSize;//删除按钮中心相对录音按钮中心的偏移
    /**
     * Current radius of the orange circle; radiusAnimator changes it through setRecordRadius, so
     * it differs from the base radius while the pulse runs.
     */
    int recordRadius;
    /**
     * deleteRadius grows from baseRadius up to baseRadius + padding in updateDeleteRadius;
     * baseRadius is half the delete bitmap's larger side.
     */
    private int deleteRadius, baseRadius;
    private int orangeColor, grayColor;
    private int padding;
    /**
     * Distance between the two button centres minus half the record rect width and 10 px, set in
     * onLayout; a finger at least this far from the delete centre does not grow the circle.
     */
    private int maxMoveDistance;
    /**
     * Set to baseRadius + padding; a finger at or within this distance of the delete centre gives
     * the circle its full size.
     */
    private float moveDistance;
    private String title;

    private EmojiListener onSendVoiceListener;
    /**
     * NORMAL_RECORD or MOVE_RECORD; only MOVE_RECORD draws the delete button and routes moves to
     * updateDeleteRadius, and up or cancel always returns it to NORMAL_RECORD.
     */
    int touchState;
    private static final int NORMAL_RECORD = 0, MOVE_RECORD = 1;

    private ObjectAnimator radiusAnimator;
    private MediaRecorder mediaRecorder = null;

    // 录制总时长
    int recordDuration;
    /**
     * Non-null from startRecord until finishRecording or deleteVoiceFile, and cleared again when
     * prepare or start fails.
     */
    private String voiceFilePath;
    private Timer timer;
    private int viewWidth, viewHeight;
    private Paint paint;
    /**
     * onLayout computes geometry only while this is true, so later size changes keep the first
     * layout's positions.
     */
    private boolean firstLayout = true;
    String TAG="RecordView";

    //标识是否是在删除范围内
    volatile boolean inDeleteZone = false;

    Handler handler = new RecordHandler(this);

    public RecordView(Context context) {
        super(context);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Euclidean distance truncated to an int; points (0,0) and (3,4) give 5.
     */
    private int distance(int x1, int y1, int x2, int y2) {
        return (int) sqrt(pow(x1 - x2, 2) + pow(y1 - y2, 2));
    }

    /**
     * Integer division drops half a pixel on odd differences: a 100 px area and a 41 px bitmap
     * give area.left + 29.
     */
    private Matrix centerBitmapMatrix(Rect area, Bitmap bitmap) {
        Matrix result = new Matrix();
        result.postTranslate(area.left + (area.width() - bitmap.getWidth()) / 2, area.top
                + (area.height() - bitmap.getHeight()) / 2);
        return result;
    }

    private void initView() {
        title = "按住说话";
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.msg_font_size));
        orangeColor = getResources().getColor(R.color.orange);
        grayColor = Color.GRAY;
        paint.setColor(orangeColor);
        padding = DensityUtils.dp2px(15);

        int doublePadding = padding * 2;

        //录音
        recordBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.record_voice_record))
                .getBitmap();
        int maxWidth = Math.max(recordBitmap.getWidth(), recordBitmap.getHeight());
// 录音背景圆圈的半径：长或宽的一半（因为是圆）+ padding
        recordRadius = maxWidth / 2 + padding;

        // The rect adds two paddings per side and the circle one, leaving exactly enough room for
        // the pulse peak of recordRadius + padding.
        recordRect = new Rect(0, 0, maxWidth + 2 * doublePadding, maxWidth + 2 * doublePadding);

        //删除
        deleteBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.record_voice_delete)).getBitmap();
        int maxDeleteWidth = Math.max(deleteBitmap.getWidth(), deleteBitmap.getHeight());
        // At rest the white circle just covers the bitmap; the rect's extra padding per side
        // leaves room to grow to baseRadius + padding.
        deleteRadius = maxDeleteWidth / 2;
        deleteRect = new Rect(0, 0, maxDeleteWidth + doublePadding, maxDeleteWidth + doublePadding);


        baseRadius = deleteRadius;

        deleteZoneSize = getResources().getDimensionPixelSize(R.dimen.record_for_delete);
        moveDistance = baseRadius + padding;
        touchState = NORMAL_RECORD;

        // Pulse keyframes run base, base + padding/2, base + padding, base + padding/2, base; with
        // base 80 and padding 45 that is 80, 102, 125, 102, 80.
        int height = recordRadius + padding / 2;
        // ofInt drives the "recordRadius" property by reflection through setRecordRadius, so that
        // setter's name must stay as it is.
        radiusAnimator = ObjectAnimator.ofInt(this, "recordRadius", recordRadius, height,
                recordRadius + padding, height, recordRadius);
        radiusAnimator.addListener(new RadiusAnimatorListener(this, recordRadius));
        // The press must be held 800 ms before the pulse begins; lifting earlier cancels it in
        // ACTION_UP.
        radiusAnimator.setStartDelay(800);
    }

    /**
     * The growth ratio is i = moveDistance / distance, and at or past maxMoveDistance the distance
     * becomes Integer.MAX_VALUE, making i nearly 0. With moveDistance 75, a finger 150 px away
     * gives i = 0.5 and deleteRadius = baseRadius + padding * 0.5. A distance of 0 yields
     * infinity, which the i >= 1 branch clamps.
     */
    private void updateDeleteRadius(float x, float y) {
        int distance = distance(deleteRect.centerX(), deleteRect.centerY(), (int) x, (int) y);
        LogUtils.log(TAG, "moveToRight" + distance + " " + maxMoveDistance);
        distance = distance >= maxMoveDistance ? Integer.MAX_VALUE : distance;
        float i = moveDistance / distance;
        LogUtils.log(TAG, "moveToRight" + i);
        if (i >= 1) {
            // The title changes only on entering the zone; leaving clears the flag but the title
            // stays until stopRecord resets it.
            if (!inDeleteZone) {
                inDeleteZone = true;
                setTitle("松手取消发送");
            }
            i = 1f;
        } else {
            if (inDeleteZone) {
                inDeleteZone = false;
            }
        }
        deleteRadius = baseRadius + (int) (padding * i);
        invalidate(deleteRect);
    }

    private void drawTitle(Canvas canvas) {
        paint.setColor(grayColor);
        Rect textBounds = measureText(title);
        // The baseline is half the text height below the rect centre, which centres the text
        // vertically.
        canvas.drawText(title, (titleRect.centerX() - textBounds.width() / 2), titleRect.centerY() + textBounds.height() / 2, paint);
    }

    private void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The boundary is inclusive: a touch exactly radius away counts as inside.
     */
    private boolean isInCircle(int circleX, int circleY, int radius, float touchX, float touchY) {
        return pow(circleX - touchX, 2) + pow(circleY - touchY, 2) <= pow(radius, 2);
    }

    private Rect measureText(String text) {
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds;
    }

    /**
     * recordDuration must exceed 500 ms and the file must be non-empty; otherwise only a toast is
     * shown. Duration is passed in seconds, so 2300 becomes 2.3. The path is cleared in every
     * case, so a second call does nothing.
     */
    private void finishRecording() {
        if (voiceFilePath != null && voiceFilePath != null && onSendVoiceListener != null) {
            if (recordDuration <= 500) {
                showToast("录音太短!");
            } else if (new File(voiceFilePath).length() <= 0) {
                showToast("似乎没有录音!");
            } else {
                onSendVoiceListener.onSendVoice(voiceFilePath, recordDuration / 1000f);
            }
        }
        voiceFilePath = null;
    }

    private void drawRecordButton(Canvas canvas) {
        paint.setColor(orangeColor);
        canvas.drawCircle(recordRect.centerX(), recordRect.centerY(), recordRadius, paint);

        Matrix matrix = centerBitmapMatrix(recordRect, recordBitmap);
        canvas.drawBitmap(recordBitmap, matrix, null);
    }

    /**
     * MediaRecorder must be configured in the order source, format, encoder, file before prepare
     * and start. A reused recorder is reset first so it can be configured again.
     */
    final void startRecord() {
        // Redraws the area where the delete button appears while touchState is MOVE_RECORD.
        invalidate(deleteRect);
        long startTime = SystemClock.uptimeMillis();
        recordDuration = 0;
        timer = new Timer();
        // Runs the task at once and then every 500 ms on the timer's own thread, measuring from
        // startTime.
        timer.schedule(new RecordTimerTask(this, startTime), 0, 500);
        voiceFilePath = StorageUtils.getRecordDir().getPath() + File.separator + FileNameUtils.generateFileName();
        LogUtils.log(TAG, "voiceFilePath--" + voiceFilePath);
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        } else {
            mediaRecorder.reset();
        }
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(voiceFilePath);
        // Failures from prepare() or start() stop the timer and clear the file path.
        try {
            //录音前停止其它音频
            if (AudioPlayerUtils.getInstance() != null) {
                AudioPlayerUtils.getInstance().stop();
            }

            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            timer.cancel();
            deleteVoiceFile();
        }

    }

    private void drawDeleteButton(Canvas canvas) {
        //删除按钮的白色背景圈
        paint.setColor(Color.WHITE);
        canvas.drawCircle(deleteRect.centerX(), deleteRect.centerY(), deleteRadius, paint);

        Matrix matrix = centerBitmapMatrix(deleteRect, deleteBitmap);
        canvas.drawBitmap(deleteBitmap, matrix, null);
    }

    /**
     * Accepts a null path; the path is null afterwards either way.
     */
    private void deleteVoiceFile() {
        if (voiceFilePath != null) {
            File voiceFile = new File(voiceFilePath);
            if (voiceFile.exists()) {
                voiceFile.delete();
            }
        }
        voiceFilePath = null;
    }

    /**
     * Expects startRecord to have run, since timer and mediaRecorder are used directly. Errors
     * from stop() are printed and ignored so the view still resets.
     */
    private void stopRecord() {

        inDeleteZone = false;
        timer.cancel();
        try {

            mediaRecorder.stop();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Restores the delete circle and title for the next press.
        deleteRadius = baseRadius;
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
        // Drawing order puts the delete circle on top of the record button.
        drawTitle(canvas);
        drawRecordButton(canvas);
        if (touchState == MOVE_RECORD) {
            drawDeleteButton(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (firstLayout) {
            firstLayout = false;
            viewWidth = right - left;
            viewHeight = bottom - top;

            recordRect.offsetTo((viewWidth - recordRect.width()) / 2, (viewHeight - recordRect.height()) / 2);

            // The y uses deleteRect.centerY() while deleteRect is still at the origin, which
            // centres it vertically on the record button. Its left edge, not its centre, sits
            // deleteZoneSize right of the record centre.
            deleteRect.offsetTo(recordRect.centerX() + deleteZoneSize, recordRect.centerY() - deleteRect.centerY());

            // With centres 300 px apart and a 160 px record rect, this gives 300 - 80 - 10 = 210.
            maxMoveDistance = distance(recordRect.centerX(), recordRect.centerY(), deleteRect.centerX(),
                    deleteRect.centerY()) - recordRect.width() / 2 - 10;

            // Measured on the title that updateDeleteRadius sets, which has more characters than
            // the default, so either title fits.
            titleRect = measureText("松手取消发送");
            // Its top sits at half the distance from the view top to the top of the circle, less
            // the text height and 10 px.
            titleRect.offsetTo((viewWidth - titleRect.width()) / 2, (recordRect.centerY() - recordRadius) / 2 - titleRect.height() - 10);
            titleRect.bottom += 20;
        }
    }

    /**
     * Returning true on a down inside the circle claims the gesture so later events arrive.
     * Returning false on a move that leaves the circle before recording cancels the pulse.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInCircle(recordRect.centerX(), recordRect.centerY(), recordRadius, event.getX(), event.getY())) {
                    //如果在圆圈内
                    LogUtils.log(TAG, "IS IN");
                    radiusAnimator.start();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtils.log(TAG, "ACTION_MOVE");
                if (touchState == MOVE_RECORD) {
                    // Only positions right of the record button update the delete circle.
                    if (event.getX() > recordRect.right) {
                        updateDeleteRadius(event.getX(), event.getY());
                    }
                } else if (touchState == NORMAL_RECORD
                        && !isInCircle(recordRect.centerX(), recordRect.centerY(), recordRadius, event.getX(), event.getY())) {
                    LogUtils.log(TAG, "cancel");
                    radiusAnimator.cancel();
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == MOVE_RECORD) {
                    stopRecord();
                    // stopRecord has already reset deleteRadius, so the hit circle is baseRadius +
                    // padding, the delete circle's full grown size.
                    if (isInCircle(deleteRect.centerX(), deleteRect.centerY(), deleteRadius + padding, event.getX(), event.getY())) {
                        deleteVoiceFile();
                    } else {
                        finishRecording();
                    }
                } else {
                    radiusAnimator.cancel();
                }
                touchState = NORMAL_RECORD;
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.log(TAG, "ACTION_CANCEL");
                if (touchState == MOVE_RECORD) {
                    stopRecord();
                    // A cancelled gesture always discards the recording.
                    deleteVoiceFile();
                } else {
                    radiusAnimator.cancel();
                }
                touchState = NORMAL_RECORD;
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnSendVoiceListener(EmojiListener onSendVoiceListener) {
        this.onSendVoiceListener = onSendVoiceListener;
    }

    /**
     * radiusAnimator calls this on every frame; postInvalidateDelayed can be called from any
     * thread.
     */
    public void setRecordRadius(int recordRadius) {
        this.recordRadius = recordRadius;

        postInvalidateDelayed(10, recordRect.left, recordRect.top, recordRect.right, recordRect.bottom);
    }

    /**
     * Needs onLayout to have run first, because titleRect is the redraw area.
     */
    public void setTitle(String tite) {
        LogUtils.log("setTitle", tite);
        title = tite;
        invalidate(titleRect);
    }
}
