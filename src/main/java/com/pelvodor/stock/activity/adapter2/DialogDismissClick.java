/*
 * Click listener that dismisses the BottomDialog passed to its constructor and changes nothing
 * else.
 */
package com.pelvodor.stock.activity.adapter2;
 import com.github.javiersantos.bottomdialogs.BottomDialog;
import android.view.View;

class DialogDismissClick implements android.view.View.OnClickListener {

    final ChoiceAdapter adapter;

    final BottomDialog dialog;

    DialogDismissClick(ChoiceAdapter choiceadapter, BottomDialog d)
    {
        adapter = choiceadapter;
        dialog = d;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
