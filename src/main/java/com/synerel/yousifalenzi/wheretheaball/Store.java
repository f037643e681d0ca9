/*
 * Copies text from one field to the system clipboard and pastes the clipboard's text into another
 * field. One ClipboardManager, fetched in onCreate, serves both button listeners. Copy stores the
 * editCopy text as a one-item plain-text clip and shows a toast. Paste reads the first clip item
 * into editPaste.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Store extends AppCompatActivity  {


    EditText editCopy,editPaste;
    Button btnCopy,btnPaste;
ClipboardManager clipboardManager;
ClipData clipData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

         editCopy=findViewById(R.id.editCopy);
         editPaste=findViewById(R.id.editPaste);
        btnCopy=findViewById(R.id.button7);
        btnPaste=findViewById(R.id.button6);
        // The cast is needed because getSystemService returns Object.
        clipboardManager=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Text=editCopy.getText().toString();
                // The label "text" only describes the clip; the clip's content is the field's
                // text.
                clipData = ClipData.newPlainText("text",Text);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(Store.this,"Text Copiod",Toast.LENGTH_SHORT).show();
            }
        });
        btnPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                // nothing to paste when the clipboard is empty
                if (primaryClip == null || primaryClip.getItemCount() == 0) {
                    return;
                }
                // Only the first item is read; any further items are ignored.
                ClipData.Item clipdata_item = primaryClip.getItemAt(0);
                // An item that holds only a URI or an intent has null text, which the check below
                // turns into no change.
                CharSequence itemText = clipdata_item.getText();
                if (itemText == null) {
                    return;
                }
                String getitem = itemText.toString();

                editPaste.setText(getitem);
            }
        });

    }
}
