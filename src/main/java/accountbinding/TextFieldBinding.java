/*
 * Links one EditText and one ObservableField so a change on either side reaches the other without
 * echoing back.
 */
package accountbinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.ObservableField;

/**
 * Keeps a form field and its ObservableField in step both ways (what @={} does in generated
 * bindings).
 */
final class TextFieldBinding {
    private TextFieldBinding() {
    }

    static void bind(EditText editText, ObservableField<String> field) {
        String value = field.get();
        // Copied before the watcher is added, so the first fill is not written back; a null value
        // leaves the box alone.
        if (value != null && !value.contentEquals(editText.getText())) {
            editText.setText(value);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                field.set(s.toString());
            }
        });
        field.addOnChanged(v -> {
            String text = v == null ? "" : v;
            // Without this check, a typed "ab" would be set again, retriggering the watcher and
            // moving the cursor.
            if (!text.contentEquals(editText.getText())) {
                editText.setText(text);
            }
        });
    }
}
