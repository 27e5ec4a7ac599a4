/*
 * Caps the combination name field of CreateStandardCombinationFirstActivity at 8 characters. When
 * the text grows past that, it shows a toast and cuts the text back.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelvodor.stock.util.CommonUtil;

// Listener for name text changes--limits to 8 characters
public class StandardCombinationNameWatcher implements TextWatcher {
    final CreateStandardCombinationFirstActivity createStandardCombinationFirstActivity;

    public StandardCombinationNameWatcher(CreateStandardCombinationFirstActivity createStandardCombinationFirstActivity) {
        this.createStandardCombinationFirstActivity = createStandardCombinationFirstActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // pendingText holds the CharSequence passed to beforeTextChanged, and its length is what
        // afterTextChanged tests against 8.
        createStandardCombinationFirstActivity.pendingText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        // The cursor range is read after the edit, so it reflects where the cursor sits once the
        // change is applied.
        createStandardCombinationFirstActivity.selectionStart = createStandardCombinationFirstActivity.nameEdit.getSelectionStart();
        createStandardCombinationFirstActivity.selectionEnd = createStandardCombinationFirstActivity.nameEdit.getSelectionEnd();

        if (createStandardCombinationFirstActivity.pendingText.length() > 8) {
            CommonUtil.showToast(createStandardCombinationFirstActivity.context, "你输入的字数已经超过了限制！");
            // Deletes from one before the cursor to the selection end. With start and end both at
            // 9, delete(8, 9) removes the ninth character.
            s.delete(createStandardCombinationFirstActivity.selectionStart - 1, createStandardCombinationFirstActivity.selectionEnd);
            int i = createStandardCombinationFirstActivity.selectionStart;
            // The cut text is written back, and the cursor goes to the start position saved before
            // the delete.
            createStandardCombinationFirstActivity.nameEdit.setText(s);
            createStandardCombinationFirstActivity.nameEdit.setSelection(i);
        }
    }
}
