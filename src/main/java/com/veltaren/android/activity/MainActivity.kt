package com.veltaren.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.search.SearchBarController
import com.veltaren.android.search.SearchHistoryRepository
import com.veltaren.android.searchautocomplete.SearchAutoComplete
import com.arlib.floatingsearchview.FloatingSearchView
import com.veltaren.android.commonui.view.bottomnav.BottomNavigation
import com.veltaren.android.commonui.view.bottomnav.BottomNavigationItem
import com.veltaren.android.commonui.view.bottomnav.BottomNavigationLayout
import com.veltaren.android.commonui.view.bottomnav.BottomNavigationListener
import com.veltaren.android.commonui.view.bottomnav.BottomNavigationSetListener
import com.veltaren.android.core.ui.Filterable
import com.veltaren.android.core.ui.ToolbarIconsToggle
import com.veltaren.android.data.model.CourseCategory
import com.veltaren.android.data.util.NameValuePair
import com.veltaren.android.extensions.toggleVisibility
import com.veltaren.android.featured.CourseCategoryNavigatable
import com.veltaren.android.featured.FeaturedFragment
import com.veltaren.android.featured.FeaturedNavigator
import com.veltaren.android.interfaces.DiscoveryConfiguration
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.mycourses.AbstractMyCoursesFragment
import com.veltaren.android.mycourses.MyCoursesMode
import com.veltaren.android.mycourses.MyCoursesModeFilter
import com.veltaren.android.mycourses.OnMyCoursesFilterClicked
import com.veltaren.android.search.CourseItemType
import com.veltaren.android.search.OnRelatedSearchResultItemClickListener
import com.veltaren.android.search.PhraseSearchCriteria
import com.veltaren.android.search.SearchListener
import com.veltaren.android.search.SearchResultsContainerFragment
import com.veltaren.android.search.SearchUpdateListener
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.student.discover.browse.BrowseFragment
import com.veltaren.android.studysession.FeaturedUpdateListener
import com.veltaren.android.subscriptions.SubscriptionModalManager
import com.veltaren.android.subview.MiniPlayerFragment
import com.veltaren.android.subview.mainnav.AccountFragment
import com.veltaren.android.subview.mainnav.SearchFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.util.DeeplinkHelper
import com.veltaren.android.util.Enums.SearchSource
import com.veltaren.android.zerostate.CategoryClickListener
import com.veltaren.android.zerostate.SearchPhraseZeroStateFragmentCreator
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject

/**
 * The main screen: a bottom navigation bar whose tabs each host their own fragment stack
 * (featured, my courses, discover, search, account). A flavour names its tabs and the fragment
 * its my-courses tab shows; everything a hosted fragment opens is stacked on the current tab.
 */
