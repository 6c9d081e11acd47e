/*
 * Connects CusCommentActivity's layout to its fields. bind looks up the avatar, name, three rating
 * bars and comment text by id, casts each to its field's type, and sets click listeners on the
 * submit and back views; unbind nulls the six view fields.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.elritix.bumblebeeapp.R;

public class CusCommentActivity$$ViewBinder<T extends CusCommentActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        View view;
        // Every lookup is required, so binding fails if the layout lacks one of these ids; the
        // description string names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.head_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.head_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.head_name, "field 'name'");
        target.name = finder.castView(view, R.id.head_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.attitude, "field 'serviceAttitude'");
        target.serviceAttitude = finder.castView(view, R.id.attitude, "field 'serviceAttitude'");
        view = finder.findRequiredView(source, R.id.skill, "field 'solveProblem'");
        target.solveProblem = finder.castView(view, R.id.skill, "field 'solveProblem'");
        view = finder.findRequiredView(source, R.id.speed, "field 'replySpeed'");
        target.replySpeed = finder.castView(view, R.id.speed, "field 'replySpeed'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.submit, "method 'submitComment'");
        // Each listener is given both the binder and the target activity.
        view.setOnClickListener(new CusCommentSubmitClickListener(this,target));
        view = finder.findRequiredView(source, R.id.back, "method 'back'");
        view.setOnClickListener(new CusCommentBackClickListener(this,target));
    }

    @Override
    public void unbind(T target)
    {
        // The click listeners set in bind are not cleared here.
        target.icon = null;
        target.name = null;
        target.serviceAttitude = null;
        target.solveProblem = null;
        target.replySpeed = null;
        target.content = null;
    }
}
