/*
 * Binds cursor rows to views like SimpleCursorAdapter, but for text views it shows a leading match
 * of the typed query in bold and the rest of the value normally. Image views receive either a
 * drawable resource ID or a URI taken from the same column.
 */
package com.veltaren.android.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import org.apache.commons.lang3.StringUtils;

public class AutocompleteCursorAdapter extends SimpleCursorAdapter {

  /**
   * Null when the first constructor is used; then nothing is bolded.
   */
  public String query;

  public AutocompleteCursorAdapter(Context context, int layout, Cursor cursor,
      String[] from, int[] to) {
    super(context, layout, cursor, from, to);
  }

  public AutocompleteCursorAdapter(Context context, int layout, Cursor cursor,
      String[] from, int[] to, String query) {
    super(context, layout, cursor, from, to);
    this.query = query;
  }

  /**
   * Binds each mapped view, showing the query in bold followed by the rest of the value.
   */
  @Override
  public final void bindView(View view, Context context, Cursor cursor) {
    // mTo holds view IDs and mFrom holds cursor column indexes in matching order, so index i pairs
    // one column with one view.
    final int count = mTo.length;
    final int[] from = mFrom;

    for (int i = 0; i < count; i++) {
      final View v = view.findViewById(mTo[i]);
      if (v != null) {
        String text = cursor.getString(from[i]);
        String boldQuery = "";
        if (text == null) {
          text = "";
        } else if (StringUtils.isNotEmpty(query) && text.startsWith(query)) { //Bold the query part
          boldQuery = "<b>" + query + "</b>";
          text = text.substring(query.length());
        }
        if (v instanceof TextView) {
          Spanned html;
          // The bold query is prepended only when the text started with it.
          html = Html.fromHtml(boldQuery + text);
          ((TextView) v).setText(html);
        } else if (v instanceof ImageView) {
          ImageView iv = (ImageView) v;
          try {
            // A value that parses as an integer is used as a drawable resource ID; any other value
            // is parsed as a URI.
            int imageId = Integer.parseInt(text);
            iv.setImageResource(imageId);
          } catch (NumberFormatException e) {
            iv.setImageURI(Uri.parse(text));
          }
        }
      }
    }
    view.refreshDrawableState();
  }
}
