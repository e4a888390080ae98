/*
 * Defines a closed set of singleton page keys, each carrying a fixed lower snake_case pageName
 * string, that can be passed through Android Parcels such as Bundle or Intent extras. Every object
 * writes one constant int in writeToParcel, and its CREATOR reads that int back and returns the
 * same singleton. Identity survives a round trip, and the string itself is never marshalled.
 * Because every object writes the identical value, the class whose CREATOR reads the bytes decides
 * which key comes back, not the bytes themselves.
 */
package com.veltaren.eventtracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over PageKeys can be exhaustive without an else, and each of the 45 nested
 * objects is one case that such a when must list. pageName is the only state; it is fixed per
 * object, and all 45 values are distinct. Parcelable is declared here, but no member is
 * implemented at this level, so each object supplies its own describeContents, writeToParcel and
 * CREATOR.
 */
sealed class PageKeys(val pageName: String) : Parcelable {
    /**
     * Parcelling this singleton stores no field data: pageName is a constant of the object and is
     * restored simply by returning the instance.
     */
    object Account : PageKeys("account"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            // Reverse of writeToParcel below: it consumes exactly the one int that was written,
            // leaving the parcel's position at whatever value follows.
            override fun createFromParcel(parcel: Parcel): Account {
                // Dropping this read would leave the 4-byte value in place and shift every later
                // read from the same parcel by one int.
                parcel.readInt()
                // Returning the existing object rather than a new instance keeps === and when
                // branches matching after the round trip. This includes reads in another process,
                // where that process's own singleton is returned.
                return Account
            }

            // Parcel calls this when reading arrays of this type. It yields size nulls, for
            // example size 3 gives [null, null, null], and size 0 gives an empty array.
            override fun newArray(size: Int) = arrayOfNulls<Account>(size)
        }

        /**
         * 0 because nothing here holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is
         * not reported.
         */
        override fun describeContents() = 0

