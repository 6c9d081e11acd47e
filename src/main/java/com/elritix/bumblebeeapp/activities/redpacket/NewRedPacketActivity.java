/*
 * Shows red packets handed over by the caller rather than fetched. initData parses the JSON list
 * in the "list" intent extra and sums the packet values into total. initView prints that sum and
 * attaches the adapter. The share button opens a ShareDialog. boldText and sizedText are
 * package-visible text styling helpers.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.dialogs.ShareDialog;
import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.List;

public class NewRedPacketActivity extends BaseActivity {

    @Bind(R.id.sum)
    TextView sum;
    @Bind(R.id.recycler_view)
    RecyclerView recycleView;
    @Bind(R.id.share)
    Button share;

    List<LuckyCouponBean> packets;

    private double total = 0;

    private NewRedPacketAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_red_packet);
    }

    @Override
    protected void initData() {
        // If JsonUtils returns null here, both the summing loop and the log check for it, and
        // total stays 0.
        packets = JsonUtils.fromJson(getIntent().getStringExtra("list"), new
                NewRedPacketListTypeToken(this).getType());
        if (packets != null) for (LuckyCouponBean lb : packets) total += lb.value;
        adapter = new NewRedPacketAdapter(this);
        LogUtils.logDebugTagged("redsize", (packets == null ? 0 : packets.size()) + "");

    }

    @Override
    protected void initView() {
        // %.0f rounds half up to whole units, so values 5.0 and 2.5 total 7.5 and show as "8元".
        // This relies on initData having filled total first.
        sum.setText(String.format("%.0f元", total));
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new NewRedPacketItemDecoration(this));
        recycleView.setAdapter(adapter);
    }

    @Override
    @OnClick(R.id.to_back)
    public void finish() {
        super.finish();
    }

    @OnClick(R.id.share)
    public void share() {
        new ShareDialog(this, share).show();
    }

    final SpannableString boldText(String text) {
        SpannableString format = new SpannableString(text);
        format.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return format;
    }

    /**
     * Same dot split as the other packet screens: "0.5" gets 35dp on "0" and 20dp on ".5". A
     * string with no dot comes back unstyled.
     */
    final SpannableString sizedText(String text) {
        String split[] = text.split("\\.");
        SpannableString format;
        if (split.length > 1) {
            format = new SpannableString(text);
            format.setSpan(new AbsoluteSizeSpan(35, true), 0, split[0].length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(new AbsoluteSizeSpan(20, true), split[0].length(), text.length(),
                    Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            format = new SpannableString(text);
        }
        return format;
    }
}
