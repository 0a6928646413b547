/*
 * Turns one string into an inflated paragraph view. Each creat call inflates a fresh view, so one
 * instance can produce several independent views.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;

/**
 * One paragraph of the account cancellation notes, added one under the other by FYLogoutActivity.
 */
public class LogoutContentView {
    Context context;
    String content;

    /**
     * Only stores the arguments. The view is built anew each time creat is called.
     */
    public LogoutContentView(Context context, String content) {
        this.context = context;
        this.content = content;
    }

    public View creat() {
        // With a null root the inflated view has no parent, and the layout params of its XML root
        // are not applied; the container that adds it supplies them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_logout_content, null);
        TextView tvContent = view.findViewById(R.id.tv_logout_content);
        // A null content shows as empty text.
        tvContent.setText(content == null ? "" : content);
        return view;
    }
}
