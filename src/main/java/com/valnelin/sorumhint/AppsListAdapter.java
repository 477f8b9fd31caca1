/*
 * Binds each AppsDTO to a row showing its title, content and icon. getView reuses or inflates the
 * row and fills its text. It then clears the icon and tags the ImageView with the app's icon URL,
 * and loadIcon downloads that URL on its own thread. The bitmap is posted back through MAIN and
 * applied only if the view's tag still holds the same URL, so the tag is the state shared between
 * the binding and the download.
 */
package com.valnelin.sorumhint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.sorumhint.util.AppsDTO;
import com.valnelin.sorumhint.util.CommonUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Rows of recommended apps: icon, title and text. Icons are fetched off the main thread; a row
 * with no icon URL (a placeholder) shows none.
 */
public class AppsListAdapter extends ArrayAdapter<AppsDTO> {

    /**
     * Bound to the main looper so bitmaps are set on the UI thread. It is static, so every adapter
     * shares it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private int layout;

    public AppsListAdapter(Context context, int layout, ArrayList<AppsDTO> apps) {
        super(context, layout, apps);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Passing parent without attaching lets the row take the
        // list's layout params.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);

        AppsDTO dto = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_title)).setText(dto.getTitle());
        ((TextView) convertView.findViewById(R.id.txt_content)).setText(dto.getContent());

        // The tag tells a recycled row that an icon fetched for its earlier app is no longer wanted.
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_icon);
        // Without this, a recycled row would keep showing the previous app's icon until this app's
        // icon arrived, or for good if this app has none.
        icon.setImageDrawable(null);
        icon.setTag(dto.getApp_icon());
        // An empty URL starts no download and leaves the row without an icon.
        if (dto.getApp_icon().length() > 0)
            loadIcon(icon, dto.getApp_icon());

        return convertView;
    }

    private void loadIcon(final ImageView icon, final String url) {
        new Thread() {
            @Override
            public void run() {
                // Each call starts a fresh thread and nothing is cached, so scrolling a row back
                // into view downloads its icon again. A failed download is only logged.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // If row R was bound to URL "a" and then recycled for URL "b" before
                            // "a" finished, the tag is now "b" and a's bitmap is dropped.
                            if (url.equals(icon.getTag()))
                                icon.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    CommonUtil.logPrintStackTrace(e);
                }
            }
        }.start();
    }
}
