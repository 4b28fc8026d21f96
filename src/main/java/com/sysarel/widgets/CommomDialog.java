/*
 * The chained setters only store values; onCreate reads them when the dialog is first shown, so
 * they must be called before show. The layout supplies the default title and positive text, and
 * non-empty text replaces them. Both buttons report through OnCloseListener with a flag that is
 * true only for the positive button; a button click does not dismiss the dialog by itself.
 */
package com.sysarel.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sysarel.R;

/**
 * Prompt dialog with a title, a message and up to two buttons; an empty negative text hides the
 * negative button.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    /**
     * May be null, in which case button clicks do nothing.
     */
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    private String textColor;
    private boolean cancelOutside = true;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * With a String argument this overload is chosen over Dialog's setTitle; it fills the layout's
     * title view, not the window title.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    //确定按钮的字体颜色,如 "#dd4b39"
    public CommomDialog setTextColors(String color) {
        this.textColor = color;
        return this;
    }

    /**
     * Only stores the value; onCreate passes it to Dialog's setCanceledOnTouchOutside. The default
     * is true.
     */
    public CommomDialog setCanceledOnTouchOutsides(boolean cancel) {
        this.cancelOutside = cancel;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Applied here, so a value set any time before the first show takes effect.
        setCanceledOnTouchOutside(cancelOutside);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView titleTxt = findViewById(R.id.dialog_title);
        TextView submitTxt = findViewById(R.id.dialog_submit);
        TextView cancelTxt = findViewById(R.id.dialog_cancel);
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (textColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without the leading '#'.
            submitTxt.setTextColor(Color.parseColor(textColor));
        }
        // Both null and "" hide the negative button; its listener is still attached, but a GONE
        // view receives no taps.
        if (TextUtils.isEmpty(negativeName)) {
            cancelTxt.setVisibility(View.GONE);
        } else {
            cancelTxt.setText(negativeName);
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any id other than dialog_submit, which here means the cancel view, reports confirm
            // as false.
            listener.onClick(this, v.getId() == R.id.dialog_submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
