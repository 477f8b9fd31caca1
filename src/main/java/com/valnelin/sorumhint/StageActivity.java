/*
 * Shows the stage picker as a list of button rows. One listener serves both the back button and
 * every stage button: back closes the screen, and any other button starts HintActivity with the
 * stage number stored in its tag.
 */
package com.valnelin.sorumhint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class StageActivity extends TadAdamAcitivity {

    private ListView list_stage;

    private StageListAdapter adapter;

    private Button bt_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stage);

        list_stage = (ListView)findViewById(R.id.list_stage);

        // The adapter gets btEvents so each stage button it creates routes to the same handler.
        adapter = new StageListAdapter(this, R.layout.listitem_stage, btEvents);
        list_stage.setAdapter(adapter);
        
        setAdControl();
        
        bt_back = (Button)findViewById(R.id.bt_back);
        bt_back.setOnClickListener(btEvents);
        
        setViewReSize();
    }

    @Override
    protected void setViewReSize(){
    	setButtonSize(R.id.bt_back);
    	setImageViewSize(R.id.imv_stage);
    }
    
    private View.OnClickListener btEvents = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	if(v.getId() == R.id.bt_back){
        		finish();
        	}else{
        		// Every button other than back is a stage button, and StageListAdapter sets its
        		// tag to an Integer stage number, which the cast relies on.
        		Intent intent = new Intent(StageActivity.this, HintActivity.class);
        		intent.putExtra("position", (Integer)v.getTag());
        		startActivity(intent);
        	}
        }
    };
}
