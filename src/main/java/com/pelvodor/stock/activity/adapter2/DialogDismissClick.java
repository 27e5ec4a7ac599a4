package com.pelvodor.stock.activity.adapter2;

import android.view.View;

/**
 * Click handler that hands the click to the bottom dialog given at construction.
 */
class DialogDismissClick implements android.view.View.OnClickListener {

    final ChoiceAdapter adapter;

    final com.github.javiersantos.bottomdialogs.d dialog;

    DialogDismissClick(ChoiceAdapter choiceadapter, com.github.javiersantos.bottomdialogs.d d)
    {
        adapter = choiceadapter;
        dialog = d;
    }

    @Override
    public void onClick(View v)
    {
        dialog.a();
    }
}
