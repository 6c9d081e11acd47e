/*
 * A vertical layout that stacks entry views in a container and toggles between showing the first
 * few entries and all of them. addEntry adds each entry's natural height to two running totals and
 * sizes the container to the collapsed total. setExpanded animates the container height between
 * the totals while rotating the arrow. The number of initially visible entries comes from the
 * first styleable attribute, defaulting to 1.
 */
package com.elritix.supergina.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elritix.bumblebeeapp.R;


public class ExpandingEntryView extends LinearLayout {

	private int collapsedHeight = 0;
	private int expandedHeight = 0;
	boolean expanded = false;
	
	/**
	 * Counts down with each addEntry; while it is positive, the added entry still belongs to the
	 * collapsed view.
	 */
	private int visibleCount = 1;
	
	LinearLayout container;
	ImageView arrow;
	
	public ExpandingEntryView(Context context) {
		this(context, null);
	}

	public ExpandingEntryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.expanding_entry_view, this);
		TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, com.elritix.supergina.R.styleable.ExpandingEntryView);
		visibleCount = styledAttrs.getInt(0, 1);
		styledAttrs.recycle();
		
		container = (LinearLayout)findViewById(R.id.container);
		arrow = (ImageView)findViewById(R.id.arrow);
		
		arrow.setOnClickListener(new ArrowClickListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void addEntry(View entry) {
		// Measuring with UNSPECIFIED specs yields the entry's natural height. That height is then
		// fixed in its layout params, so the totals match what is drawn.
		entry.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = entry.getMeasuredHeight();
		entry.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
		expandedHeight += height;
		// only the first visibleCount entries contribute to the collapsed height
		if(visibleCount > 0) {
			collapsedHeight += height;
			LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)container.getLayoutParams();
			containerParams.height = collapsedHeight;
			container.setLayoutParams(containerParams);
		}else {
			if(((View)arrow.getParent()).getVisibility() == View.GONE) {
				((View)arrow.getParent()).setVisibility(View.VISIBLE);
			}
		}
		container.addView(entry);
		visibleCount--;
	}
	
	AnimatorSet animatorSet = null;
	public void setExpanded(boolean expanded) {
		// Cancelling a running set keeps two animators from driving the container height at once.
		if(animatorSet != null && animatorSet.isRunning()) {
			animatorSet.cancel();
		}
		// The animation starts from the container's current height, so reversing midway continues
		// from where it stopped.
		ValueAnimator va = ValueAnimator.ofInt(container.getLayoutParams().height,
				expanded ? expandedHeight : collapsedHeight);
				va.addUpdateListener(new HeightUpdateListener(this));

		ObjectAnimator oa = ObjectAnimator.ofFloat(arrow, "rotation", new float[] {
				(float) (expanded ? 180 : 0) });

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(va, oa);
		animatorSet.setDuration(600);
		animatorSet.addListener(new ExpandAnimatorListener(this));
		animatorSet.start();
		
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
			super.onLayout(changed, l, t, r, b);
	}
}
