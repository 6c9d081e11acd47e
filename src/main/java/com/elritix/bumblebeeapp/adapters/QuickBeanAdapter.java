/*
 * Feeds a list of QuickBean entries to an AdapterView as home_view_item cells, each with a
 * Glide-loaded icon and a title. A new cell has its views looked up once into a QuickViewHolder
 * kept as the view tag; a reused cell fetches that holder back and has its icon, title, badge and
 * enabled state overwritten.
 */
package com.elritix.bumblebeeapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.QuickBean;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class QuickBeanAdapter extends BaseAdapter {

    private List<QuickBean> beans;

    private Context context;

    private RequestManager imageLoader;

    public QuickBeanAdapter(Context context, List<QuickBean> beans, RequestManager imageLoader) {
        this.beans = beans;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuickViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_view_item, null);
            holder = new QuickViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.text);

            convertView.setTag(holder);
        } else {
            holder = (QuickViewHolder) convertView.getTag();
        }

        QuickBean bean = beans.get(position);
        // Enabled state, badge and image are set in both branches because a recycled cell still
        // carries whatever the previous item left on it.
        if (bean.getAvailable()) {
            convertView.setEnabled(true);
        } else {
            convertView.setEnabled(false);
        }

        if (bean.getMsgCount() > 0) {
            // The badge goes in the right-hand slot of the title's compound drawables when the
            // message count is positive; zero or below clears all four slots.
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.msg_signed, 0);
        } else {
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // A null image path falls back to the bean's local resource id, boxed so Glide loads it as
        // a resource; otherwise the path is turned into an absolute URL first.
        Object img = bean.getImg() == null ? Integer.valueOf(bean.getResId()) : ImageUrlUtils.toAbsoluteImageUrl(bean.getImg());
        imageLoader.load(img)
                .centerCrop()
                .into(holder.icon);
        holder.title.setText(bean.getTitle());

        return convertView;
    }
}
