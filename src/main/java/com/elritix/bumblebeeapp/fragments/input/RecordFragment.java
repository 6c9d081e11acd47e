/*
 * Fragment hosting a RecordView. It registers itself as the view's send listener and forwards each
 * recorded file path and duration to the listener set on it.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.os.Bundle;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.widegts.RecordView;

public class RecordFragment extends BaseFragment implements VoiceSendListener {

    @Bind(R.id.record_view)
    RecordView recordView;
    private VoiceSendListener voiceListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onVoiceRecorded(String file, float second) {
        // A recording that finishes before setOnSendVoiceListener is called is dropped, because
        // there is no listener to pass it to.
        if (voiceListener != null) {
            voiceListener.onVoiceRecorded(file, second);
        }
    }

    @Override
    protected void initViews() {
        recordView.setOnSendVoiceListener(this);
    }

    public void setOnSendVoiceListener(VoiceSendListener listener) {
        voiceListener = listener;
    }
}
