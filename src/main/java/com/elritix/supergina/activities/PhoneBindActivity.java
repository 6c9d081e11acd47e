/*
 * Drives a phone-number screen with two modes, picked in onCreate from whether the launching
 * intent carries a "phone" extra. With the extra, the field is locked and isRebind is set, so
 * get-code sends a new-phone code request and submit calls bindPhone. Without it, get-code calls
 * sendCode and submit calls confirmUnbind. onClick validates input and stores phone and code in
 * fields before the request methods read them. Each request runs on the io scheduler, is observed
 * on the main thread, and reports to separate next, error and done handler objects built around
 * this activity.
 */
package com.elritix.supergina.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.activities.base.BaseActivity;
import com.elritix.supergina.api.ApiFactory;
import com.elritix.supergina.api.ApiService;
import com.elritix.supergina.api.request.BindPhoneRequest;
import com.elritix.supergina.api.request.CheckPhoneRequest;
import com.elritix.supergina.api.request.NewPhoneRequest;
import com.elritix.supergina.api.request.RequestBuilder;
import com.elritix.supergina.api.request.UnbindRequest;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.CountTimeButton;
import com.elritix.supergina.widget.CustomCommonBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneBindActivity extends BaseActivity implements View.OnClickListener{

    private CustomCommonBar commonBar;
    private EditText phoneEdit,codeEdit;
    private CountTimeButton countButton;
    private ApiService service;
    /**
     * Package-visible. It is filled from the intent extra or by each valid get-code tap, and the
     * request methods read it.
     */
    String phone;
    private String code;
    /**
     * Set only in onCreate when the intent has a phone extra; it decides which request each button
     * sends.
     */
    private boolean isRebind;
    /**
     * Package-visible; its value goes into the bindPhone request as sp_id and is the last argument
     * of UnbindRequest.
     */
    String spId;

    public void showToast(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.CCB_left:
                finish();
                break;
            case R.id.CCB_right:
              // Opens LoginActivity without finishing this screen, using the no_change and
              // exit_to_buttom animations.
              startActivity(new Intent(this, LoginActivity.class));
                PhoneBindActivity.this.overridePendingTransition(
                        R.anim.no_change, R.anim.exit_to_buttom);
                break;
            case R.id.btn_getValidCode:
                phone=phoneEdit.getText().toString();
                // Accepts exactly 11 digits starting with 1, with the second character from the
                // class [3,4,5,7,8]. For example, 13812345678 passes, while 12812345678 and the
                // 10-digit 1381234567 both fail.
                if(TextUtils.isEmpty(phone)||!phone.matches("^[1][3,4,5,7,8][0-9]{9}$")){
                    showError(getString(R.string.string_phone_error_hint));
                    return;
                }
                // In rebind mode the field is disabled and holds the intent's number, so that
                // number goes to the new-phone code endpoint.
                if(isRebind){
                    requestNewPhoneCode(phone);
                    return;
                }
                requestCode();
                break;
            case R.id.btn_submit:
                code=codeEdit.getText().toString();
                // Only the code is checked here. The phone sent is whatever the last valid
                // get-code tap or the intent extra stored.
                if(TextUtils.isEmpty(code)){
                    showError(getString(R.string.string_input_verify_code));
                    return;
                }
                if(isRebind) {
                    bindPhone();
                    return;
                }
                confirmUnbind();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);
        commonBar= (CustomCommonBar) findViewById(R.id.bar);
        commonBar.getRightView().setOnClickListener(this);
        commonBar.getLeftView().setOnClickListener(this);
        phoneEdit= (EditText) findViewById(R.id.et_phoneNumber);
        codeEdit= (EditText) findViewById(R.id.et_ValidCode);
        countButton= (CountTimeButton) findViewById(R.id.btn_getValidCode);
        countButton.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        service= ApiFactory.create(ApiService.class);
        Intent intent=getIntent();
        if(intent!=null){
            phone=intent.getStringExtra("phone");
           if(phone!=null){
               phoneEdit.setText(phone);
               phoneEdit.setEnabled(false);
               phoneEdit.setFocusable(false);
               // Locking the field keeps the number used in later requests equal to the one from
               // the intent.
               isRebind=true;
               commonBar.getTitleView().setText("验证旧的手机号");
           }
        }
    }

    @Override
    protected void onDestroy() {
        countButton.stopCountdown();
        super.onDestroy();
    }

   private void requestCode(){
       // Unlike the other requests here, sendCode gets the bare phone string, with no token or
       // signature builder.
       service.sendCode(phone)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new RequestCodeNext(this),new RequestCodeError(this),new RequestCodeDone(this));
   }

   private void bindPhone(){
       BindPhoneRequest request=new BindPhoneRequest();
       request.setPhone(phone);
       request.setSp_id(spId);
       request.setCode(code);
       // Every signed request in this class follows the same chain: the user's token, then the
       // payload through appendApp, then buildSign.
       RequestBuilder<BindPhoneRequest> req=new RequestBuilder<BindPhoneRequest>(SGApplication.getUser().getToken())
               .appendApp(request)
               .buildSign();
       service.bindPhone(req)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BindPhoneNext(this),new BindPhoneError(this),new BindPhoneDone(this));
   }

    /**
     * Package-visible; sends the stored phone in a signed CheckPhoneRequest through checkPhone,
     * with its own handler trio.
     */
    final void checkOldPhone(){
        CheckPhoneRequest request=new CheckPhoneRequest();
        request.setPhone(phone);
        RequestBuilder<CheckPhoneRequest> req=new RequestBuilder<CheckPhoneRequest>(SGApplication.getUser().getToken())
                .appendApp(request)
                .buildSign();
        service.checkPhone(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPhoneNext(this),new CheckPhoneError(this),new CheckPhoneDone(this));
    }

    /**
     * Uses its parameter rather than the field, though onClick passes the same value it just
     * stored.
     */
    private void requestNewPhoneCode(String phone){
        NewPhoneRequest request=new NewPhoneRequest();
        request.setPhone(phone);
        RequestBuilder<NewPhoneRequest> requestBuilder=new RequestBuilder<NewPhoneRequest>(SGApplication.getUser().getToken())
                .appendApp(request)
                .buildSign();
        service.sendNewPhoneCode(requestBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewPhoneCodeNext(this), new NewPhoneCodeError(this), new NewPhoneCodeDone(this));
    }

    private void confirmUnbind(){
        // The numeric user id becomes a String by concatenation. The arguments go in the order id,
        // phone, code, spId.
        UnbindRequest request=new UnbindRequest(SGApplication.getUser().id+"",phone,code,spId);
        RequestBuilder<UnbindRequest> requestBuilder=new RequestBuilder<UnbindRequest>(SGApplication.getUser().getToken())
                .appendApp(request)
                .buildSign();
        service.unbindPhone(requestBuilder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindNext(this),new UnbindError(this),new UnbindDone(this));
    }
}
