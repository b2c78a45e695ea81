// Stand-in for the Material Dialogs library's MaterialDialog: a framework AlertDialog set up by a Builder.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(final Builder builder) {
        super(builder.context);

        int padding = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.title);
        titleView.setTextColor(builder.titleColor);
        titleView.setTextSize(20);
        titleView.setPadding(padding, padding, padding, 0);
        setCustomTitle(titleView);

        setMessage(builder.content);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.backgroundColorRes != 0) {
            getWindow().setBackgroundDrawableResource(builder.backgroundColorRes);
        }

        // The dialog closes itself after either button is clicked.
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                    }
                }
            });
        }
        if (builder.negativeText != null) {
            // With no listener, the negative button here only closes the dialog and reports
            // nothing. The library's builder also takes an onNegative callback, which this stub
            // does not offer.
            setButton(BUTTON_NEGATIVE, builder.negativeText, (DialogInterface.OnClickListener) null);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private int titleColor = Color.BLACK;
        private int contentColor = Color.BLACK;
        private CharSequence positiveText;
        private int positiveColor = Color.BLACK;
        private CharSequence negativeText;
        private int negativeColor = Color.BLACK;
        private boolean canceledOnTouchOutside = true;
        private int backgroundColorRes;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        // The message and the buttons only exist once the dialog is shown, so they are coloured
        // afterwards.
        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setTextColor(contentColor);
            }
            if (positiveText != null) {
                dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
            }
            if (negativeText != null) {
                dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
            }
            return dialog;
        }
    }
}