abstract class MainActivity :
    UserBoundActivity(),
    FeaturedUpdateListener,
    FilterUpdateListener,
    SearchListener,
    OnRelatedSearchResultItemClickListener,
    CategoryClickListener,
    CourseCategoryNavigatable,
    SearchUpdateListener,
    OnMyCoursesFilterClicked {

    @Inject
    lateinit var shoppingCartManager: ShoppingCartManager

    @Inject
    lateinit var subscriptionModalManager: SubscriptionModalManager

    @Inject
    lateinit var discoveryConfiguration: DiscoveryConfiguration

    @Inject
    lateinit var searchAutoComplete: SearchAutoComplete

    @Inject
    lateinit var analytics: BaseAnalytics

    lateinit var searchBarController: SearchBarController

    /**
     * The tabs shown, in bar order.
     */
    abstract val featuredNavItems: Array<StudentNavItem>
    abstract val emptyNavItems: Array<StudentNavItem>

    /**
     * Null when the flavour shows no featured tab.
     */
    abstract val featuredNavItem: StudentNavItem?
    abstract val discoverNavItem: StudentNavItem
    abstract val myCoursesNavItem: StudentNavItem
    abstract val searchNavItem: StudentNavItem

    abstract fun createMyCoursesFragment(): AbstractMyCoursesFragment<*, *>

    /**
     * The mode the my-courses tab opens in; set before that tab is selected.
     */
    var mode: MyCoursesMode = MyCoursesMode.PURCHASED

    lateinit var bottomNavigation: BottomNavigation<StudentNavItem>

    val featuredNavigator: FeaturedNavigator get() = mainFeaturedNavigator

    private val mainFeaturedNavigator = MainFeaturedNavigator(this)

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Activities started for a result on behalf of the user (language settings): type 0 of
     * [ActivityResultHandler].
     */
    val onStartActivityAsUser: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * Subscription checkout: on success [ActivityResultHandler] shows the subscription modal.
     */
    val onSubscriptionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The toolbar is the action bar: its filter item follows the fragment shown, however it came to show.
        setupToolbar(false, false, false)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = invalidateOptionsMenu()
        }, true)
        bottomNavigation = BottomNavigation(
            this,
            featuredNavItems,
            R.id.main_container,
            R.id.bottom_nav,
            ::createTabFragment
        )
        val navListener = NavListener()
        bottomNavigation.listener = navListener
        @Suppress("UNCHECKED_CAST")
        ActivityCompat.requireViewById<BottomNavigationLayout>(this, R.id.bottom_nav).setListener(
            BottomNavigationSetListener(
                bottomNavigation as BottomNavigation<BottomNavigationItem>,
                navListener as BottomNavigationListener<BottomNavigationItem>
            )
        )
        if (savedInstanceState == null) {
            bottomNavigation.selectItem(featuredNavItem ?: featuredNavItems.first())
        }
        // The search bar suggests as the phrase is typed; its search key or a suggestion opens the results.
        searchBarController = SearchBarController(
            ActivityCompat.requireViewById(this, R.id.floating_search_view),
            { query, searchSource, _ -> showSearchResults(query, searchSource) },
            searchAutoComplete,
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager,
            analytics,
            shoppingCartManager,
            { false },
            { true },
            SearchHistoryRepository(this, SecurePreferences.getInstance())
        )
        searchBarController.setup(true, getString(R.string.search), false)
    }

    /**
     * The mini player under the tabs is made afresh each time the screen shows: back from a course, it shows the
     * lecture still loaded in the player (none: it stays hidden).
     */
    override fun onStart() {
        super.onStart()
        supportFragmentManager.beginTransaction().replace(R.id.mini_player_container, MiniPlayerFragment()).commit()
    }

    /**
     * The root fragment of a tab.
     */
    open fun createTabFragment(navItem: StudentNavItem): Fragment {
        return when (navItem) {
            featuredNavItem -> FeaturedFragment()
            myCoursesNavItem -> createMyCoursesFragment()
            searchNavItem -> SearchFragment()
            discoverNavItem -> BrowseFragment()
            else -> AccountFragment()
        }
    }

    /**
     * Builds the tabs again from the nav items, e.g. after accessibility changed.
     */
    fun setBottomNavIcons() {
        ActivityCompat.requireViewById<BottomNavigationLayout>(this, R.id.bottom_nav)
            .setItems(featuredNavItems)
        bottomNavigation.currentFragment?.selectedIndex?.let {
            ActivityCompat.requireViewById<BottomNavigationLayout>(this, R.id.bottom_nav)
                .setSelected(it)
        }
    }

    /**
     * Stacks the fragment on the current tab.
     */
    fun showFragment(fragment: Fragment) {
        bottomNavigation.currentFragment?.addFragment(fragment, true)
    }

    fun selectMyCourses(myCoursesMode: MyCoursesMode) {
        mode = myCoursesMode
        bottomNavigation.selectItem(myCoursesNavItem)
    }

    open fun showMyCourses(myCoursesMode: MyCoursesMode) {
        selectMyCourses(myCoursesMode)
    }

    /**
     * A filter tap on the my-courses tab switches the shown my-courses list to the filter's mode.
     */
    override fun invoke(filter: MyCoursesModeFilter) {
        mode = filter.mode
        (bottomNavigation.currentFragmentInstance as? AbstractMyCoursesFragment<*, *>)?.mode = filter.mode
    }

    fun openCourseCategory(category: CourseCategory) {
        showFragment(discoveryConfiguration.getCategoryFragment(category))
    }

    override fun onCourseCategoryClick(category: CourseCategory) {
        openCourseCategory(category)
    }

    abstract fun openLearningGoal(entryOrigin: String?)

    abstract fun openLearningGoalOrOccupation()

    /**
     * Called once a launch deep link was handled: no link is pending any more.
     */
    open fun onDeeplinkHandled() {
        DeeplinkHelper.getInstance().deeplinkDetected = false
    }

    fun onDeepLinkHandled() = onDeeplinkHandled()

    fun forceLogout() {
        appNavigator.logout(this)
    }

    override fun onBackPressed() {
        if (!bottomNavigation.handleBack()) {
            super.onBackPressed()
        }
    }

    // FeaturedUpdateListener

    override fun onPermissionResolved() {
        dismissCallback?.invoke()
        dismissCallback = null
    }

    override fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    // FilterUpdateListener

    override fun onFilterUpdated(isFiltered: Boolean) {
        invalidateOptionsMenu()
    }

    /**
     * The filter item shows for a shown fragment that can be filtered (a toolbar-icons one only while it asks for
     * them); a tap opens its filters.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        val fragment = bottomNavigation.currentFragmentInstance
        menu.findItem(R.id.filter)?.let { item ->
            if ((fragment as? Filterable)?.canFilter() == true) item.setIcon(R.drawable.filter_on_white_icon)
            item.toggleVisibility(fragment is Filterable && fragment.isFilterVisible() &&
                (fragment !is ToolbarIconsToggle || fragment.isToolbarIconsEnabled()))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter) (bottomNavigation.currentFragmentInstance as? Filterable)?.clearFilters()
        return super.onOptionsItemSelected(item)
    }

    // SearchListener and SearchUpdateListener

    override fun onSearchCancelled() {
        bottomNavigation.handleBack()
    }

    override fun onQuerySubmitted(searchQuery: String) = showSearchResults(searchQuery, SearchSource.user_typed)

    fun showSearchResults(searchQuery: String, searchSource: SearchSource) {
        bottomNavigation.selectItem(searchNavItem)
        // The phrase's results stack on the search tab.
        showFragment(
            SearchResultsContainerFragment.newInstance(
                searchQuery, PhraseSearchCriteria(searchQuery, searchSource), true,
                PageKeys.Search, CourseItemType.SEARCH_RESULT_COURSE, SearchPhraseZeroStateFragmentCreator()
            )
        )
    }

    override fun onCategorySelected(category: CourseCategory?) {
        category?.let { openCourseCategory(it) }
    }

    override fun onSearchUpdated(query: String?, source: com.veltaren.android.util.Enums.SearchSource?) {
        findViewById<FloatingSearchView?>(R.id.floating_search_view)?.setSearchText(query)
    }

    override fun onRelatedSearchResultItemClicked(item: com.veltaren.android.search.RelatedSearchResultItem?) {
        (bottomNavigation.currentFragmentInstance as? OnRelatedSearchResultItemClickListener)
            ?.onRelatedSearchResultItemClicked(item)
    }

    // CourseCategoryNavigatable

    override fun openCategoryCourses(id: Long, title: String) {
        showFragment(discoveryConfiguration.getSubcategoryBrowseFragment(id, title, emptyList()))
    }

    override fun openCategoryWithFilters(id: Long, title: String, urlSuffix: String?, customValues: List<NameValuePair>) {
        showFragment(discoveryConfiguration.getSubcategoryBrowseFragment(id, title, customValues))
    }

    override fun openCategoryDetail(category: CourseCategory) {
        openCourseCategory(category)
    }

    override fun showAllCategories() {
        showFragment(com.veltaren.android.discover.category.AllCategoriesFragment())
    }

    /**
     * Keeps the tab bar and the toolbar on the shown tab.
     */
    inner class NavListener : BottomNavigationListener<StudentNavItem> {
        override fun onItemUnselected(item: StudentNavItem) = Unit

        override fun onItemSelected(item: StudentNavItem) {
            bottomNavigation.showItem(item)
        }

        override fun onItemReselected(item: StudentNavItem) {
            (bottomNavigation.currentFragmentInstance as? MainActivityFragment)?.scrollToTop()
        }

        override fun onBackStackChanged() = Unit
    }
}
