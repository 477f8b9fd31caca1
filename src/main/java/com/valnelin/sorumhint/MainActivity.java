/*
 * Serves as the start screen. Two buttons open the stage list and the apps screen, and the back
 * key leads either to a plain confirm dialog or to an exit dialog that lists recommended apps. The
 * exit dialog fills arrApps with blank rows, shows them through adtApps and starts the apps
 * request. When message 1 arrives, elseHandleMessage parses the JSON reply into arrApps in place
 * of the blanks and refreshes the adapter. The preference keys appsdialog and weektime choose
 * which exit path the back key takes.
 */
package com.valnelin.sorumhint;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.sorumhint.util.AppsDTO;
import com.valnelin.sorumhint.util.CommonResources;
import com.valnelin.sorumhint.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener{

    private Button bt_seehint;
    private Button bt_apps;

    private ListView list_apps;

    private AlertDialog dailog_exit;

    /**
     * One list backs the exit dialog's rows. It holds the placeholder rows first, then the parsed
     * server records, and appClick indexes into it by row position, so it must stay in step with
     * the adapter.
     */
    protected ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();

    protected AppsListAdapter adtApps;

    private AlertDialog.Builder dlgSimpleFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Publishes this activity through a static field, so helpers in the util package can reach
        // a context without one being passed in.
        CommonResources.COMMON_CONTEXT = this;

        bt_seehint = (Button)findViewById(R.id.bt_seehint);
        bt_apps = (Button)findViewById(R.id.bt_apps);

        bt_seehint.setOnClickListener(this);
        bt_apps.setOnClickListener(this);

        setViewReSize();
    }

    @Override
    protected void setViewReSize(){
        setButtonSize(R.id.bt_seehint);
        setButtonSize(R.id.bt_apps);

        setImageViewSize(R.id.imv_main_top);
        setImageViewSize(R.id.imv_main_logo);
        setImageViewSize(R.id.imv_copyright);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.bt_seehint){
            Intent intent = new Intent(this, StageActivity.class);
            startActivity(intent);
        }else if(v.getId() == R.id.bt_apps){
            Intent intent = new Intent(this, AppsActivity.class);
            startActivity(intent);
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		// appsdialog defaults to true, so the full exit dialog shows until the user ticks the
    		// week box. After that, the plain confirm dialog is used until isWeekTime reports that
    		// seven days have passed.
    		if(spf.getBoolean("appsdialog", true) || isWeekTime())
    			showExitDialog();
    		else
    			appSimpleFinish();
    	}
    	return false;
    }

    @Override
    protected void elseHandleMessage(Message msg) {
        super.elseHandleMessage(msg);
        if(msg.what == 1){
        	try {
        		// The reply is expected to hold an rset array of app records and an img_url base.
        		// A missing key throws, which lands in the catch below.
        		JSONObject js = new JSONObject(mhttp.mresult);
        		JSONArray rset = js.getJSONArray("rset");
        		String img_url = js.getString("img_url");
        		
        		// An empty base falls back to the fixed icon location, so each icon path below
        		// still gets a base prefix.
        		if(img_url.length() == 0){
        			img_url = "http://apps.example/img/app_icon/";
        		}
        		
        		
        		// Empties the list, including the ten blank rows added by showExitDialog, before
        		// the server records are added.
        		arrApps.removeAll(arrApps);
        		
        		
        		
        		for(int i = 0; i < rset.length(); i++){
        			JSONObject record = rset.getJSONObject(i);
        			
        			AppsDTO dto = new AppsDTO();
        			dto.setApp_id(CommonUtil.getJsonString(record, "app_id"));
        			// The icon address is the base joined directly to the record's icon name, so
        			// the base must end with its own separator.
        			dto.setApp_icon(img_url + CommonUtil.getJsonString(record, "app_icon"));
        			dto.setTitle(CommonUtil.getJsonString(record, "title"));
        			dto.setContent(CommonUtil.getJsonString(record, "content"));
        			dto.setStore_link(CommonUtil.getJsonString(record, "store_link"));
        			dto.setDp_order(CommonUtil.getJsonString(record, "dp_order"));
        			
        			arrApps.add(dto);
        		}
        		

        		
        		// adtApps was built over this same list in showExitDialog before the request
        		// started, so notifying it is enough to redraw the rows.
        		adtApps.notifyDataSetChanged();
        		
        		appListAfter();
        		
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
				if(enableMessage())
					showErrorMessage(getString(R.string.error_network));
			}
        }
    }
    /**
     * Hook for subclasses that want to silence the network error dialog; here it always allows it.
     */
    protected boolean enableMessage(){
    	return true;
    }
    
    /**
     * Hook run after the list is refreshed; empty here, so subclasses can react to a loaded list.
     */
    protected void appListAfter(){
    	
    }
    
    private void appSimpleFinish(){
    	// The builder is made once and reused, so repeated back presses do not rebuild the dialog.
    	if(dlgSimpleFinish == null){
    		dlgSimpleFinish = new AlertDialog.Builder(this)
    		.setTitle(getString(R.string.title_dialog_finish))
    		.setPositiveButton(getString(R.string.error_button), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	// Runs the inherited back handling, which goes around this class's
                        	// onKeyDown so the dialog does not open again.
                        	MainActivity.super.onBackPressed();
                        }
                    })
    		.setNegativeButton(getString(R.string.cancle), null);
    	}

    	
    	dlgSimpleFinish.show();
    }
    
    
    private boolean isWeekTime(){
    	// The stored time defaults to now, so without a saved weektime this is false. Example:
    	// saved at day 0 and checked on day 8, day 0 plus 7 days is less than day 8, so it returns
    	// true.
    	if(spf.getLong("weektime", calendar.getTimeInMillis()) +  DateUtils.WEEK_IN_MILLIS < calendar.getTimeInMillis())//일주일 지남....
    		return true;
    	else
    		return false;
    }

    private void showExitDialog() {
        // The dialog, its placeholders and the apps request are created only on the first back
        // press. Later presses just show the cached dialog.
        if(dailog_exit == null){
            LinearLayout linear = (LinearLayout) View.inflate(this, R.layout.exit_dialog, null);
            list_apps = (ListView)linear.findViewById(R.id.list_dialog_apps);


            // empty placeholder rows until the recommended apps are loaded
            for(int i = 0; i < 10; i++){
                AppsDTO dto = new AppsDTO();
                dto.setApp_id("");
                dto.setApp_icon("");
                dto.setTitle("");
                dto.setContent("");
                dto.setStore_link("");
                dto.setDp_order("");

                arrApps.add(dto);
            }

            // The adapter may already exist, so it is built over arrApps only once.
            if(adtApps == null)
                adtApps = new AppsListAdapter(this, R.layout.apps_list_item, arrApps);

            list_apps.setAdapter(adtApps);

            // Asks for the recommended apps. Its reply reaches elseHandleMessage as message 1 and
            // replaces the placeholders.
            httpRecommendedApps("am", lang_cd);

            list_apps.setOnItemClickListener(appClick);


            Button bt_exit = (Button)linear.findViewById(R.id.bt_exit);
            Button bt_cancle = (Button)linear.findViewById(R.id.bt_exit_cancle);
            TextView tv_week = (TextView)linear.findViewById(R.id.tv_week);

            // Declared final so the anonymous listeners below can read it.
            final CheckBox ck_week = (CheckBox)linear.findViewById(R.id.check_week);

            bt_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ticking the box turns off the full dialog and stamps the time, which starts
                    // the seven-day count that isWeekTime checks.
                    if(ck_week.isChecked()){
                        CommonUtil.setSharedPreferences(spf, "appsdialog", false);
                        CommonUtil.setSharedPreferences(spf, "weektime", calendar.getTimeInMillis());
                    }

                    dailog_exit.dismiss();

                    finish();
                }
            });

            bt_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailog_exit.dismiss();
                }
            });

            // Lets a tap on the label text toggle the box as well.
            tv_week.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ck_week.isChecked())
                        ck_week.setChecked(false);
                    else
                        ck_week.setChecked(true);
                }
            });

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(getString(R.string.title_dialog_finish));
            alert.setView(linear);

            dailog_exit = alert.create();
        }

        dailog_exit.show();
    }

    /** A tap on an app row reports the click and opens the app's store link. */
    protected AdapterView.OnItemClickListener appClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
            	// A tap on a placeholder row still reports the click, and its empty store link
            	// goes to the intent. Any exception from starting it shows the screen error
            	// instead.
            	AppsDTO dto = arrApps.get(position);
            	httpLinkApp(dto.getApp_id(), "am", lang_cd);
            	
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(arrApps.get(position).getStore_link()));
                startActivity(intent);
            } catch (Exception e) {
                showErrorMessage(getString(R.string.error_screen));
            }
        }
    };

    /**
     * Builds the report address as the click path followed by app id, language and store. For
     * example, app 12, language ko and store am give 12/ko/am.
     */
    protected void httpLinkApp(String app_id, String store, String lang){
    	
		StringBuilder sb = new StringBuilder();
		
		sb.append("http://apps.example/apps/click_link/");
		
		sb.append(app_id);
		sb.append("/");
		
		sb.append(lang);
		sb.append("/");
		
		sb.append(store);

		// Id 4 marks a click report; it runs in a thread of its own, so mhttp keeps the
		// recommended-apps request that message 1 reads.
		new httpThread(4, sb.toString()).start();
    }
}
