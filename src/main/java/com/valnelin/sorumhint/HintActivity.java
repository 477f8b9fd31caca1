/*
 * Shows one stage's picture and hint and lets the user step through the stages. The position field
 * is the only state. The previous and next clicks change it within 1..STAGE_COUNT, and showStage
 * redraws the picture and hint from resource arrays at index position - 1. The solution button
 * hands the current position to AnswerActivity.
 */
package com.valnelin.sorumhint;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Picture and hint of one stage; extra "position" is the 1-based stage.
 */
public class HintActivity extends TadAdamAcitivity implements View.OnClickListener {

    /**
     * Highest stage that next can reach, so resource indexes up to STAGE_COUNT - 1, that is 49,
     * are read.
     */
    private static final int STAGE_COUNT = 50;

    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint);

        position = getIntent().getIntExtra("position", 1);

        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.bt_previous).setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        findViewById(R.id.bt_solution).setOnClickListener(this);

        // The banner is set up before the first showStage.
        setAdControl();
        showStage();
    }

    private void showStage() {
        TypedArray pictures = getResources().obtainTypedArray(R.array.stage);
        ((ImageView) findViewById(R.id.imv_stage)).setImageDrawable(pictures.getDrawable(position - 1));
        // The TypedArray must be recycled only after the drawable has been read from it.
        pictures.recycle();
        ((TextView) findViewById(R.id.tv_hint)).setText(getResources().getStringArray(R.array.hint)[position - 1]);
        // This runs again on each stage change, because setImageViewSize sizes the picture from
        // the new drawable's own size.
        setViewReSize();
    }

    @Override
    protected void setViewReSize() {
        setButtonSize(R.id.bt_back);
        setButtonSize(R.id.bt_previous);
        setButtonSize(R.id.bt_next);
        setButtonSize(R.id.bt_solution);
        setImageViewSize(R.id.imv_stage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_back) {
            finish();
        } else if (id == R.id.bt_previous && position > 1) {
            position--;
            showStage();
        } else if (id == R.id.bt_next && position < STAGE_COUNT) {
            position++;
            showStage();
        } else if (id == R.id.bt_solution) {
            Intent intent = new Intent(this, AnswerActivity.class);
            // This passes the stage now shown. For example, stepping from 50 back to 49 opens
            // answer 49.
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
}
