/*
 * Connects ChatActivity's layout to its fields. bind finds each view by id, casts it to the
 * field's type and stores it on the target, then attaches click listeners to the back and comment
 * views; unbind clears the stored view fields.
 */
package com.elritix.bumblebeeapp.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.widegts.InputLayout;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        View view;
        // Every lookup is required, so binding fails if the layout lacks any of these ids; the
        // description string names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.chat_list, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.chat_list, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.input_layout, "field 'inputLayout'");
        target.inputLayout = finder.castView(view, R.id.input_layout, "field 'inputLayout'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.chat_back, "method 'back'");
        view.setOnClickListener(new ChatBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.comment, "method 'openComment'");
        view.setOnClickListener(new ChatCommentClickListener(this,target));
    }

    @Override
    public void unbind(T target)
    {
        // Only the five view fields are cleared here; the click listeners stay attached to their
        // views.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.inputLayout = null;
        target.title = null;
        target.name = null;
    }
}
