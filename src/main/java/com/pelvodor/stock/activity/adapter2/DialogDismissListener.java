/*
 * Closes the given BottomDialog on a click, so a CombinationListAdapter dialog can be left without
 * changing any row data.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import com.github.javiersantos.bottomdialogs.BottomDialog;

class DialogDismissListener implements View.OnClickListener {
    final CombinationListAdapter owner;
    final BottomDialog dialog;

    DialogDismissListener(CombinationListAdapter ownerArg, BottomDialog dialogArg) {
        this.owner = ownerArg;
        this.dialog = dialogArg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
