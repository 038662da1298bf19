/*
 * Holds the AddsDrawer passed to its constructor and serves as a dialog click listener whose
 * handler does no work of its own.
 */
package com.Selvarix;

import android.content.DialogInterface;

class AddsDrawerDialogListener implements DialogInterface.OnClickListener {
    final AddsDrawer activity;

    AddsDrawerDialogListener(AddsDrawer activity) {
        this.activity = activity;
    }

    // Does nothing beyond the dialog's own dismissal.
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }
}
