/*
 * Watches one password field of EditPasswordActivity. It shows the clear button while there is
 * text and strips characters that AbStrUtil.isNumberLetter rejects.
 */
package com.zalmevik.qdbusoffice.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ab.util.AbStrUtil;
import com.zalmevik.hdbusoffice.R;

/**
 * Shows the clear button while the field has text, and drops a character that is not a letter
 * or digit, as the login screen does.
 */
class PasswordTextWatcher implements TextWatcher {
	final EditPasswordActivity activity;
	final EditText edit;
	final ImageButton clearButton;

	PasswordTextWatcher(EditPasswordActivity activity, EditText edit, ImageButton clearButton) {
		this.activity = activity;
		this.edit = edit;
		this.clearButton = clearButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is trimmed before checking, so surrounding spaces alone never trigger a
		// rewrite, and a field of only spaces counts as empty.
		String str = edit.getText().toString().trim();
		int length = str.length();
		if (length > 0) {
			clearButton.setVisibility(View.VISIBLE);
			// The whole string is checked first; the per-character loop runs only when that check
			// fails.
			if (!AbStrUtil.isNumberLetter(str)) {
				StringBuilder valid = new StringBuilder();
				for (char c : str.toCharArray()) {
					if (AbStrUtil.isNumberLetter(String.valueOf(c))) {
						valid.append(c);
					}
				}
				str = valid.toString();
				// setText fires this watcher again, but the filtered text then passes the check,
				// so the repeat stops after one round.
				edit.setText(str);
				// Moves the cursor to the end after the text is replaced.
				edit.setSelection(edit.getText().length());
				activity.showToast(R.string.error_pwd_expr);
			}
		} else {
			clearButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
