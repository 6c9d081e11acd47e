/*
 * Rating screen for an assistant. initData reads the group id, portrait URL and nickname that
 * ChatActivity.openComment passes, and onResume shows the avatar and name. submitComment checks
 * the three star ratings and the text, then posts them to the API on an IO thread, and
 * CusCommentSubscriber handles the reply on the main thread.
 */
package com.elritix.bumblebeeapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.dialogs.ResultDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CusCommentActivity extends BaseActivity {

    @Bind(R.id.head_icon) ImageView icon;
    @Bind(R.id.head_name) TextView name;
    @Bind(R.id.attitude) RatingBar serviceAttitude;
    @Bind(R.id.skill) RatingBar solveProblem;
    @Bind(R.id.speed) RatingBar replySpeed;
    @Bind(R.id.content) EditText content;
    ResultDialog loadingDialog;
    private String portraitUrl;
    private String nickname;
    private BitmapPool bitmapPool;
    private int avatarSize;;
    private Long groupId;
    private String commentText;
    private byte attitudeScore;
    private byte problemScore;
    private byte speedScore;
    Handler handler = new CusCommentHandler(this);

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_comment);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getLongExtra gives -1 when the extra is missing or was not stored as a long.
        groupId = intent.getLongExtra("groupId", -1);
        portraitUrl = intent.getStringExtra("url");
        nickname = intent.getStringExtra("nickname");
        // The bitmap pool and the 100 dp size feed the rounded-corner transform in onResume, so
        // they must be set here first.
        bitmapPool = Glide.get((Context) this).getBitmapPool();
        avatarSize = DensityUtils.dp2px(100);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reloads the avatar into an avatarSize square, showing the
        // default avatar while loading and on failure.
        requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(portraitUrl)).placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default)
                .bitmapTransform(new Transformation[]{new RoundedCornersTransformation(bitmapPool, avatarSize, 0)}).override(avatarSize, avatarSize)
                .into(icon);
        // A missing nickname is replaced by an empty string, so the name view shows nothing.
        nickname = nickname == null ? "" : nickname;
        name.setText(nickname);
    }

    void finishWithResult(final boolean isCommented) {
        Intent intent = new Intent();
        // 返回评论结果
        intent.putExtra("comment", isCommented);
        // The outcome travels in the boolean "comment" extra; the result code is RESULT_CANCELED
        // whatever that value is.
        setResult(Activity.RESULT_CANCELED, intent);
    }

    @OnClick(R.id.submit)
    public void submitComment() {
        // Ratings are floats cut down to whole bytes: 2.5 stars become 2 and 0.5 becomes 0, which
        // then fails the one-star check below.
        attitudeScore = (byte) serviceAttitude.getRating();
        problemScore = (byte) solveProblem.getRating();
        speedScore = (byte) replySpeed.getRating();
        // The text is trimmed before the 500-character limit is checked, so leading and trailing
        // spaces don't count.
        commentText = content.getText().toString().trim();
        if (attitudeScore < 1 || problemScore < 1 || speedScore < 1)
            Toast.makeText(this, "每项至少选择一星", Toast.LENGTH_SHORT).show();
        else if (commentText.length() > 500)
            Toast.makeText(this, "评论字数限制500字以内", Toast.LENGTH_SHORT).show();
        else {
            loadingDialog = new ResultDialog(this);
            ApiServiceFactory.getBasicApi().submitComment(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), groupId, commentText, problemScore, attitudeScore, speedScore).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CusCommentSubscriber(this));
        }
    }
}
