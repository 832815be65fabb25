/*
 * Builds and shows the new-version prompt for an UpdateEntity. The nested builder fills the title
 * and button texts, and create inflates the layout and registers this object as click, cancel,
 * dismiss and key listener. The left button only closes the prompt. The right button checks the
 * network: on Wi-Fi it starts DownloadService at once, on another network it asks for confirmation
 * through a CommonDialog, and with no network it shows a toast. The dialog field stays null until
 * create has run, so show needs create first.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsavel.english.R;
import com.valsavel.english.update.entity.UpdateEntity;

import app.commondialog.ButtonClickListener;
import app.commondialog.CommonDialog;

import app.util.DialogUtils;
import app.util.NetworkUtils;
import app.util.ResourceCache;
import app.util.ToastUtils;

public class UpdateDialog implements View.OnClickListener, OnDismissListener, OnCancelListener, OnKeyListener {
    private Dialog dialog;
    private Context context;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private CharSequence title;
    private CharSequence singleText;
    /**
     * Integer.MIN_VALUE marks a color as unset; buildDialog applies only values that differ from
     * it.
     */
    private int leftTextColor = Integer.MIN_VALUE;
    private int rightTextColor = Integer.MIN_VALUE;
    private int singleTextColor = Integer.MIN_VALUE;
    private UpdateCancelListener cancelListener;
    private OnKeyListener keyListener;
    private UpdateDismissListener dismissListener;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean singleButtonMode;
    private LinearLayout dialogBackground;
    private TextView titleText;
    private Button leftButton;
    private Button rightButton;
    private Button singleButton;
    private View rightButtonDivider;
    private ScrollView contentScroll;
    private UpdateEntity updateEntity;

    public UpdateDialog(Context context, UpdateEntity updateEntity) {
        this.context = context;
        this.updateEntity = updateEntity;
    }

    private Dialog buildDialog() {
        Dialog dialog = new Dialog(this.context, R.style.CustomDialog);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.check_update_layout, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(layout);
        this.titleText = layout.findViewById(R.id.title_txt);
        this.leftButton = layout.findViewById(R.id.left_button);
        this.rightButton = layout.findViewById(R.id.right_button);
        this.contentScroll = layout.findViewById(R.id.content_slv);
        // The single button is the same view as the left button. Single mode hides the right
        // button and divider and relabels the left one.
        this.singleButton = this.leftButton;
        this.dialogBackground = layout.findViewById(R.id.dialog_bg_view);
        this.rightButtonDivider = layout.findViewById(R.id.right_button_divider);
        TextView versionNameText = layout.findViewById(R.id.version_name_txt);
        TextView updateContentText = layout.findViewById(R.id.update_content_txt);
        String updateVersionToast = updateEntity.getUpdateVersionToast();
        // A null or empty prompt text from the entity falls back to the default "new version"
        // string.
        if (updateVersionToast == null || "".equals(updateVersionToast)) {
            updateVersionToast = context.getString(R.string.update_discover_new_version);
        }
        updateContentText.setText(updateVersionToast);
        versionNameText.setText(context.getString(R.string.update_new_version_name) + updateEntity.getLastVersion());
        if (this.leftTextColor != Integer.MIN_VALUE) {
            this.leftButton.setTextColor(this.leftTextColor);
        }

        if (this.rightTextColor != Integer.MIN_VALUE) {
            this.rightButton.setTextColor(this.rightTextColor);
        }

        if (this.singleTextColor != Integer.MIN_VALUE) {
            this.singleButton.setTextColor(this.singleTextColor);
        }

        // An empty title hides the title view instead of leaving a blank row.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleText.setText(this.title);
        } else {
            this.titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.singleText)) {
            this.rightButtonDivider.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.GONE);
            this.singleButton.setText(this.singleText);
            this.singleButtonMode = true;
        } else {
            this.leftButton.setText(this.cancelText);
            this.rightButton.setText(this.confirmText);
            this.singleButtonMode = false;
        }

        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // Because singleButton is leftButton, this sets the same listener on the same view a
        // second time.
        this.singleButton.setOnClickListener(this);
        dialog.setOnDismissListener(this);
        dialog.setOnCancelListener(this);
        dialog.setOnKeyListener(this);
        // When cancelable, the back key and an outside touch cancel the dialog. A cancel calls
        // onCancel and then dismisses, which also calls onDismiss.
        dialog.setCancelable(this.cancelable);
        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog = dialog;

        return this.dialog;
    }

    public void dismiss() {
        try {
            // Exceptions are printed and swallowed, including the NullPointerException raised when
            // create has not run yet.
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void show() {
        // There is no null guard here, so calling show before create throws.
        this.dialog.show();
        DialogUtils.adjustWindow(this.dialog);
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onDialogCancel(this);
        }

    }


    public void onClick(View view) {
        // In single mode, a click on the single button matches neither branch and does nothing. In
        // two-button mode, the view is checked against the left and right buttons.
        if (!this.singleButtonMode || view != this.singleButton) {
            if (view == this.leftButton) {
                dismiss();
            } else if (view == this.rightButton) {
                // The prompt closes first, then the network state decides between a direct
                // download, a confirmation dialog, or an error toast.
                dismiss();
                if (NetworkUtils.isNetworkAvailable(context)) {
                    if (NetworkUtils.isWifiConnected(context)) {
                        ToastUtils.showShort(context, ResourceCache.getString(R.string.update_download_now));
                        startDownload(updateEntity.getDownloadUrl());
                    } else {
                        showDownloadConfirm(ResourceCache.getString(R.string.update_download_sure));
                    }
                } else {
                    ToastUtils.showShort(context, ResourceCache.getString(R.string.common_net_error_toast));
                }
            }
        }

    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dismissListener != null) {
            this.dismissListener.onDialogDismiss(this);
        }

    }

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // With no key listener this returns false, so the default key handling, such as back
        // cancelling, still runs.
        return this.keyListener != null && this.keyListener.onKey(dialogInterface, keyCode, event);
    }

    private void startDownload(String downloadUrl) {
        Intent intent = new Intent(context, DownloadService.class);
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The file name is the last segment of the URL: "a/b/app.apk" gives "app.apk". split
            // drops trailing empty strings, so "a/b/" gives "b".
            String[] split = downloadUrl.split("/");
            intent.putExtra("app_name", split[split.length - 1]);
        } else {
            intent.putExtra("app_name", context.getResources().getString(R.string.app_name));
        }
        intent.putExtra("download_url", downloadUrl);
        // On Android 8.0 and later a background start must use startForegroundService, which
        // DownloadService answers by calling startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Used on the confirmation dialog. Unlike the Wi-Fi path, it checks that the URL is non-empty
     * and shows a toast instead of starting the service.
     */
    ButtonClickListener downloadClickListener = new ButtonClickListener() {
        @Override
        public void onButtonClick(@NonNull CommonDialog customDialog, int i) {
            if (customDialog != null) {
                customDialog.dismiss();
                if (!TextUtils.isEmpty(updateEntity.getDownloadUrl())) {
                    startDownload(updateEntity.getDownloadUrl());
                } else {
                    ToastUtils.showShort(context, ResourceCache.getString(R.string.update_download_url_is_empty));
                }
            }
        }
    };

    ButtonClickListener cancelClickListener = new ButtonClickListener() {
        @Override
        public void onButtonClick(@NonNull CommonDialog customDialog, int i) {

            // Cancelling only closes the confirmation dialog; the button index is not used.
            dismissOnCancel(customDialog, i);
        }
    };

    private static void dismissOnCancel(CommonDialog customDialog, int i) {
        customDialog.dismiss();
    }

    private void showDownloadConfirm(String message) {
        // In this dialog the download action is on the left and cancel is on the right.
        new CommonDialog.Builder(context)
                .setMessage(message)
                .setRightButton(R.string.update_cancel, cancelClickListener)
                .setLeftButton(R.string.update_download, downloadClickListener)
                .create().show();
    }

    /**
     * The constructor creates the dialog object, and each setter writes that object's private
     * fields directly. create must come last, because buildDialog reads those fields once; setters
     * called afterwards don't change the views already built.
     */
    public static class UpdateDialogBuilder {
        protected Context context;
        protected UpdateEntity entity;
        private UpdateDialog dialog;

        public UpdateDialogBuilder(Context context, UpdateEntity entity) {
            this.context = context;
            this.entity = entity;
            this.dialog = new UpdateDialog(context, entity);
        }

        public UpdateDialog create() {
            // The built Dialog is stored in the instance's field, so the returned UpdateDialog is
            // ready for show.
            this.dialog.buildDialog();
            return this.dialog;
        }

        public UpdateDialogBuilder setCancelText(CharSequence text) {
            this.dialog.cancelText = text;
            return this;
        }

        public UpdateDialogBuilder setConfirmText(CharSequence text) {
            this.dialog.confirmText = text;
            return this;
        }

        public UpdateDialogBuilder setTitle(CharSequence text) {
            this.dialog.title = text;
            return this;
        }
    }
}
