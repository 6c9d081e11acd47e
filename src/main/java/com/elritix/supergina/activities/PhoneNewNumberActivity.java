/*
 * Posts the number held in phoneNumber, together with the session token, as JSON to
 * ApiUrls.CHANGE_PHONE when onNextStep runs, with both listeners built on this activity. It
 * inherits the number and code screen from PhoneValidBaseActivity. shouldVerifyCode stays true
 * here, so the get-code tap sends the number through the presenter.
 */
package com.elritix.supergina.activities;

import com.android.volley.toolbox.JsonObjectRequest;
import com.elritix.supergina.http.RequestManager;
import com.elritix.supergina.utils.ApiUrls;
import com.elritix.supergina.utils.SGApplication;

import org.json.JSONObject;

public class PhoneNewNumberActivity extends PhoneValidBaseActivity {

    @Override
    public void onNextStep() {
        JSONObject param = new JSONObject();
        try {
            param.put("phone", phoneNumber);
            param.put("token", SGApplication.getUserBean().token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestManager.getInstance().add(new JsonObjectRequest(ApiUrls.CHANGE_PHONE,
                param, new ChangePhoneResponseListener(this), new ChangePhoneErrorListener(this)));
    }
}
