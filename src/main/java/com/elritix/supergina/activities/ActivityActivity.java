/*
 * Shows a single promotion image whose URL comes from the launching intent, and lets the user
 * claim a card from it with one button. Tapping the button starts ReceiveCardTask with this
 * activity. markReceived turns the button into a fixed, unclickable "received" state and shows a
 * centred toast that uses a custom layout. initViews reads bigImageUrl, so initData must run
 * before it and set the content view and the extras first.
 */
package com.elritix.supergina.activities;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.bumptech.glide.Glide;

public class ActivityActivity extends BaseActivity implements View.OnClickListener {

    ImageView bigImage;
    Button receiveButton;
    Toast toast;
    String bigImageUrl;
    long activityId;

    private void requestReceive() {
        new ReceiveCardTask(this,this).executeP();
    }

    /**
     * The toast built in initViews has its view swapped for the success layout here, so initViews
     * must already have run. setClickable(false) blocks a second claim from the same screen.
     */
    final void markReceived() {
        receiveButton.setText("已领取");
        receiveButton.setBackgroundResource(R.drawable.activity_btn_selected);
        receiveButton.setClickable(false);
        toast.setView(getLayoutInflater().inflate(R.layout.toast_getcard_success,null));
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_activity);
        bigImageUrl = getIntent().getStringExtra("big_image_url");
        // activityId is 0 when the extra is absent.
        activityId = getIntent().getLongExtra("activity_id",0);
    }

    @Override
    protected void onPostLoad() {

    }

    @Override
    protected void initViews() {
        receiveButton = (Button) findViewById(R.id.iv_btn);
        bigImage = (ImageView) findViewById(R.id.iv_bc);
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        receiveButton.setOnClickListener(this);
        findViewById(R.id.CCB_left).setOnClickListener(this);

        Glide.with(this).load(bigImageUrl).b(R.mipmap.empty_photo).into(bigImage);
    }

    @Override
    public void finish() {
        super.finish();
        // release() runs after the platform finish, both from the back control and from any other
        // finish() call.
        release();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.CCB_left:
                finish();
                break;
            case R.id.iv_btn:
                requestReceive();
                break;
        }
    }
}
