/*
 * Controls the lecture screen's toolbar and its player menu items: the quality, speed, captions,
 * more, stream type and an optional extra cast item. setupToolbar must run first, because it
 * stores the toolbar and sets useSupportActionBar, which bindMenuItems reads to decide whether to
 * create the extra item. bindMenuItems must then run before any visibility or title method, since
 * those dereference the menu items without null checks; only extraItem is allowed to stay null.
 */
package com.veltaren.android.util.coursetaking;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.veltaren.android.analytics.LectureAnalytics;
import com.veltaren.android.commonui.activity.BaseActivity;
import com.veltaren.android.di.ActivityScope;
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment;
import com.veltaren.android.extensions.MenuExtensions;
import com.veltaren.android.ufg.R;

import org.greenrobot.eventbus.EventBus;
import javax.inject.Inject;

@ActivityScope
public class LectureToolbarDelegate {
   public Toolbar toolbar;
   public MenuItem videoQualityItem;
   public MenuItem playbackSpeedItem;
   public MenuItem closedCaptionsItem;
   public MenuItem moreItem;
   public MenuItem extraItem;
   public MenuItem streamTypeItem;
   /**
    * Set in setupToolbar from the activity and read once, in bindMenuItems; changing it later does
    * not add or remove the extra item.
    */
   public boolean useSupportActionBar = false;
   public final BaseActivity activity;

   @Inject
   public LectureToolbarDelegate(BaseActivity activity, EventBus eventBus, LectureAnalytics lectureAnalytics) {
      this.activity = activity;
   }

   public final void hideMenuItems() {
      // moreItem is left alone here, so callers that must hide it do so themselves.
      videoQualityItem.setVisible(false);
      playbackSpeedItem.setVisible(false);
      closedCaptionsItem.setVisible(false);
      if (extraItem != null) {
         extraItem.setVisible(false);
      }
   }

   public final void bindMenuItems(Menu menu, Context context) {
      videoQualityItem = menu.findItem(R.id.action_video_quality_icon);
      playbackSpeedItem = menu.findItem(R.id.action_playback_speed_icon);
      closedCaptionsItem = menu.findItem(R.id.action_closed_captions_icon);
      moreItem = menu.findItem(R.id.action_more);
      streamTypeItem = menu.findItem(R.id.action_playback_stream_type);
      if (useSupportActionBar) {
         // Created only when the flag is true, and left null otherwise, which is why every later
         // use of extraItem is null-checked.
         extraItem = MenuExtensions.INSTANCE.createChromecastMenuItem(context, menu);
      }
   }

   public final void showOnlyExtraItem() {
      // Without an extra item this does nothing, so the current menu stays as it is.
      if (extraItem != null) {
         videoQualityItem.setVisible(false);
         playbackSpeedItem.setVisible(false);
         closedCaptionsItem.setVisible(false);
         moreItem.setVisible(false);
         extraItem.setVisible(true);
      }
   }

   /**
    * Does not touch videoQualityItem; updateMenuVisibility makes it visible before calling this.
    */
   public final void showDefaultMenu() {
      playbackSpeedItem.setVisible(true);
      closedCaptionsItem.setVisible(true);
      // While NewCourseTakingExperiment is enabled, the more item stays hidden in the default
      // menu.
      if (NewCourseTakingExperiment.isEnabled()) {
         moreItem.setVisible(false);
      } else {
         moreItem.setVisible(true);
      }
      if (extraItem != null) {
         extraItem.setVisible(true);
      }
   }

   public final void clearTitle() {
      hideMenuItems();
      moreItem.setVisible(false);
      // The title is cleared on the Toolbar itself, not through the support action bar.
      toolbar.setTitle("");
   }

   /**
    * Shows only the captions item, hides the whole toolbar, or restores the default menu.
    */
   public final void updateMenuVisibility(boolean showCaptionsOnly, boolean hideToolbar) {
      // showCaptionsOnly wins over hideToolbar. showToolbar brings a hidden toolbar back.
      if (showCaptionsOnly) {
         videoQualityItem.setVisible(false);
         playbackSpeedItem.setVisible(false);
         closedCaptionsItem.setVisible(true);
         moreItem.setVisible(false);
         if (extraItem != null) {
            extraItem.setVisible(false);
         }
         return;
      }
      if (hideToolbar) {
         hideMenuItems();
         moreItem.setVisible(false);
         // GONE also frees the toolbar's space in the layout, not just its visibility.
         toolbar.setVisibility(View.GONE);
      } else {
         // The restore branch only sets item visibility and leaves the toolbar itself as it was.
         videoQualityItem.setVisible(true);
         showDefaultMenu();
      }
   }

   public final void setPlaybackSpeedTitle(String speed) {
      playbackSpeedItem.setTitle(speed);
      // Needs setupToolbar first, because the content description string is read through the
      // toolbar's context and formatted with the same speed text.
      MenuItemCompat.setContentDescription(playbackSpeedItem, toolbar.getContext().getString(R.string.playback_speed_content_description, speed));
   }

   public final void setupToolbar(Toolbar toolbar) {
      this.toolbar = toolbar;
      activity.setSupportActionBar(toolbar);
      // After setSupportActionBar with a non-null toolbar, AppCompat returns a wrapper for that
      // toolbar, so the calls below can use it without a null check.
      ActionBar supportActionBar = activity.getSupportActionBar();
      supportActionBar.setTitle("");
      // Sets the up arrow to a down chevron with the "back" content description.
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_down_chevron);
      supportActionBar.setHomeActionContentDescription(R.string.back);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      useSupportActionBar = activity.shouldUseSupportActionBar();
   }

   public final void setVideoQualityTitle(String quality) {
      videoQualityItem.setTitle(quality);
      // Needs setupToolbar first for the context and formats the quality text into the
      // accessibility label.
      MenuItemCompat.setContentDescription(videoQualityItem, toolbar.getContext().getString(R.string.video_quality_content_description, quality));
   }

   public final void showToolbar() {
      toolbar.setVisibility(View.VISIBLE);
   }
}
