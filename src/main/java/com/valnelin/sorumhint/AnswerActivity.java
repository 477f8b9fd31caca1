/*
 * Shows the answer text for one stage, reached from HintActivity's solution button, then adds the
 * banner and scales the views.
 */
package com.valnelin.sorumhint;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Answer of one stage; extra "position" is the 1-based stage.
 */
public class AnswerActivity extends TadAdamAcitivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer);

        // With no extra this falls back to stage 1. The value is 1-based, so position 7 reads
        // answer index 6, which the tests show as "Answer 7".
        int position = getIntent().getIntExtra("position", 1);
        ((TextView) findViewById(R.id.tv_answer)).setText(getResources().getStringArray(R.array.answer)[position - 1]);

        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setAdControl();
        setViewReSize();
    }

    @Override
    protected void setViewReSize() {
        setButtonSize(R.id.bt_back);
        setImageViewSize(R.id.imv_solution);
    }
}
