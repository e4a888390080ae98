/*
 * Draws an ellipsis icon that opens a dropdown of actions for one discussion item. The caller
 * supplies each action as a callback, and the menu only decides which items to show. Every item
 * closes the menu after running its callback. Delete and edit appear only when the author is known
 * and has the current user's id. Report abuse depends only on the app flavor, so when no condition
 * holds the dropdown opens with no items.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.veltaren.android.ufg.R
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.data.model.User

@Composable
fun DiscussionMenu(
  modifier: Modifier = Modifier,
  currentUser: User,
  commentAuthor: MinimalUser?,
  appFlavor: AppFlavor,
  openReportAbuse: () -> Unit,
  deleteDiscussionItem: () -> Unit,
  openEditDiscussionItem: () -> Unit,
) {
  // The open flag is remembered per composition, so it starts closed each time this menu enters
  // the UI.
  var expanded by remember { mutableStateOf(false) }

  // The box is pinned to the top-end of the space the caller's modifier gives, and the dropdown is
  // anchored to this box.
  Box(
    modifier = modifier.wrapContentSize(Alignment.TopEnd),
    contentAlignment = Alignment.TopStart
  ) {
    // A tap flips the flag, so tapping the icon again closes an open menu.
    Image(painter = painterResource(id = R.drawable.ic_vert_ellipsis),
      modifier = Modifier.clickable { expanded = !expanded },
      contentDescription = null
    )
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
      modifier = Modifier.background(AppTheme.colors.colorBackground),
    ) {

      // Only the author of the item may delete it
      if (commentAuthor != null && currentUser.id == commentAuthor.id) {
        DropdownMenuItem(
          onClick = {
            deleteDiscussionItem()
            expanded = false
          }
        ) {
          Text("Delete")
        }
      }

      // Only the author of the item may edit it
      if (commentAuthor != null && currentUser.id == commentAuthor.id) {
        DropdownMenuItem(
          onClick = {
            openEditDiscussionItem()
            expanded = false
          }
        ) {
          Text("Edit")
        }
      }

      // Authorship is not checked here, so the author also sees this item on their own post.
      if (appFlavor.isUdemyPackage()) {
        DropdownMenuItem(
          onClick = {
            openReportAbuse()
            expanded = false
          }
        ) {
          Text("Report abuse")
        }
      }
    }
  }
}
