/*
 * Turns a database cursor into a list of cached compose span models, one per row, reading each
 * row's composable name and spans text by column name.
 */
package com.instabug.apm.compose.compose_spans.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;

/**
 * Reads cached compose span rows from a cursor; returns null when there are no rows.
 */
public final class ComposeSpanParser implements Parser<Cursor, ArrayList<ComposeSpansCacheModel>> {

    @Override
    public ArrayList<ComposeSpansCacheModel> parse(Cursor c) {
        ArrayList<ComposeSpansCacheModel> models = null;
        if (c != null) {
            // Swapping c to null when moveToFirst fails makes an empty cursor skip the loop and
            // return null rather than an empty list.
            c = !c.moveToFirst() ? null : c;
            if (c != null) {
                models = new ArrayList<>();
                do {
                    final int nameIndex = c.getColumnIndex("composable_name");
                    final int spansIndex = c.getColumnIndex("spans");
                    models.add(new ComposeSpansCacheModel(c.getString(nameIndex), c.getString(spansIndex)));
                } while (c.moveToNext());
            }
        }
        return models;
    }
}
