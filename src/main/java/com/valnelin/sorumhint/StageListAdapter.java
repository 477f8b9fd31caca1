/*
 * Lays out stages as 13 rows of four buttons. Each button gets its stage number as text and tag,
 * plus the click listener passed in by the caller. That gives 52 slots, and the last row hides two
 * of them so stages 1 to 50 are shown.
 */
package com.valnelin.sorumhint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class StageListAdapter extends BaseAdapter {

	private Context context;
    private LayoutInflater inflater;
    private int layout;
    private View.OnClickListener btEvents;
    
    public StageListAdapter(Context context, int layout, View.OnClickListener btEvents){
    	this.context = context;
    	this.layout = layout;
    	this.btEvents = btEvents;
    	inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	@Override
	public int getCount() {
		// Fixed row count; with four stages per row this covers 52 slots, of which the last two
		// are hidden.
		return 13;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Recycled rows are reused, so every field below is reset on each call rather than only
		// when a row is first inflated.
		if (convertView == null)
            convertView = inflater.inflate(layout, parent, false);
		
		Button bt_stage1 = (Button)convertView.findViewById(R.id.bt_stage1);
		Button bt_stage2 = (Button)convertView.findViewById(R.id.bt_stage2);
		Button bt_stage3 = (Button)convertView.findViewById(R.id.bt_stage3);
		Button bt_stage4 = (Button)convertView.findViewById(R.id.bt_stage4);
		
		// Row position maps to stage numbers as position times 4 plus 1 to 4. For example, row 2
		// holds stages 9 to 12, and row 12 holds 49 to 52.
		int stage1 = position*4 + 1;
		int stage2 = position*4 + 2;
		int stage3 = position*4 + 3;
		int stage4 = position*4 + 4;
		
		bt_stage1.setText(stage1 + "");
		bt_stage2.setText(stage2 + "");
		bt_stage3.setText(stage3 + "");
		bt_stage4.setText(stage4 + "");
		
		
		// The tag carries the stage number as an Integer for StageActivity's click handler.
		bt_stage1.setTag(stage1);
		bt_stage2.setTag(stage2);
		bt_stage3.setTag(stage3);
		bt_stage4.setTag(stage4);
		
		bt_stage1.setOnClickListener(btEvents);
		bt_stage2.setOnClickListener(btEvents);
		bt_stage3.setOnClickListener(btEvents);
		bt_stage4.setOnClickListener(btEvents);
		
		// the last row only holds two stages
		if(position == 12){
			bt_stage3.setVisibility(View.INVISIBLE);
			bt_stage4.setVisibility(View.INVISIBLE);
		}else{
			// A recycled row may have been row 12, whose buttons were hidden, so other rows must
			// make them visible again.
			bt_stage3.setVisibility(View.VISIBLE);
			bt_stage4.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

}
