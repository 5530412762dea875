/*
 * Shows a placeholder made of a message and an icon. Every constructor inflates the same layout
 * into this linear layout and keeps its two child views, and the setters write straight to them.
 */
package com.norretor.commons.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretor.commons.R;

public class EmptyView extends LinearLayout {

    private TextView emptyText;

    private ImageView emptyIcon;

    public EmptyView(Context context) {
        super(context);
        this.initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView();
    }

    /**
     * Inflating with this view as root adds the layout's views as its children, so both ids are
     * looked up inside it. If the layout lacks either id, that field stays null and its setter
     * throws.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.commons_empty_layout, this);
        emptyText = findViewById(R.id.commons_empty_text);
        emptyIcon = findViewById(R.id.commons_empty_icon);
    }

    public void setEmptyMessage(String message) {
        emptyText.setText(message);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setEmptyIcon(int imageId) {
        emptyIcon.setImageResource(imageId);
    }

}