        /**
         * flags is ignored because nothing nested is written whose handling could depend on it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 carries no per-key meaning, since every object writes the same value. The
            // reader must already know the concrete class, which Parcel.writeParcelable records by
            // name before calling this method.
            parcel.writeInt(1)
        }
    }

    /**
     * Its pageName differs from the object name, so anything keyed on the string must use
     * "certifications_detail_page" and not the Kotlin name.
     */
    object BadgeLandingScreen : PageKeys("certifications_detail_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeLandingScreen> {
            override fun createFromParcel(parcel: Parcel): BadgeLandingScreen {
                parcel.readInt()
                return BadgeLandingScreen
            }
            override fun newArray(size: Int) = arrayOfNulls<BadgeLandingScreen>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Cart, CartPurchaseSuccess and CartSuccess have distinct strings that all start with "cart".
     * A prefix match on pageName would treat all three alike, while matching on the object keeps
     * them apart.
     */
    object Cart : PageKeys("cart"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(parcel: Parcel): Cart {
                parcel.readInt()
                return Cart
            }

            override fun newArray(size: Int) = arrayOfNulls<Cart>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CartPurchaseSuccess : PageKeys("cart_purchase_success"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartPurchaseSuccess> {
            override fun createFromParcel(parcel: Parcel): CartPurchaseSuccess {
                parcel.readInt()
                return CartPurchaseSuccess
            }

            override fun newArray(size: Int) = arrayOfNulls<CartPurchaseSuccess>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CartSuccess : PageKeys("cart_success"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartSuccess> {
            override fun createFromParcel(parcel: Parcel): CartSuccess {
                parcel.readInt()
                return CartSuccess
            }

            override fun newArray(size: Int) = arrayOfNulls<CartSuccess>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Shares the "certifications_" string prefix with BadgeLandingScreen, but the two are
     * unrelated cases of the sealed class; only their strings have anything in common.
     */
    object CertPrepScreen : PageKeys("certifications_start_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertPrepScreen> {
            override fun createFromParcel(parcel: Parcel): CertPrepScreen {
                parcel.readInt()
                return CertPrepScreen
            }
            override fun newArray(size: Int) = arrayOfNulls<CertPrepScreen>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its pageName is simply "certificate", which is not a prefix of the "certifications_" strings
     * used by BadgeLandingScreen and CertPrepScreen, because the spellings diverge after
     * "certific".
     */
    object Certificate : PageKeys("certificate"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Certificate> {
            override fun createFromParcel(parcel: Parcel): Certificate {
                parcel.readInt()
                return Certificate
            }
            override fun newArray(size: Int) = arrayOfNulls<Certificate>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * A plain object, so toString gives the JVM default form of class name and hash rather than
     * "Clp". Only the three data objects further down print their bare names.
     */
    object Clp : PageKeys("course_landing_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Clp> {
            override fun createFromParcel(parcel: Parcel): Clp {
                parcel.readInt()
                return Clp
            }
            override fun newArray(size: Int) = arrayOfNulls<Clp>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Four keys have strings starting with "course_taking". This one's string is the shortest and
     * is a prefix of the other three, so a startsWith check on pageName would match all four.
     */
    object CourseTaking : PageKeys("course_taking"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseTaking> {
            override fun createFromParcel(parcel: Parcel): CourseTaking {
                parcel.readInt()
                return CourseTaking
            }
            override fun newArray(size: Int) = arrayOfNulls<CourseTaking>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The word order here, "curriculum_item_refresh", differs from the "refresh_curriculum" of
     * CourseTakingRefreshCurriculum below, so the two strings never compare equal.
     */
    object CourseTakingCurriculumItemRefresh : PageKeys("course_taking_curriculum_item_refresh"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseTakingCurriculumItemRefresh> {
            override fun createFromParcel(parcel: Parcel): CourseTakingCurriculumItemRefresh {
                parcel.readInt()
                return CourseTakingCurriculumItemRefresh
            }
            override fun newArray(size: Int) = arrayOfNulls<CourseTakingCurriculumItemRefresh>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * "course_taking_refresh" is itself a prefix of "course_taking_refresh_curriculum", another
     * reason to compare whole strings or the objects themselves.
     */
    object CourseTakingRefresh : PageKeys("course_taking_refresh"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseTakingRefresh> {
            override fun createFromParcel(parcel: Parcel): CourseTakingRefresh {
                parcel.readInt()
                return CourseTakingRefresh
            }
            override fun newArray(size: Int) = arrayOfNulls<CourseTakingRefresh>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CourseTakingRefreshCurriculum : PageKeys("course_taking_refresh_curriculum"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseTakingRefreshCurriculum> {
            override fun createFromParcel(parcel: Parcel): CourseTakingRefreshCurriculum {
                parcel.readInt()
                return CourseTakingRefreshCurriculum
            }
            override fun newArray(size: Int) = arrayOfNulls<CourseTakingRefreshCurriculum>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * One of six keys whose pageName begins with "discovery_". The others are
     * DiscoveryLoggedInHomepage, DiscoverySeeAll, DiscoverySubcategory, DiscoveryTopic and
     * LoggedOutHomepage, whose object name lacks that prefix.
     */
    object DiscoveryCategory : PageKeys("discovery_category"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryCategory> {
            override fun createFromParcel(parcel: Parcel): DiscoveryCategory {
                parcel.readInt()
                return DiscoveryCategory
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryCategory>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The string ends in "_home", not "_homepage" like the object name, so lookups by string must
     * use the exact value.
     */
    object DiscoveryLoggedInHomepage : PageKeys("discovery_logged_in_home"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryLoggedInHomepage> {
            override fun createFromParcel(parcel: Parcel): DiscoveryLoggedInHomepage {
                parcel.readInt()
                return DiscoveryLoggedInHomepage
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryLoggedInHomepage>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * This key and UnitSeeAll both have strings ending in "_see_all", but the full strings differ,
     * so the two keys stay distinguishable in anything keyed on pageName.
     */
    object DiscoverySeeAll : PageKeys("discovery_see_all"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoverySeeAll> {
            override fun createFromParcel(parcel: Parcel): DiscoverySeeAll {
                parcel.readInt()
                return DiscoverySeeAll
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoverySeeAll>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * "discovery_subcategory" and "discovery_category" differ only by "sub". An equality check
     * tells them apart; a contains check for "category" does not.
     */
    object DiscoverySubcategory : PageKeys("discovery_subcategory"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoverySubcategory> {
            override fun createFromParcel(parcel: Parcel): DiscoverySubcategory {
                parcel.readInt()
                return DiscoverySubcategory
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoverySubcategory>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object DiscoveryTopic : PageKeys("discovery_topic"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscoveryTopic> {
            override fun createFromParcel(parcel: Parcel): DiscoveryTopic {
                parcel.readInt()
                return DiscoveryTopic
            }

            override fun newArray(size: Int) = arrayOfNulls<DiscoveryTopic>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its string and MyLearningAllCourses's both end in "_all_courses", yet the two are separate
     * cases with no shared type below PageKeys.
     */
    object InstructorAllCourses : PageKeys("instructor_all_courses"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructorAllCourses> {
            override fun createFromParcel(parcel: Parcel): InstructorAllCourses {
                parcel.readInt()
                return InstructorAllCourses
            }

            override fun newArray(size: Int) = arrayOfNulls<InstructorAllCourses>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object InstructorProfile : PageKeys("instructor_profile"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstructorProfile> {
            override fun createFromParcel(parcel: Parcel): InstructorProfile {
                parcel.readInt()
                return InstructorProfile
            }

            override fun newArray(size: Int) = arrayOfNulls<InstructorProfile>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * "learning_path" is a prefix of LearningPathList's string, the same prefix overlap as among
     * the course_taking keys.
     */
    object LearningPath : PageKeys("learning_path"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningPath> {
            override fun createFromParcel(parcel: Parcel): LearningPath {
                parcel.readInt()
                return LearningPath
            }
            override fun newArray(size: Int) = arrayOfNulls<LearningPath>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object LearningPathList : PageKeys("learning_path_list"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LearningPathList> {
            override fun createFromParcel(parcel: Parcel): LearningPathList {
                parcel.readInt()
                return LearningPathList
            }
            override fun newArray(size: Int) = arrayOfNulls<LearningPathList>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object LectureLandingPage : PageKeys("lecture_landing_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LectureLandingPage> {
            override fun createFromParcel(parcel: Parcel): LectureLandingPage {
                parcel.readInt()
                return LectureLandingPage
            }
            override fun newArray(size: Int) = arrayOfNulls<LectureLandingPage>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object LectureResources : PageKeys("lecture_resources"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LectureResources> {
            override fun createFromParcel(parcel: Parcel): LectureResources {
                parcel.readInt()
                return LectureResources
            }
            override fun newArray(size: Int) = arrayOfNulls<LectureResources>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Listed among the L names, but its string belongs to the "discovery_" group and pairs with
     * DiscoveryLoggedInHomepage's "discovery_logged_in_home".
     */
    object LoggedOutHomepage : PageKeys("discovery_logged_out_home"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoggedOutHomepage> {
            override fun createFromParcel(parcel: Parcel): LoggedOutHomepage {
                parcel.readInt()
                return LoggedOutHomepage
            }

            override fun newArray(size: Int) = arrayOfNulls<LoggedOutHomepage>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * "logout_landing" has nothing in common with LoggedOutHomepage's string despite the similar
     * object names, so the two keys map to unrelated values.
     */
    object LogoutLandingPage : PageKeys("logout_landing"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogoutLandingPage> {
            override fun createFromParcel(parcel: Parcel): LogoutLandingPage {
                parcel.readInt()
                return LogoutLandingPage
            }

            override fun newArray(size: Int) = arrayOfNulls<LogoutLandingPage>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Renaming or moving an object changes the class name that Parcel.writeParcelable stores for
     * it, while the pageName string stays the same. Both the writer and the reader must therefore
     * agree on the object's class.
     */
    object MobileSplash : PageKeys("mobile_splash"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobileSplash> {
            override fun createFromParcel(parcel: Parcel): MobileSplash {
                parcel.readInt()
                return MobileSplash
            }
            override fun newArray(size: Int) = arrayOfNulls<MobileSplash>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * First of seven keys whose strings start with "my_learning_". Each is a distinct object, so a
     * when over PageKeys sees them as separate branches.
     */
    object MyLearningAllCourses : PageKeys("my_learning_all_courses"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningAllCourses> {
            override fun createFromParcel(parcel: Parcel): MyLearningAllCourses {
                parcel.readInt()
                return MyLearningAllCourses
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningAllCourses>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MyLearningArchived : PageKeys("my_learning_archived"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningArchived> {
            override fun createFromParcel(parcel: Parcel): MyLearningArchived {
                parcel.readInt()
                return MyLearningArchived
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningArchived>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MyLearningFavorite : PageKeys("my_learning_favorite"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningFavorite> {
            override fun createFromParcel(parcel: Parcel): MyLearningFavorite {
                parcel.readInt()
                return MyLearningFavorite
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningFavorite>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MyLearningOfflineReady : PageKeys("my_learning_offline_ready"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningOfflineReady> {
            override fun createFromParcel(parcel: Parcel): MyLearningOfflineReady {
                parcel.readInt()
                return MyLearningOfflineReady
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningOfflineReady>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Distinct from Search below: "search" is only a suffix of this string, and the two are
     * different objects.
     */
    object MyLearningSearch : PageKeys("my_learning_search"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningSearch> {
            override fun createFromParcel(parcel: Parcel): MyLearningSearch {
                parcel.readInt()
                return MyLearningSearch
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningSearch>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MyLearningSubscriptionCourses : PageKeys("my_learning_subscription_courses"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningSubscriptionCourses> {
            override fun createFromParcel(parcel: Parcel): MyLearningSubscriptionCourses {
                parcel.readInt()
                return MyLearningSubscriptionCourses
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningSubscriptionCourses>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MyLearningWishlist : PageKeys("my_learning_wishlist"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyLearningWishlist> {
            override fun createFromParcel(parcel: Parcel): MyLearningWishlist {
                parcel.readInt()
                return MyLearningWishlist
            }

            override fun newArray(size: Int) = arrayOfNulls<MyLearningWishlist>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object NotesCreate : PageKeys("notes_create"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotesCreate> {
            override fun createFromParcel(parcel: Parcel): NotesCreate {
                parcel.readInt()
                return NotesCreate
            }

            override fun newArray(size: Int) = arrayOfNulls<NotesCreate>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object NotesList : PageKeys("notes_list"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotesList> {
            override fun createFromParcel(parcel: Parcel): NotesList {
                parcel.readInt()
                return NotesList
            }

            override fun newArray(size: Int) = arrayOfNulls<NotesList>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Uses the same "_logged_in_home" ending as DiscoveryLoggedInHomepage, but with an
     * "organization_" prefix, which keeps the two strings apart.
     */
    object OrganizationLoggedInHomepage : PageKeys("organization_logged_in_home"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationLoggedInHomepage> {
            override fun createFromParcel(parcel: Parcel): OrganizationLoggedInHomepage {
                parcel.readInt()
                return OrganizationLoggedInHomepage
            }

            override fun newArray(size: Int) = arrayOfNulls<OrganizationLoggedInHomepage>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object OrganizationLogin : PageKeys("organization_login"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrganizationLogin> {
            override fun createFromParcel(parcel: Parcel): OrganizationLogin {
                parcel.readInt()
                return OrganizationLogin
            }

            override fun newArray(size: Int) = arrayOfNulls<OrganizationLogin>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * A data object, one of three here together with the two that follow. toString returns
     * "PersonalPlanCheckoutModal", and equals and hashCode are generated by type. Because
     * createFromParcel hands back the singleton, that equality coincides with identity.
     */
    data object PersonalPlanCheckoutModal : PageKeys("consumer_subscription_native_checkout_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalPlanCheckoutModal> {
            override fun createFromParcel(parcel: Parcel): PersonalPlanCheckoutModal {
                parcel.readInt()
                return PersonalPlanCheckoutModal
            }
            override fun newArray(size: Int) = arrayOfNulls<PersonalPlanCheckoutModal>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its string shares the "consumer_subscription_" prefix with the checkout key above, and
     * prints as "PersonalPlanLearnMore" through the generated toString.
     */
    data object PersonalPlanLearnMore : PageKeys("consumer_subscription_landing_page"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalPlanLearnMore> {
            override fun createFromParcel(parcel: Parcel): PersonalPlanLearnMore {
                parcel.readInt()
                return PersonalPlanLearnMore
            }
            override fun newArray(size: Int) = arrayOfNulls<PersonalPlanLearnMore>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Its string, "user_manage_subscription", shares no prefix with the other two data objects, so
     * grouping them by pageName prefix would leave this one out. Its parcel form is still just the
     * one int written below.
     */
    data object PersonalPlanSubsManagement : PageKeys("user_manage_subscription"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalPlanSubsManagement> {
            override fun createFromParcel(parcel: Parcel): PersonalPlanSubsManagement {
                parcel.readInt()
                return PersonalPlanSubsManagement
            }
            override fun newArray(size: Int) = arrayOfNulls<PersonalPlanSubsManagement>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * The string starts with lowercase "qa_" while the object name uses uppercase; every pageName
     * in this class is lower snake case.
     */
    object QADiscussionsList : PageKeys("qa_discussions_list"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QADiscussionsList> {
            override fun createFromParcel(parcel: Parcel): QADiscussionsList {
                parcel.readInt()
                return QADiscussionsList
            }
            override fun newArray(size: Int) = arrayOfNulls<QADiscussionsList>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object QANewQuestion : PageKeys("qa_new_question"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QANewQuestion> {
            override fun createFromParcel(parcel: Parcel): QANewQuestion {
                parcel.readInt()
                return QANewQuestion
            }
            override fun newArray(size: Int) = arrayOfNulls<QANewQuestion>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ReportAbuse : PageKeys("report_abuse"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportAbuse> {
            override fun createFromParcel(parcel: Parcel): ReportAbuse {
                parcel.readInt()
                return ReportAbuse
            }
            override fun newArray(size: Int) = arrayOfNulls<ReportAbuse>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Search : PageKeys("search"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                // The int read here is discarded without comparison, so this creator returns
                // Search whatever int occupies that slot.
                parcel.readInt()
                return Search
            }

            override fun newArray(size: Int) = arrayOfNulls<Search>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Last key in the hierarchy. A key added after it needs its own CREATOR, describeContents and
     * writeToParcel, since PageKeys supplies none of them.
     */
    object UnitSeeAll : PageKeys("unit_see_all"), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnitSeeAll> {
            override fun createFromParcel(parcel: Parcel): UnitSeeAll {
                parcel.readInt()
                return UnitSeeAll
            }
            override fun newArray(size: Int) = arrayOfNulls<UnitSeeAll>(size)
        }

        override fun describeContents() = 0
        /**
         * Unlike data objects, this plain object keeps the default equals, so equality here is
         * identity, which the CREATOR above preserves.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must stay paired with the single readInt in this object's CREATOR. If more values
            // were ever written, the same number would have to be read back in the same order.
            parcel.writeInt(1)
        }
    }

}
