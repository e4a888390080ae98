/*
 * Binds each item of one announcement into a RecyclerView row of title, description and an
 * optional image. onCreateViewHolder inflates the row layout into a NewFeatureViewHolder, and
 * onBindViewHolder fills it from the item at the row's position. If the announcement has images,
 * the image path is read from the local database by retrieveAssetPath on each bind. That lookup
 * opens and closes the shared database wrapper every time. A missing path falls back to a
 * placeholder drawable.
 */
package com.instabug.survey.announcements.ui.fragment.whatsnew;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.BitmapWorkerTask;
import com.instabug.library.view.ViewUtils;
import com.instabug.survey.R;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.AnnouncementItem;

public class WhatsNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public final Announcement announcement;

    public WhatsNewAdapter(FragmentActivity activity, Announcement announcement) {
        inflater = LayoutInflater.from(activity);
        this.announcement = announcement;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.instabug_announcement_new_feature_item, parent, false);
        return new NewFeatureViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewFeatureViewHolder featureViewHolder = (NewFeatureViewHolder) holder;
        // A null item list leaves item null and the row unfilled, though getItemCount already
        // reports zero rows in that case.
        AnnouncementItem item = announcement.getAnnouncementItems() == null ? null : announcement.getAnnouncementItems().get(position);
        if (item != null) { // content exists
            // Text is inset by 16dp, converted to pixels for this screen, only when images exist
            // and the container was found; otherwise the inset is 0, so text sits flush where no
            // image column is shown.
            int contentPadding = !announcement.hasNoImages() && featureViewHolder.featureContentContainer != null ?
                    ViewUtils.convertDpToPx(featureViewHolder.itemView.getContext(), 16f) : 0;

            // The inset goes on the start side: right padding for RTL, left padding for LTR; any
            // other direction value leaves padding untouched.
            if (ViewCompat.getLayoutDirection(featureViewHolder.itemView) == ViewCompat.LAYOUT_DIRECTION_RTL && featureViewHolder.featureContentContainer != null) {
                featureViewHolder.featureContentContainer.setPadding(0, 0, contentPadding, 0);
            } else if (ViewCompat.getLayoutDirection(featureViewHolder.itemView) == ViewCompat.LAYOUT_DIRECTION_LTR && featureViewHolder.featureContentContainer != null) {
                featureViewHolder.featureContentContainer.setPadding(contentPadding, 0, 0, 0);
            }

            if (featureViewHolder.titleView != null) {
                // Null titles and descriptions become empty strings so a recycled row never keeps
                // the previous item's text.
                featureViewHolder.titleView.setText(item.getTitle() != null ? item.getTitle() : "");
            }
            if (featureViewHolder.descriptionView != null) {
                featureViewHolder.descriptionView.setText(item.getDescription() != null ? item.getDescription() : "");
            }
            if (announcement != null && announcement.hasNoImages() && featureViewHolder.imageView != null) {// no image for this feature
                // Clears horizontal padding but keeps top and bottom, then hides the image; the
                // return skips all image loading.
                featureViewHolder.imageView.setPadding(0, featureViewHolder.imageView.getPaddingTop(), 0, featureViewHolder.imageView.getPaddingBottom());
                featureViewHolder.imageView.setVisibility(View.GONE);
                return;
            }
            String assetPath = null;
            if (announcement != null && !announcement.hasNoImages() && featureViewHolder.imageView != null) {
                // Visibility is reset here because a recycled holder may have been hidden by an
                // earlier bind.
                featureViewHolder.imageView.setVisibility(View.VISIBLE);
                assetPath = retrieveAssetPath(item);

                ImageView imageView = featureViewHolder.imageView;
                int resId = R.drawable.ibg_survey_ic_star_icon_placholder;
                String path = assetPath;
                // With a path, the BitmapWorkerTask gets both the placeholder resource and the
                // target ImageView and loads the path; without one, the placeholder is set
                // directly.
                if (path != null) {
                    new BitmapWorkerTask(resId, imageView).execute(path);
                } else {
                    imageView.setImageResource(resId);
                }
            }
        }

    }




    @Override
    public final int getItemCount() {
        return announcement != null && announcement.getAnnouncementItems() != null ? announcement.getAnnouncementItems().size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the item if the list changes.
        return position;
    }

    /**
     * Looks up the first asset row matching the item id and announcement id and returns its
     * asset_path. It returns null when no row matches, when the stored path is null, or when the
     * query throws. A failure is reported as non-fatal and not rethrown.
     */
    private String retrieveAssetPath(AnnouncementItem item) {
        String assetPath = null;
        Cursor cursor = null;
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();

        long itemId = item.getId();
        long announcementId = announcement.getId();
        try {
            // Null projection returns all columns; the two ids are passed as strings for the ?
            // placeholders in order.
            cursor = database.query("announcement_assets_table", null, "asset_id=?  AND announcement_item_id=? ", new String[]{String.valueOf(itemId), String.valueOf(announcementId)}, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(cursor.getColumnIndex("asset_path"));
                    if (path != null) {
                        assetPath = path;
                    }
                }
            }
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal("Retrieving assets path for announcement failed due to: " + e.getMessage(), "IBG-Surveys", e);
        } finally {
            // The cursor is closed before the database so it never outlives the connection it
            // reads from.
            if (cursor != null) {
                cursor.close();
            }
            // synchronizes with other users of the database wrapper
            synchronized (database) {
                database.close();
            }
        }

        return assetPath;
    }


    /**
     * findViewById returns null if the inflated layout lacks an id, which is why every bind step
     * checks these fields first.
     */
    public class NewFeatureViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView descriptionView;
        public final ImageView imageView;
        public final LinearLayout featureContentContainer;

        public NewFeatureViewHolder(View itemView) {
            super(itemView);
            featureContentContainer = itemView.findViewById(R.id.feature_content_container);
            titleView = itemView.findViewById(R.id.new_feature_title);
            descriptionView = itemView.findViewById(R.id.new_feature_description);
            imageView = itemView.findViewById(R.id.new_feature_img);
        }
    }
}
