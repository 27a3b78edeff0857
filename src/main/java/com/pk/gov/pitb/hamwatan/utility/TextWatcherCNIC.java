/*
 * Limits an EditText to digits and dashes, 15 characters at most, and regroups its text as 5-7-1
 * digits joined by dashes while the user types. The constructor does not register itself as a
 * listener.
 */
package com.pk.gov.pitb.hamwatan.utility;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherCNIC implements TextWatcher {
    private EditText editText = null;

    public TextWatcherCNIC(EditText editText) {
        this.editText = editText;
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.editText.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i++) {
                        if (!Character.isDigit(source.charAt(i)) && source.charAt(i) != '-') {
                            // Returning an empty string drops the whole inserted chunk, so a paste
                            // containing one letter is rejected entirely.
                            return "";
                        }
                    }
                    return null;
                },
                new InputFilter.LengthFilter(15)
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Re-insert dashes as XXXXX-XXXXXXX-X
            String originalString = editText.getText().toString().trim();
            String cnic = originalString.replaceAll("-", "").trim();
            // Dashes are stripped and the digits regrouped, so 1234512345671 becomes
            // 12345-1234567-1. Char 13 of that result is a dash, so if setText fires this watcher
            // again, nothing changes.
            if (cnic.length() >= 13 && (originalString.length() <= cnic.length() || originalString.charAt(13) != '-')) {
                editText.setText(cnic.substring(0, 5) + "-" + cnic.substring(5, 12) + "-" + cnic.substring(12));
                editText.setSelection(editText.getText().toString().length());
            } else if (cnic.length() >= 6 && originalString.charAt(5) != '-') {
                editText.setText(cnic.substring(0, 5) + "-" + cnic.substring(5));
                editText.setSelection(editText.getText().toString().length());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
