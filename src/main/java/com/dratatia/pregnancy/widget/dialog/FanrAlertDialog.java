/*
 * Confirmation dialog fragment. showAlertContent stores the texts and two click callbacks in
 * fields and shows the fragment, and onCreateDialog builds an AlertDialog from those fields. The
 * positive button calls its callback with the clicked Button, then dismisses. The negative button
 * only calls its callback and relies on the dialog's default close on a button tap.
 */
package com.dratatia.pregnancy.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratatia.pregnancy.listener.OnContinuousClickListener;

/**
 * 确认对话框：一段提示文字和确定/取消两个按钮。
 */
public class FanrAlertDialog extends DialogFragment {

    private String positiveText;
    private String negativeText;
    private String content;
    private OnContinuousClickListener onPositive;
    private OnContinuousClickListener onNegative;

    public static FanrAlertDialog getInstance() {
        return new FanrAlertDialog();
    }

    public void showAlertContent(FragmentManager fm, String positiveText, String negativeText, String content, boolean cancelable,
                                 OnContinuousClickListener onPositive, OnContinuousClickListener onNegative) {
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.content = content;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
        // When false, back press and outside taps don't close the dialog, but the buttons still
        // do.
        setCancelable(cancelable);
        // The fields are read only when the dialog is created, so they are set before show. Both
        // callbacks must be non-null, since each button calls its own without a check.
        show(fm, "FanrAlertDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(content)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // getButton(which) hands the callback the Button view that was clicked.
                    onPositive.onContinuousClick(((AlertDialog) dialog).getButton(which));
                    dismiss();
                })
                .setNegativeButton(negativeText, (dialog, which) ->
                        onNegative.onContinuousClick(((AlertDialog) dialog).getButton(which)))
                .create();
    }
}
