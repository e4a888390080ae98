/*
 * Holds ready-made composable lambdas for the subscription checkout modal, the subscription info
 * screen and the subscription modal manager. Each lambda lives in a @JvmField on a nested object,
 * so it is built once and is reachable from Java as a plain static field. Most lambdas take no
 * parameters and call the screens' composables with fixed sample arguments. The info screen's item
 * lambdas and flow-row lambda run with a LazyItemScope or FlowRowScope receiver, and the welcome
 * dialog lambda takes a close callback. The fields share no state and need no call order.
 */
package com.veltaren.android.subscriptions

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R

/**
 * Lambdas are grouped by the screen they serve; each nested object is a singleton, so every field
 * is initialized only once.
 */
internal object ComposableSingletons {

  object SubscriptionCheckoutModalKt {

    @JvmField
    val `checkoutModalLambda-1`: @Composable (() -> Unit) = @Composable {
                                                            
                                                            // The label text and its padding are both resolved
                                                            // from resources at composition time, and the
                                                            // padding is applied to every side of the text.
                                                            Text(
                                                              text = stringResource(id = R.string.start_subscription),
                                                              modifier = Modifier.padding(dimensionResource(com.veltaren.android.ufg.R.dimen.common_side_padding_8)),
                                                              style = AppTheme.typography.buttonLabel,
                                                            )
                                                          }

    @JvmField
    val `planOptionLambda-1`: @Composable (() -> Unit) = @Composable {

      // Calls planOption with true as its first flag, literal price strings and a no-op click
      // handler; billed_yearly is formatted with one argument, so that resource must accept one
      // format argument.
      planOption(true, R.string.monthly_access, "\$29.99/mo", stringResource(R.string.billed_yearly, "\$240"), "\$160", {})
    }

    @JvmField
    val `checkoutContentLambda-1`: @Composable (() -> Unit) = @Composable {

      checkoutContent()
    }
    
  }

  object SubscriptionInfoScreenKt {

    @JvmField
    val `emptyLambda-13`: @Composable (() -> Unit) = @Composable {
                                                       
                                                     }
    
    @JvmField
    val `backIconLambda-13`: @Composable (() -> Unit) = @Composable {
                                                          
                                                          // The null contentDescription leaves the icon
                                                          // without an accessibility label, and its tint
                                                          // follows the theme colors.
                                                          Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.iconTint)
                                                        }
    
    @JvmField
    val `firstTabletItemLambda-3`: @Composable (LazyItemScope.() -> Unit) = @Composable {
                                                                              
                                                                              statsSection()
                                                                            }
    
    @JvmField
    val `secondTabletItemLambda-5`: @Composable (LazyItemScope.() -> Unit) = @Composable {
                                                                              
                                                                              pillarSection()
                                                                            }

    @JvmField
    val `pillarLambda-1`: @Composable (() -> Unit) = @Composable {
                                                                              
      pillar(R.drawable.subs_pillars_1, R.string.current, R.string.cutting_edge_skills, R.string.learn_confidently)
    }
    
    @OptIn(ExperimentalLayoutApi::class)
    @JvmField
    val `statsFlowRowLambda-1`: @Composable (FlowRowScope.() -> Unit) = @Composable {
                                                          
                                                          // One weight modifier is shared by every stat with
                                                          // fill true, so the stats on one line split that
                                                          // line's width equally: three stats on a phone, four
                                                          // on a tablet.
                                                          val wrap = Modifier.weight(1f, fill = true)
                                                          subStat(wrap, R.string.twelve_thousand, R.string.on_demand_courses, false)
                                                          subStat(wrap, R.string.eight_thousand, R.string.practice_exercises, false)
                                                          subStat(wrap, R.string.four_point_four, R.string.average_course_rating, true)
                                                          // Device.isTablet() is read during composition, so
                                                          // the fourth stat exists only when it reports a
                                                          // tablet; only the rating stat passes true as the
                                                          // last flag.
                                                          if (Device.isTablet()) {
                                                            subStat(wrap, R.string.four_thousand, R.string.top_instructors_info, false)
                                                          }
                                                        }

    @JvmField
    val `categoryLambda-1`: @Composable (() -> Unit) = @Composable {
      // Three sample courses are turned into a list and wrapped, together with 55 and the title,
      // in the unit that categoryPage renders.
      val courses = arrayOf(
        SubscriptionCourseInfo(1L, "Javascript for beginners", 4.7f, 999, listOf("Northwind Tutors LLC", "Jane Doe")),
        SubscriptionCourseInfo(1L, "1 Hour HTML", 4.1f, 1111, listOf("Northwind Tutors LLC", "Jane Doe")),
        SubscriptionCourseInfo(1L, "AJAX Development", 3.9f, 10, listOf("Northwind Tutors LLC", "Jane Doe"))
      )
      
      categoryPage(
        subscriptionInfoCourseUnit = SubscriptionInfoCourseUnit(
                                           55,
          "Web Development",
          courses.toList()
        )
      )
    }

    @JvmField
    val `courseLambda-1`: @Composable (() -> Unit) = @Composable {
                                                                              
      // Renders one sample course with an unmodified Modifier.
      courseRow(modifier = Modifier, course = SubscriptionCourseInfo(1, "Javascript for beginners", 4.5f, 999, listOf("Northwind Tutors LLC", "Jane Doe")))

    }
  }

  object SubscriptionModalManagerKt {

    @JvmField
    val `welcomeDialogLambda-1`: @Composable ((() -> Unit) -> Unit) = @Composable { close: () -> Unit ->
      
      val onClose = remember(close) {
        { close() }
      }
      
      welcomeToPersonalPlan(close = onClose)
    }
  }
}
